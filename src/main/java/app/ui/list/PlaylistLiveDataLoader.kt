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
    // The adapter launches it on the IO dispatcher; LiveData is observed on the main thread.
    constructor(playlist: Playlist, holder: PlaylistViewHolder, cover: PlaylistAdapter, completion: kotlin.coroutines.Continuation<*>?) : this(playlist, holder, cover)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { load() }

    /**
     * Observes this playlist's song count, with the hosting activity as lifecycle owner, in place
     * of the count the row observed before.
     */
    suspend fun load() {
        holder.songCountObserver?.let { holder.songCount?.removeObserver(it) }
        holder.songCount = MediaDaos.loadPlaylistSongCount(playlist.playlistId)
        holder.songCountObserver = CallbackAdapter(2, MultiLambda(holder, cover, playlist, 2))
        holder.songCount!!.observe(ViewUtils.findActivity(holder.itemView), holder.songCountObserver!!)
    }
}
