package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/** View binding for R.layout.dialog_playlist_more_layout (written by hand; views are looked up by its inflater). */
class PlaylistFragmentBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val ivPlaylist: ShapeableImageView,
    @JvmField val llAddToPlaylist: LinearLayout,
    @JvmField val llAddToQueue: LinearLayout,
    @JvmField val llBottom: LinearLayout,
    @JvmField val llDeletePlaylist: LinearLayout,
    @JvmField val llPlay: LinearLayout,
    @JvmField val llPlayNext: LinearLayout,
    @JvmField val llRename: LinearLayout,
    @JvmField val tvPlaylistName: TextView,
    @JvmField val tvSongCount: TextView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val llDelete: LinearLayout = llDeletePlaylist

    override fun getRoot(): LinearLayout = rootView
}
