/*
 * Inflates the lyrics-more dialog layout and wraps its root and two clickable rows in a
 * DialogLyricsMoreLayoutBinding. As a Function3 of inflater, parent and attach flag, the object
 * can be passed wherever such an inflate function is expected.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DialogLyricsMoreLayoutBinding
import com.oblator.mp3musicplayer.R

object DialogLyricsMoreInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogLyricsMoreLayoutBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogLyricsMoreLayoutBinding {
        // Passing the parent with attachToRoot false lets it supply layout params without adding
        // the view; attaching is done below by hand.
        val root = inflater.inflate(
            R.layout.dialog_lyrics_more_layout,
            parent,
            false
        )
        if(attachToParent) {
            // Throws a NullPointerException if attaching is asked for with a null parent.
            parent!!.addView(root)
        }

        // every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val lrcMoreImportFromLocal = findRequiredView<LinearLayout>(R.id.lrc_more_import_from_local)
        val lrcMoreSearchOnline = findRequiredView<LinearLayout>(R.id.lrc_more_search_Online)
        // Checked only for presence; this text view is not exposed by the binding.
        findRequiredView<TextView>(R.id.tv_lyrics_more)

        return DialogLyricsMoreLayoutBinding(
            root as ConstraintLayout,
            lrcMoreImportFromLocal,
            lrcMoreSearchOnline,
        )
    }
}
