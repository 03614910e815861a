package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_change_cover_layout (written by hand; views are looked up by its inflater). */
class DialogSongEditBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val changeCover: LinearLayout
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val actionButton: LinearLayout = changeCover

    override fun getRoot(): ConstraintLayout = rootView
}
