package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_video_info_layout (written by hand; views are looked up by its inflater). */
class DialogVideoInfoLayoutBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnOk: Button,
    @JvmField val tvDurationContent: TextView,
    @JvmField val tvLocationContent: TextView,
    @JvmField val tvSizeContent: TextView,
    @JvmField val tvTitleContent: TextView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val closeButton: Button = btnOk
    @JvmField val durationText: TextView = tvDurationContent
    @JvmField val pathText: TextView = tvLocationContent
    @JvmField val sizeText: TextView = tvSizeContent
    @JvmField val titleText: TextView = tvTitleContent

    override fun getRoot(): ConstraintLayout = rootView
}
