package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_lyrics_import_tips (written by hand; views are looked up by its inflater). */
class CopyInstructionsBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnOk: Button,
    @JvmField val tvTip1: TextView,
    @JvmField val tvTip2: TextView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val copyButton: Button = btnOk
    @JvmField val selectInstructionText: TextView = tvTip1
    @JvmField val copyInstructionText: TextView = tvTip2

    override fun getRoot(): ConstraintLayout = rootView
}
