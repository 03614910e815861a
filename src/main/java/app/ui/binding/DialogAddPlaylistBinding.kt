package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_add_playlist_layout (written by hand; views are looked up by its inflater). */
class DialogAddPlaylistBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnCancel: Button,
    @JvmField val btnCreate: Button,
    @JvmField val etAddPlaylist: EditText,
    @JvmField val tvError: TextView,
    @JvmField val tvLength: TextView,
    @JvmField val tvTitle: TextView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val btnConfirm: Button = btnCreate
    @JvmField val tvCount: TextView = tvLength
    @JvmField val nameInput: EditText = etAddPlaylist

    override fun getRoot(): ConstraintLayout = rootView
}
