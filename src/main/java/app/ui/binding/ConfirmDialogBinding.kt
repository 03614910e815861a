package app.ui.binding

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_lyrics_import_local_tips (written by hand; views are looked up by its inflater). */
class ConfirmDialogBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnOk: Button
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val confirmButton: Button = btnOk

    override fun getRoot(): ConstraintLayout = rootView
}
