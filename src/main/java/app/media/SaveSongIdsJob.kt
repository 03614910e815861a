/*
 * Appends each song's database id to songDbIds, then deletes every id in that list, including
 * earlier entries, on IO.
 */
package app.media

import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveSongIdsJob(songs: HashSet<Song>, songDbIds: MutableList<Int>) {
    songs.forEach {
        songDbIds.add(it.songDbId)
    }

    withContext(Dispatchers.IO) {
        MediaDaos.deleteSongsByIds(songDbIds)
    }
}
