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
) {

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
