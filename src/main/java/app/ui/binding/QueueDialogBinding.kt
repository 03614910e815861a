package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_video_queue_layout (written by hand; views are looked up by its inflater). */
class QueueDialogBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val ivClose: ImageView,
    @JvmField val tvQueue: TextView,
    @JvmField val rvVideoQueue: RecyclerView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val actionButton: ImageView = ivClose
    @JvmField val title: TextView = tvQueue
    @JvmField val videoList: RecyclerView = rvVideoQueue

    override fun getRoot(): ConstraintLayout = rootView
}
