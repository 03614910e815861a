/*
 * Holds the song info dialog's seven value labels and its edit and OK buttons as @JvmField
 * properties, and gives each of the nine a second field name. Both names refer to the same object,
 * so text set through name shows in tvTitleContent.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_song_info_layout (written by hand; views are looked up by its inflater). */
class SongInfoDialogBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val tvTitleContent: TextView,
    @JvmField val tvArtistContent: TextView,
    @JvmField val tvAlbumContent: TextView,
    @JvmField val tvGenreContent: TextView,
    @JvmField val tvDurationContent: TextView,
    @JvmField val tvSizeContent: TextView,
    @JvmField val tvLocationContent: TextView,
    @JvmField val btnEdit: Button,
    @JvmField val btnOk: Button
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val name: TextView = tvTitleContent
    @JvmField val artist: TextView = tvArtistContent
    @JvmField val album: TextView = tvAlbumContent
    @JvmField val genre: TextView = tvGenreContent
    @JvmField val duration: TextView = tvDurationContent
    @JvmField val size: TextView = tvSizeContent
    /**
     * The second names differ most from the layout-side names for path (tvLocationContent) and
     * closeButton (btnOk), so search under both names when tracing a view.
     */
    @JvmField val path: TextView = tvLocationContent
    @JvmField val editButton: Button = btnEdit
    @JvmField val closeButton: Button = btnOk

    override fun getRoot(): ConstraintLayout = rootView
}
