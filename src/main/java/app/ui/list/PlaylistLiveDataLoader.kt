package app.ui.list

import app.click.CallbackAdapter
import com.oblator.mp3musicplayer.bean.Playlist
import app.media.data.MediaDaos
import app.player.flow.MultiLambda
import helpers.ViewUtils

class PlaylistLiveDataLoader(

    val playlist: Playlist,
    val holder: PlaylistViewHolder,
    val cover: PlaylistAdapter
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    // Launch-block form for PlaylistAdapter (Java): completion is the unused continuation slot.
    constructor(playlist: Playlist, holder: PlaylistViewHolder, cover: PlaylistAdapter, completion: kotlin.coroutines.Continuation<*>?) : this(playlist, holder, cover)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    /**
     * Observes this playlist's song count, with the hosting activity as lifecycle owner.
     */
    suspend fun load() {
        MediaDaos.loadPlaylistSongCount(playlist.playlistId)
            .observe(
                ViewUtils.findActivity(holder.itemView),
                CallbackAdapter(2, MultiLambda(holder, cover, playlist, 2))
            )
    }
}
