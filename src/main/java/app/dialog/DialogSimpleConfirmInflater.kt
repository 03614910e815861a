/*
 * Inflates the simple confirm dialog layout into a DialogSimpleConfirmLayoutBinding holding its
 * root, cancel and confirm buttons, and title and body text views. It takes the same steps as the
 * other inflaters here: inflate detached, optionally add to the parent, look up every required
 * view, then build the binding.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DialogSimpleConfirmLayoutBinding
import com.oblator.mp3musicplayer.R

object DialogSimpleConfirmInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogSimpleConfirmLayoutBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogSimpleConfirmLayoutBinding {
        val root = inflater.inflate(
            R.layout.dialog_simple_confirm_layout,
            parent,
            false
        )
        // With attachToParent true the parent must be non-null, or the !! throws.
        if(attachToParent) {
            parent!!.addView(root)
        }

        // every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnCancel = findRequiredView<Button>(R.id.btn_cancel)
        val btnConfirm = findRequiredView<Button>(R.id.btn_confirm)
        val tvSimpleDialogBody = findRequiredView<TextView>(R.id.tv_simple_dialog_body)
        val tvSimpleDialogTitle = findRequiredView<TextView>(R.id.tv_simple_dialog_title)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return DialogSimpleConfirmLayoutBinding(
            root as ConstraintLayout,
            btnCancel,
            btnConfirm,
            tvSimpleDialogBody,
            tvSimpleDialogTitle,
        )
    }

}
