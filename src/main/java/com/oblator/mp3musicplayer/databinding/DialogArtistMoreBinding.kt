/*
 * Holds the views of the artist "more" sheet, as handed to the constructor. The second group of
 * fields points at the same view objects under shorter names, so a listener set through btnPlay is
 * set on actionPlay itself.
 */
package com.oblator.mp3musicplayer.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/** View binding for R.layout.dialog_artist_more (written by hand; views are looked up by its inflater). */
class DialogArtistMoreBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val actionAddToPlaylist: LinearLayout,
    @JvmField val actionAddToQueue: LinearLayout,
    @JvmField val actionPlay: LinearLayout,
    @JvmField val actionPlayNext: LinearLayout,
    @JvmField val changeCover: LinearLayout,
    @JvmField val deleteFromDevice: LinearLayout,
    @JvmField val editDivider: View,
    @JvmField val editInfo: LinearLayout,
    @JvmField val imgCover: ShapeableImageView,
    @JvmField val tvName: TextView,
    @JvmField val tvSubtitle: TextView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val btnPlay: LinearLayout = actionPlay
    @JvmField val btnPlayNext: LinearLayout = actionPlayNext
    @JvmField val addToPlaylist: LinearLayout = actionAddToPlaylist
    @JvmField val addToQueue: LinearLayout = actionAddToQueue
    @JvmField val delete: LinearLayout = deleteFromDevice

    /**
     * The narrowed return type gives callers the sheet's LinearLayout root without a cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
