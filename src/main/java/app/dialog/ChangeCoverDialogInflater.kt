/*
 * Builds a DialogSongEditBinding from the change-cover layout: it inflates the layout, attaches it
 * to the given parent only when asked, and fails fast with a NullPointerException naming any
 * required view that is missing.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DialogSongEditBinding
import com.oblator.mp3musicplayer.R

/*
DialogChangeCoverLayoutBinding
* */
object ChangeCoverDialogInflater {

    /**
     * Exposed as a field so callers can pass it straight to a binding-based dialog constructor.
     */
    @JvmField
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> DialogSongEditBinding = ChangeCoverDialogInflater::inflate

    fun inflate(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ) : DialogSongEditBinding {
        val root = layoutInflater.inflate(R.layout.dialog_change_cover_layout, viewGroup, false)
        if (attachToRoot) {
            viewGroup!!.addView(root)
        }
        val id = R.id.change_cover
        val changeCover = root.findViewById<LinearLayout>(id) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
        // Checked for presence only; this text view is not kept in the binding.
        root.findViewById<TextView>(R.id.tv_change_cover) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.tv_change_cover)}")
        return DialogSongEditBinding(
            rootView = root as ConstraintLayout,
            changeCover = changeCover
        )
    }
}
