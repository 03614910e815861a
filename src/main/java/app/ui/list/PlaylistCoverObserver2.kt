package app.ui.list

import app.click.CallbackAdapter
import com.oblator.mp3musicplayer.bean.Playlist
import app.media.data.MediaDaos
import app.playlist2.PlaylistActionHandler
import helpers.ViewUtils

class PlaylistCoverObserver2(
    val playlist: Playlist,
    val holder: PlaylistViewHolder
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    // Launch-block form for PlaylistAdapter (Java): completion is the unused continuation slot.
    // The adapter launches it on the IO dispatcher; LiveData is observed on the main thread.
    constructor(playlist: Playlist, holder: PlaylistViewHolder, completion: kotlin.coroutines.Continuation<*>?) : this(playlist, holder)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { observe() }

    /**
     * The observer is tied to the activity found from the item view. Each call replaces the
     * observer of the row's earlier bind.
     */
    suspend fun observe() {
        holder.coverObserver?.let { holder.cover?.removeObserver(it) }
        holder.cover = MediaDaos.loadPlaylistById(playlist.playlistId)
        holder.coverObserver = CallbackAdapter(2, PlaylistActionHandler(playlist, 5, holder))
        holder.cover!!.observe(ViewUtils.findActivity(holder.itemView), holder.coverObserver!!)
    }
}
