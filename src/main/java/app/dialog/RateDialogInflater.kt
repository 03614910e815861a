/*
 * Inflates the rating dialog layout and requires its rating bar, OK button, close image and two
 * texts before it wraps the root in an ImageOptionsBinding.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.oblator.mp3musicplayer.R
import app.ui.binding.ImageOptionsBinding

/**
 * Builds a ImageOptionsBinding from R.layout.dialog_rate_layout. The binding keeps the root,
 * the OK button and the close image.
 */
class RateDialogInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ImageOptionsBinding> {

    companion object {

        @JvmField
        val INFLATER =
            RateDialogInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        addToGroup: Boolean
    ): ImageOptionsBinding {
        val root = inflater.inflate(R.layout.dialog_rate_layout, group, false)
        // Attaching is a separate step so the returned root is the layout itself; with addToGroup
        // true, a null group fails at group!!.
        if (addToGroup) {
            group!!.addView(root)
        }

        var id: Int

        id = R.id.appCompatRatingBar
        // The rating bar, subtitle and title must be present too, because each lookup throws
        // NullPointerException naming the missing ID.
        val binding_appCompatRatingBar = ViewBindings.findChildViewById<AppCompatRatingBar>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.btn_ok
        val binding_btnOk = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.close
        val binding_imgCloseTop = ViewBindings.findChildViewById<ImageView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.textView2
        val binding_textView2 = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_title_lyrics_import_tips
        val binding_tvTitleLyricsImportTips = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        // If the layout root is not a ConstraintLayout, this cast throws ClassCastException.
        return ImageOptionsBinding(root as ConstraintLayout, binding_btnOk, binding_imgCloseTop)
    }
}
