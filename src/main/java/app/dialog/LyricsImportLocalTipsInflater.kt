/*
 * Inflates the local lyrics import tips layout, attaching the root to the given group only when
 * asked; INFLATER is one shared instance with no state.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.oblator.mp3musicplayer.R
import app.ui.binding.ConfirmDialogBinding

/**
 * Builds a ConfirmDialogBinding from R.layout.dialog_lyrics_import_local_tips. Only
 * the root and the OK button are kept.
 */
class LyricsImportLocalTipsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ConfirmDialogBinding> {

    companion object {

        @JvmField
        val INFLATER =
            LyricsImportLocalTipsInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        addToGroup: Boolean
    ): ConfirmDialogBinding {
        val root = inflater.inflate(R.layout.dialog_lyrics_import_local_tips, group, false)
        if (addToGroup) {
            group!!.addView(root)
        }

        var id: Int

        id = R.id.btn_ok
        // Each view is looked up below the root, and the first one missing ends inflation with a
        // NullPointerException naming its ID, so the layout must keep btn_ok and both text views.
        val binding_btnOk = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_tip1
        val binding_tvTip1 = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_title_lyrics_import_tips
        val binding_tvTitleLyricsImportTips = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        return ConfirmDialogBinding(root as ConstraintLayout, binding_btnOk)
    }
}
