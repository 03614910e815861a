/*
 * Saves a video's title unless another video already has it. If the title is free it updates the
 * record on the IO dispatcher, passes the video to onConfirm and dismisses the dialog; otherwise
 * it marks the dialog busy, refreshes its controls and shows an error toast.
 */
package app.dialog

import android.view.View
import android.widget.Toast
import app.media.data.MediaDaos
import app.util.CoreUtils
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoRenameCoroutine(
    private val dialog: EditTitleDialog,
    private val anchorView: View
) {

    suspend fun run() {
        // Without a video on the dialog nothing is checked or saved.
        val video = dialog.video ?: return

        val title = video.title
        val usedTitle = withContext(Dispatchers.IO) {
            MediaDaos.isTitleTaken(title)
        }
        if (!usedTitle) {
            withContext(Dispatchers.IO) { MediaDaos.updateVideoTitle(video) }
            dialog.onConfirm.invoke(video)
            dialog.dismiss()
            return
        }

        val existing: Video = withContext(Dispatchers.IO) { MediaDaos.findVideoByTitle(title) }

        val existingId = existing.videoDbId
        // No error is shown when the match is this same video or has no positive id; the dialog
        // then stays open unchanged.
        if (existingId > 0 && existingId != video.videoDbId) {
            dialog.isBusy = true
            dialog.refreshControls()
            val activity = CoreUtils.findActivity(anchorView)
            Toast.makeText(activity, dialog.getString(R.string.error_name), 0).show()
        }
    }
}
