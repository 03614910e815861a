/*
 * Builds an EditDialogBinding from the lyrics search layout. The layout is inflated without
 * attaching and then added to the parent only if attachToParent is true, so a null parent works
 * only when that flag is false. Each view the layout must contain is looked up by ID, and a
 * NullPointerException naming the first missing resource is thrown; only the two buttons and the
 * two text inputs are handed to the binding.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.EditDialogBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oblator.mp3musicplayer.R

/*
DialogLyricsSearchLayoutBinding
pop-up window for entering artist and song name to search for lyrics
* */
object LyricsSearchDialogInflater {

    @JvmField
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> EditDialogBinding = ::inflate

    private fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditDialogBinding {
        // The parent is passed only so the root gets its layout params; false here plus the manual
        // addView below keeps the root from being added twice.
        val root = layoutInflater.inflate(R.layout.dialog_lyrics_search_layout, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        val id = R.id.artist_input_layout
        root.findViewById<TextInputLayout>(id) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
        val btnCancel = root.findViewById<Button>(R.id.btn_cancel) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.btn_cancel)}")
        val btnSearch = root.findViewById<MaterialButton>(R.id.btn_search) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.btn_search)}")
        val etArtist = root.findViewById<TextInputEditText>(R.id.et_artist) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.et_artist)}")
        val etTitle = root.findViewById<TextInputEditText>(R.id.et_title) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.et_title)}")
        // These remaining lookups only verify that the label and input-layout views exist; their
        // results are discarded.
        root.findViewById<TextView>(R.id.textView) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.textView)}")
        root.findViewById<TextInputLayout>(R.id.title_input_layout) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.title_input_layout)}")
        root.findViewById<TextView>(R.id.tv_lyrics_search_title) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.tv_lyrics_search_title)}")
        // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
        // ClassCastException.
        return EditDialogBinding(
            rootView = root as ConstraintLayout,
            btnCancel = btnCancel,
            btnSearch = btnSearch,
            etArtist = etArtist,
            etTitle = etTitle,
        )
    }
}
