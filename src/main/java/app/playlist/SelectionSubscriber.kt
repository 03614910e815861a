package app.playlist

import app.media.data.PlaylistByTypeFlow
import app.click.CallbackAdapter
import com.oblator.mp3musicplayer.playlist.PlaylistManageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectionSubscriber(activity: PlaylistManageActivity) {
    // The flow is built on the IO dispatcher. Kind 1 makes each emission replace the listed items.
    withContext(Dispatchers.IO) {
        PlaylistByTypeFlow(5)
    }.observe(activity, CallbackAdapter(9, SelectionObserver(activity, 1)))
}
