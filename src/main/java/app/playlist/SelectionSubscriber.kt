/*
 * Fetches a LiveData of type-5 playlists on the IO dispatcher. It then observes that LiveData back
 * on the caller's context, with the activity as lifecycle owner. Updates go to a kind-1
 * SelectionObserver through CallbackAdapter.
 */
package app.playlist

import app.media.data.MediaDaos
import androidx.lifecycle.LiveData
import app.media.data.PlaylistByTypeFlow
import app.click.CallbackAdapter
import com.oblator.mp3musicplayer.playlist.PlaylistManageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectionSubscriber(activity: PlaylistManageActivity) {
    (withContext(Dispatchers.IO) {
        MediaDaos.run(PlaylistByTypeFlow(5, null))
    } as LiveData<Any?>).observe(activity, CallbackAdapter(9, SelectionObserver(activity, 1)))
}

/** Launch-block form of [SelectionSubscriber] for PlaylistManageActivity (Java); completion is unused. */
class SelectionSubscriber(
    private val activity: PlaylistManageActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the scope and simply runs the suspend function for the activity.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = SelectionSubscriber(activity)
}
