package app.ui.binding

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/** View binding for R.layout.dialog_lyrics_search_layout (written by hand; views are looked up by its inflater). */
class EditDialogBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val etTitle: TextInputEditText,
    @JvmField val etArtist: TextInputEditText,
    @JvmField val btnCancel: Button,
    @JvmField val btnSearch: MaterialButton
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val titleInput: TextInputEditText = etTitle
    @JvmField val detailInput: TextInputEditText = etArtist
    @JvmField val saveButton: MaterialButton = btnSearch
    @JvmField val cancelButton: Button = btnCancel

    override fun getRoot(): ConstraintLayout = rootView
}
