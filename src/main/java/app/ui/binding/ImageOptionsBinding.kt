package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_rate_layout (written by hand; views are looked up by its inflater). */
class ImageOptionsBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnOk: Button,
    @JvmField val imgCloseTop: ImageView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val searchButton: Button = btnOk
    @JvmField val selectButton: ImageView = imgCloseTop

    override fun getRoot(): ConstraintLayout = rootView
}
