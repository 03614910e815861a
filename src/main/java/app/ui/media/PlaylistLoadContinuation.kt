/*
 * Coroutine body that calls MediaDaos.loadVideoById with the id of the playlist it was built with.
 */
package app.ui.media

import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.bean.Playlist
import kotlinx.coroutines.CoroutineScope

internal class PlaylistLoadContinuation(
    private val playlist: Playlist
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = playlist.playlistId
        MediaDaos.loadVideoById(id)
    }
}
