package app.media

import app.media.data.InsertSongsCoroutine
import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.bean.SongPlaylist

/**
 * Saves the songs MediaStore has but the database lacks, and links them to the "Recently added"
 * playlist (type 1) when that playlist exists.
 */
suspend fun AddSongsToPlaylist(saved: HashSet<Song>, added: HashSet<Song>) {
    if (added.isEmpty()) return
    val ids = MediaDaos.run(InsertSongsCoroutine(added.toList(), null)) as List<Long>
    val recentlyAdded = MediaDaos.getPlaylistByType(1) ?: return
    MediaDaos.insertSongPlaylists(ids.map { SongPlaylist(recentlyAdded.playlistId, it.toInt()) })
}
