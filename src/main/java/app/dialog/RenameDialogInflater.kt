/*
 * Builds a RenameDialogBinding from the video rename layout. It inflates without attaching, adds
 * the root to the parent only when attachToParent is true, checks each required view by ID and
 * throws a NullPointerException naming the first missing one. It then returns the root together
 * with the cancel, ok, close, length and rename-field views.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RenameDialogBinding
import com.google.android.material.button.MaterialButton
import com.oblator.mp3musicplayer.R

/*
DialogVideoRenameLayoutBinding
* */
object RenameDialogInflater {

    /**
     * Bound through a function reference so inflate stays private while callers still get a
     * factory.
     */
    @JvmField
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> RenameDialogBinding = ::inflate

    private fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RenameDialogBinding {
        val root = layoutInflater.inflate(R.layout.dialog_video_rename_layout, parent, false)
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or the !! throws.
            parent!!.addView(root)
        }
        val id = R.id.btn_cancel
        val btnCancel = root.findViewById<Button>(id)
            ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
        val btnOk = root.findViewById<MaterialButton>(R.id.btn_ok)
            ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.btn_ok)}")
        val etRename = root.findViewById<EditText>(R.id.et_rename)
            ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.et_rename)}")
        val ivClose = root.findViewById<ImageView>(R.id.iv_close)
            ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.iv_close)}")
        val tvLength = root.findViewById<TextView>(R.id.tv_length)
            ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.tv_length)}")
        // The title text view is verified but not stored in the binding.
        root.findViewById<TextView>(R.id.tv_video_info_dialog_title)
            ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.tv_video_info_dialog_title)}")
        // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
        return RenameDialogBinding(
            rootView = root as ConstraintLayout,
            btnCancel = btnCancel,
            btnOk = btnOk,
            etRename = etRename,
            ivClose = ivClose,
            tvLength = tvLength
        )
    }
}
