/*
 * Inserts the receiver song through MediaDaos on the IO dispatcher and returns insertSong's
 * result.
 */
package app.media

import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Song.SongSaveJob() = withContext(Dispatchers.IO) {
    MediaDaos.insertSong(this@SongSaveJob)
}
