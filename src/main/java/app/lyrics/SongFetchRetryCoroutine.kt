/*
 * Internal suspending function value that, once launched in a coroutine scope, writes the given
 * song back through MediaDaos.updateSong.
 */
package app.lyrics

import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.CoroutineScope

internal class SongFetchRetryCoroutine(private val song: Song) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MediaDaos.updateSong(song)
    }
}
