package app.permission

import android.view.View
import com.oblator.mp3musicplayer.PermissionActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the permission screen's one-second ticks (kind 1) after access was granted. Once the
 * music and video loads are done it hides the progress bar, enables Start and stops the collection.
 */
class PermissionCollector(
    private val kind: Int,
    private val activity: PermissionActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (activity.songViewModel?.isActive == true || activity.playlistViewModel?.isActive == true) {
            return
        }
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.startButton.isEnabled = true
        currentCoroutineContext().cancel()
    }
}
