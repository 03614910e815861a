/*
 * Saves an edited song through MediaDaos. If the in-memory CurrentSongHolder list has an entry
 * with the same songId, the first such entry gets the five display fields copied onto it. A
 * SongIndexEvent with that entry's index is then posted through DispatcherProvider.getDefault().
 * SaveSongInfoTask wraps this as a suspend lambda.
 */
package app.click

import helpers.DispatcherProvider
import events.SongIndexEvent
import app.media.data.MediaDaos
import helpers.CurrentSongHolder
import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateSongLambda(song: Song) {
    MediaDaos.updateSong(song)
    val songList = CurrentSongHolder.songs

    val findCount = songList.filter { it.songId == song.songId }.count()
    // When no entry matches, nothing is copied or posted, so the first() calls below cannot throw.
    if (findCount > 0) {
        songList.first { it.songId == song.songId }.displayName = song.displayName
        songList.first { it.songId == song.songId }.albumName = song.albumName
        songList.first { it.songId == song.songId }.artistName = song.artistName
        songList.first { it.songId == song.songId }.genre = song.genre
        songList.first { it.songId == song.songId }.thumbnail = song.thumbnail

        DispatcherProvider.getDefault().post(SongIndexEvent(songList.indexOfFirst { it.songId == song.songId }))
    }
}

/** updateSongLambda as a launch block for Java callers (EditInfoClickListener saving a song). */
class SaveSongInfoTask(
    private val song: Song
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.updateSongLambda(song)
}
