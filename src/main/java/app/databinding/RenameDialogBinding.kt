package app.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** View binding for R.layout.dialog_video_rename_layout (written by hand; views are looked up by its inflater). */
class RenameDialogBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val ivClose: ImageView,
    @JvmField val etRename: EditText,
    @JvmField val tvLength: TextView,
    @JvmField val btnCancel: Button,
    @JvmField val btnOk: MaterialButton
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val btnConfirm: MaterialButton = btnOk
    @JvmField val etTitle: EditText = etRename
    @JvmField val tvCounter: TextView = tvLength
    @JvmField val titleInput: EditText = etRename

    override fun getRoot(): ConstraintLayout = rootView
}
