/*
 * Builds the view binding for the artist "more" dialog layout. The layout is inflated unattached,
 * optionally added to the parent by hand, and then each required child is looked up by id. The
 * object is itself the three-argument function value, so it can be passed wherever an inflater for
 * this binding is expected. If any child is absent, no partial binding is returned; a
 * NullPointerException naming that child's resource is thrown instead.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.databinding.DialogArtistMoreBinding

object ArtistMoreInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogArtistMoreBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): DialogArtistMoreBinding {
        val parent2 = parent
        val attachToRoot2 = attachToRoot
        // Inflating with attachToRoot false returns the inflated root rather than the parent,
        // which the cast to LinearLayout further down relies on; attaching is done separately just
        // after.
        val v: View = inflater.inflate(R.layout.dialog_artist_more, parent, false)
        if(attachToRoot2){
            // When attaching is requested the parent must be non-null, otherwise the !! throws
            // before any lookup happens.
            parent2!!.addView(v)
        }
        // Required children are looked up in turn; the id of the first missing one is reported below
        var id = R.id.action_add_to_playlist
        // A failed lookup leaves the block through return@run with id still holding the missing
        // child's id. Only when every lookup succeeds does the method return from inside the
        // block.
        run {
            val actionAddToPlaylist = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.action_add_to_queue
            val actionAddToQueue = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.action_play
            val actionPlay = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.action_play_next
            val actionPlayNext = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.change_cover
            val changeCover = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.delete_from_device
            val deleteFromDevice = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.edit_divider
            val editDivider = ViewBindings.findChildViewById<View>(v, id) ?: return@run
            id = R.id.edit_info
            val editInfo = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.head_view
            // head_view and remove_from_playlist are only checked for presence; their views are
            // not passed to the binding constructor.
            ViewBindings.findChildViewById<ConstraintLayout>(v, id) ?: return@run
            id = R.id.img_cover
            val imgCover = ViewBindings.findChildViewById<ShapeableImageView>(v, id) ?: return@run
            id = R.id.remove_from_playlist
            ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.tv_name
            val tvName = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            id = R.id.tv_subtitle
            val tvSubtitle = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            // The root is cast to LinearLayout, so a layout with any other root type would throw
            // ClassCastException here.
            return DialogArtistMoreBinding(v as LinearLayout, actionAddToPlaylist, actionAddToQueue,
                actionPlay, actionPlayNext, changeCover, deleteFromDevice, editDivider, editInfo, 
                imgCover, tvName, tvSubtitle
            )
        }
        // Reached only after an early return@run; getResourceName turns the remembered numeric id
        // into its full resource name for the message.
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
