package adapters

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.ui.actions.MediaDeleteActivity
import app.ui.actions.ReloadActivityCoroutine
import app.ui.actions.playSongsCoroutine
import kotlinx.coroutines.launch

/**
 * Result of the system delete request a MediaDeleteActivity launched: kind 15 songs, 16 videos.
 * On RESULT_OK the deleted items leave the queue and the stored rows; otherwise edit mode ends.
 */
class ResultAdapter(
    private val kind: Int,
    private val activity: MediaDeleteActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != -1) {
            activity.setEditMode(false)
            return
        }
        when (kind) {
            15 -> activity.lifecycleScope.launch { playSongsCoroutine(activity) }
            else -> activity.lifecycleScope.launch(block = ReloadActivityCoroutine(ArrayList<Any?>(activity.selectedItems), activity))
        }
    }
}
