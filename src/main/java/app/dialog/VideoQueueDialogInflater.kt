/*
 * Builds a QueueDialogBinding from the video queue layout, holding the close icon, the queue
 * recycler view and the queue title, after inflating without attaching and adding the root to
 * viewGroup only when attachToRoot is true.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.QueueDialogBinding
import com.oblator.mp3musicplayer.R

/*
DialogVideoQueueLayoutBinding
* */
object VideoQueueDialogInflater {

    @JvmField
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> QueueDialogBinding = VideoQueueDialogInflater::inflate

    fun inflate(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ) : QueueDialogBinding {
        val root = layoutInflater.inflate(R.layout.dialog_video_queue_layout, viewGroup, false)
        if (attachToRoot) {
            // viewGroup must be non-null here, or the !! throws.
            viewGroup!!.addView(root)
        }
        val id = R.id.iv_close
        // Views are looked up inside the constructor call, so a missing ID throws a
        // NullPointerException naming that resource before any binding exists.
        return QueueDialogBinding(
            rootView = root as ConstraintLayout,
            ivClose = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}"),
            rvVideoQueue = root.findViewById(R.id.rv_video_queue)
                ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.rv_video_queue)}"),
            tvQueue = root.findViewById(R.id.tv_queue) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.tv_queue)}")
        )
    }
}
