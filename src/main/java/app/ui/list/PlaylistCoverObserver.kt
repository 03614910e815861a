package app.ui.list

import app.click.CallbackAdapter
import app.media.data.MediaDaos
import app.media3.MediaUtils
import app.playlist2.PlaylistActionHandler
import com.oblator.mp3musicplayer.bean.Playlist

suspend fun observePlaylistCover(playlist: Playlist, holder: PlainItemViewHolder) {
    // The activity holding the row is the lifecycle owner, so the observer lives as long as that
    // activity, not the row.
    MediaDaos.loadPlaylistById(playlist.playlistId)
        .observe(
            MediaUtils.findActivity(holder.itemView),
            CallbackAdapter(
                1,
                PlaylistActionHandler(
                    playlist,
                    4,
                    holder
                )
            )
        )
}

/** Launch-block form of [observePlaylistCover] for HomeFeatureAdapter (Java); completion is unused. */
class PlaylistCoverObserver(
    val playlist: Playlist,
    val holder: PlainItemViewHolder,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    // The adapter launches it on the IO dispatcher; LiveData is observed on the main thread.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { observePlaylistCover(playlist, holder) }
}
