/*
 * Holds the views of the player's "more" sheet as passed in, one public field per view, with no
 * lookup or checks of its own. The root is a NestedScrollView, so the whole sheet scrolls when its
 * actions do not fit.
 */
package com.oblator.mp3musicplayer.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView

/** View binding for R.layout.dialog_player_more_layout (written by hand; views are looked up by its inflater). */
class DialogPlayerMoreLayoutBinding(
    @JvmField val rootView: NestedScrollView,
    @JvmField val actionAddToPlaylist: LinearLayout,
    @JvmField val actionAddToQueue: LinearLayout,
    @JvmField val actionPlayNext: LinearLayout,
    @JvmField val changeCover: LinearLayout,
    @JvmField val actionDelete: LinearLayout,
    @JvmField val dv1: MaterialDivider,
    @JvmField val actionEditTags: LinearLayout,
    @JvmField val imgSongCover: ShapeableImageView,
    @JvmField val playSpeed: LinearLayout,
    @JvmField val removeFromPlaylist: LinearLayout,
    @JvmField val actionSetRingtone: LinearLayout,
    @JvmField val actionSongInfo: ImageView,
    @JvmField val actionShare: ImageView,
    @JvmField val actionRemoveFromQueueText: TextView,
    @JvmField val artistText: TextView,
    @JvmField val nameText: TextView,
    @JvmField val playSpeedText: TextView,
    @JvmField val actionAlbum: LinearLayout,
    @JvmField val actionArtist: LinearLayout
) : ViewBinding {
    /**
     * Returns the scroll container itself, which is what gets attached as the sheet's content.
     */
    override fun getRoot(): NestedScrollView = rootView
}
