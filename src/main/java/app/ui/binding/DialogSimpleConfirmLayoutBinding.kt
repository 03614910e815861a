package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_simple_confirm_layout (written by hand; views are looked up by its inflater). */
class DialogSimpleConfirmLayoutBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnCancel: Button,
    @JvmField val btnConfirm: Button,
    @JvmField val tvSimpleDialogBody: TextView,
    @JvmField val tvSimpleDialogTitle: TextView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val title: TextView = tvSimpleDialogTitle
    @JvmField val message: TextView = tvSimpleDialogBody
    @JvmField val cancelButton: Button = btnCancel
    @JvmField val confirmButton: Button = btnConfirm

    override fun getRoot(): ConstraintLayout = rootView
}
