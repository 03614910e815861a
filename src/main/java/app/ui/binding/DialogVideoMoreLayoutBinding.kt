/*
 * Holds the views of the video options sheet: a header with cover, name and size, info and share
 * icons, and rows for mute play, rename and delete from device. The constructor only stores views
 * its inflater has already found.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/** View binding for R.layout.dialog_video_more_layout (written by hand; views are looked up by its inflater). */
class DialogVideoMoreLayoutBinding(
    @JvmField val rootView: NestedScrollView,
    @JvmField val actionMutePlay: LinearLayout,
    @JvmField val actionRename: LinearLayout,
    @JvmField val deleteFromDevice: LinearLayout,
    @JvmField val imgVideoCover: ShapeableImageView,
    @JvmField val tvVideoName: TextView,
    @JvmField val tvVideoSize: TextView,
    @JvmField val videoInfo: ImageView,
    @JvmField val videoShare: ImageView
) : ViewBinding {
    /**
     * The root is a NestedScrollView, not the ConstraintLayout used by the other dialog bindings.
     */
    override fun getRoot(): NestedScrollView = rootView
}
