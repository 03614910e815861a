/*
 * Builds a DialogAddPlaylistBinding from the add-playlist dialog layout, and is called like a
 * view-binding inflate function taking (inflater, parent, attachToRoot). It inflates the layout
 * unattached and adds the root to the parent by hand when asked. It then looks up seven child ids
 * in a fixed order, stopping at the first one that is absent. On success it returns a binding over
 * the root; otherwise it throws with the resource name of the missing id.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DialogAddPlaylistBinding
import com.oblator.mp3musicplayer.R
import helpers.ViewFinder

// Inflates `R.layout.dialog_add_playlist_layout` and binds its required child views.
internal object AddPlaylistInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> DialogAddPlaylistBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): DialogAddPlaylistBinding {
        // Inflating with attachToRoot false returns the layout root itself, which is why the later
        // cast to ConstraintLayout applies to it.
        val view = inflater.inflate(R.layout.dialog_add_playlist_layout, parent, false)
        if (attachToRoot) {
            // parent must be non-null whenever attachToRoot is true, or the !! throws.
            parent!!.addView(view)
        }
        // Holds the id of the child being looked up, reported if it is missing.
        var missingId = R.id.btn_cancel
        // Each lookup is preceded by setting missingId, so a null result falls through to the
        // throw naming that exact view. For example, if btn_create is absent, missingId is
        // R.id.btn_create when the exception is built.
        val btnCancel = ViewFinder.findChildViewById(view, R.id.btn_cancel) as Button?
        if (btnCancel != null) {
            missingId = R.id.btn_create
            val btnCreate = ViewFinder.findChildViewById(view, R.id.btn_create) as Button?
            if (btnCreate != null) {
                missingId = R.id.et_add_playlist
                val etAddPlaylist = ViewFinder.findChildViewById(view, R.id.et_add_playlist) as EditText?
                if (etAddPlaylist != null) {
                    missingId = R.id.ll_et
                    // ll_et is only checked for presence; it is not passed to the binding.
                    if (ViewFinder.findChildViewById(view, R.id.ll_et) as LinearLayout? != null) {
                        missingId = R.id.tv_error
                        val tvError = ViewFinder.findChildViewById(view, R.id.tv_error) as TextView?
                        if (tvError != null) {
                            missingId = R.id.tv_length
                            val tvLength = ViewFinder.findChildViewById(view, R.id.tv_length) as TextView?
                            if (tvLength != null) {
                                missingId = R.id.tv_title
                                val tvTitle = ViewFinder.findChildViewById(view, R.id.tv_title) as TextView?
                                if (tvTitle != null) {
                                    // Reached only when all seven lookups succeed; the cast
                                    // assumes the layout root is a ConstraintLayout.
                                    return DialogAddPlaylistBinding(
                                        view as ConstraintLayout,
                                        btnCancel,
                                        btnCreate,
                                        etAddPlaylist,
                                        tvError,
                                        tvLength,
                                        tvTitle,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is turned into its full resource name so the message identifies the view without
        // a raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
