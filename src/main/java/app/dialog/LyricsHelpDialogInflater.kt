/*
 * Inflates the lyrics help dialog, checks that its OK button, three tips and title exist, and
 * returns a DialogLyricsHelpBinding holding the ConstraintLayout root and the OK button. Callers
 * use the shared INFLATER the way they would call a generated inflate(inflater, parent, attach).
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.databinding.DialogLyricsHelpBinding

class LyricsHelpDialogInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogLyricsHelpBinding> {

    companion object {

        @JvmField
        val INFLATER =
            LyricsHelpDialogInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        addToGroup: Boolean
    ): DialogLyricsHelpBinding {
        val root = inflater.inflate(R.layout.dialog_lyrics_help, group, false)
        // With addToGroup true the group must be non-null; group!! throws NullPointerException
        // before any lookup runs.
        if (addToGroup) {
            group!!.addView(root)
        }

        // id is reassigned before each lookup so the error message names the missing view; for
        // example, a layout without tv_tip2 fails with that resource name.
        var id: Int

        id = R.id.btn_ok
        val binding_btnOk = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_tip1
        val binding_tvTip1 = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_tip2
        val binding_tvTip2 = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_tip3
        val binding_tvTip3 = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_title_lyrics_import_tips
        val binding_tvTitleLyricsImportTips = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return DialogLyricsHelpBinding(root as ConstraintLayout, binding_btnOk)
    }
}
