/*
 * Builds a DialogImportLyricsBinding from the import-lyrics dialog layout, using the same inflate,
 * optional attach, lookup-in-order and throw-on-missing pattern. Five child ids are checked in a
 * fixed order: two buttons, the dv1 view, the lyrics edit text and a title text view. Only the
 * first four, plus the root, go into the binding.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DialogImportLyricsBinding
import com.oblator.mp3musicplayer.R
import helpers.ViewFinder

// Inflates `R.layout.dialog_import_lyrics_layout` and binds its required child views.
internal object ImportLyricsInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> DialogImportLyricsBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): DialogImportLyricsBinding {
        // Inflated unattached, so the returned view is the layout root; attaching to the parent
        // happens only below.
        val view = inflater.inflate(R.layout.dialog_import_lyrics_layout, parent, false)
        if (attachToRoot) {
            // A null parent with attachToRoot true throws here.
            parent!!.addView(view)
        }
        // Holds the id of the child being looked up, reported if it is missing.
        var missingId = R.id.btn_cancel
        // Setting missingId before each lookup lets the single throw at the end report whichever
        // view was missing first.
        val btnCancel = ViewFinder.findChildViewById(view, R.id.btn_cancel) as Button?
        if (btnCancel != null) {
            missingId = R.id.btn_import
            val btnImport = ViewFinder.findChildViewById(view, R.id.btn_import) as Button?
            if (btnImport != null) {
                missingId = R.id.dv1
                // dv1 is looked up as a plain View, so any view type with that id satisfies the
                // check.
                val dv1 = ViewFinder.findChildViewById<View>(view, R.id.dv1)
                if (dv1 != null) {
                    missingId = R.id.ed_lyrics_import
                    val edLyricsImport =
                        ViewFinder.findChildViewById(view, R.id.ed_lyrics_import) as AppCompatEditText?
                    if (edLyricsImport != null) {
                        missingId = R.id.tv_title_lyrics_import
                        // The title view must exist, but it is not stored in the binding.
                        if (ViewFinder.findChildViewById(view, R.id.tv_title_lyrics_import) as TextView? != null) {
                            // Built only after all five lookups succeed; the root is cast to
                            // ConstraintLayout.
                            return DialogImportLyricsBinding(
                                view as ConstraintLayout,
                                btnCancel,
                                btnImport,
                                dv1,
                                edLyricsImport,
                            )
                        }
                    }
                }
            }
        }
        // A missing child surfaces as a NullPointerException carrying that id's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
