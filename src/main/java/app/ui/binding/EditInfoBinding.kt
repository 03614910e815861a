/*
 * Holds the views of the edit-info screen: toolbar, cover header, ad container, done button and
 * text fields for title, album, artist and genre. The four alias fields are second names for those
 * text fields, so each pair points to one view, and text set through either name appears in the
 * same field.
 */
package app.ui.binding

import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText

/** View binding for R.layout.activity_edit_info (written by hand; built by EditInfoActivity.inflateBinding). */
class EditInfoBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val adContainer: LinearLayout,
    @JvmField val done: Button,
    @JvmField val editInfoCover: ShapeableImageView,
    @JvmField val editInfoTopView: FrameLayout,
    @JvmField val editToolbar: MaterialToolbar,
    @JvmField val etAlbum: TextInputEditText,
    @JvmField val etArtist: TextInputEditText,
    @JvmField val etGenre: TextInputEditText,
    @JvmField val etTitle: TextInputEditText
) : ViewBinding {
    // Names EditInfoClickListener reads for the same fields.
    @JvmField val displayNameEdit: TextInputEditText = etTitle
    /**
     * Same view as etAlbum, set once at construction and never reassigned.
     */
    @JvmField val albumEdit: TextInputEditText = etAlbum
    @JvmField val artistEdit: TextInputEditText = etArtist
    @JvmField val genreEdit: TextInputEditText = etGenre

    /**
     * Returns the ConstraintLayout passed to the constructor.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
