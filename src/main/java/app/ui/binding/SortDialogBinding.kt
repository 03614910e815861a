package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_sort (written by hand; views are looked up by its inflater). */
class SortDialogBinding(
    @JvmField val rootView: NestedScrollView,
    @JvmField val btnCancel: Button,
    @JvmField val btnOk: Button,
    @JvmField val radioName: RadioGroup,
    @JvmField val radioType: RadioGroup
) : ViewBinding {
    // Names the dialog code reads for the same views. SortOptionsFragment gives the field it calls
    // confirmButton the listener that only dismisses (ConfirmDialogClickListener action 0) and
    // cancelButton the one that reports the choice, so those names stand for Cancel and OK.
    @JvmField val radioOrder: RadioGroup = radioType
    @JvmField val cancelButton: Button = btnOk
    @JvmField val confirmButton: Button = btnCancel

    override fun getRoot(): NestedScrollView = rootView
}
