/*
 * Coroutine body for one playlist row. It loads the playlist by id, finds the activity hosting the
 * row, and observes the result with that activity as owner, routing updates through
 * CallbackAdapter to a MultiLambda built from the row.
 */
package app.ui.media

import app.click.CallbackAdapter
import app.media.data.MediaDaos
import app.player.flow.MultiLambda
import app.media3.MediaUtils
import com.oblator.mp3musicplayer.bean.Playlist
import kotlinx.coroutines.CoroutineScope

internal class PlaylistItemObserver(
    private val playlist: Playlist,
    private val holder: ItemViewHolder,
    private val adapter: MediaListAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = playlist.playlistId
        val playlistResult = MediaDaos.loadPlaylistById(id)
        val owner = MediaUtils.findActivity(holder.itemView)
        val action = MultiLambda(playlist, holder, adapter, 5)
        playlistResult.observe(owner, CallbackAdapter(13, action))
    }
}
