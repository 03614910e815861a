/*
 * Inflates the lyrics import tips dialog the way a generated view binding's inflate does: the
 * parent is used for layout params, and attaching happens only when addToGroup is true, which then
 * needs a non-null group.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.oblator.mp3musicplayer.R
import app.ui.binding.CopyInstructionsBinding

/**
 * Builds a CopyInstructionsBinding. The binding keeps the root, the OK button and both tip
 * texts.
 */
class LyricsImportTipsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CopyInstructionsBinding> {

    companion object {

        @JvmField
        val INFLATER =
            LyricsImportTipsInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        addToGroup: Boolean
    ): CopyInstructionsBinding {
        // attachToRoot is false here so that inflate returns the layout root itself rather than
        // the parent, and the binding needs that root.
        val root = inflater.inflate(R.layout.dialog_lyrics_import_tips, group, false)
        if (addToGroup) {
            group!!.addView(root)
        }

        var id: Int

        id = R.id.btn_ok
        val binding_btnOk = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_tip1
        val binding_tvTip1 = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_tip2
        val binding_tvTip2 = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_title_lyrics_import_tips
        // A missing title throws NullPointerException with its resource name, like every other
        // lookup here.
        val binding_tvTitleLyricsImportTips = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return CopyInstructionsBinding(root as ConstraintLayout, binding_btnOk, binding_tvTip1, binding_tvTip2)
    }
}
