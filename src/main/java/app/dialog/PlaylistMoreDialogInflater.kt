/*
 * Builds a PlaylistFragmentBinding from the dialog_playlist_more_layout layout. Calling the object
 * inflates the layout and, if asked, attaches it to the parent, then hands the root view to bind.
 * bind looks up each required child by ID and throws as soon as one is absent. Because the object
 * is typed as a (LayoutInflater, ViewGroup?, Boolean) -> binding function, it can be passed
 * wherever such an inflater function is expected.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.PlaylistFragmentBinding
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.oblator.mp3musicplayer.R

object PlaylistMoreDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> PlaylistFragmentBinding {

    override operator fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
    ): PlaylistFragmentBinding {
        // The layout is always inflated unattached, and attaching happens below by hand, so the
        // root view is the layout's own root rather than the parent.
        val rootView: View = inflater.inflate(R.layout.dialog_playlist_more_layout, root, false)
        if (attachToRoot) {
            // The !! throws if attachToRoot is true while root is null.
            root!!.addView(rootView)
        }
        return bind(rootView)
    }

    /**
     * Works on any already inflated view, not just one produced by invoke. Lookups search the
     * view's descendants and stop at the first missing ID, so the exception names only that ID.
     */
    fun bind(view: View): PlaylistFragmentBinding {
        // Missing required view 'dv1'.
        val dv1: MaterialDivider = ViewBindings.findChildViewById(view, R.id.dv1) ?: missingId(view, R.id.dv1)
        // Missing required view 'iv_playlist'.
        val ivPlaylist: ShapeableImageView =
            ViewBindings.findChildViewById(view, R.id.iv_playlist) ?: missingId(
                view,
                R.id.iv_playlist
            )
        // Missing required view 'll_add_to_playlist'.
        val llAddToPlaylist: LinearLayout =
            ViewBindings.findChildViewById(view, R.id.ll_add_to_playlist) ?: missingId(
                view,
                R.id.ll_add_to_playlist
            )
        // Missing required view 'll_add_to_queue'.
        val llAddToQueue: LinearLayout = ViewBindings.findChildViewById(view, R.id.ll_add_to_queue) ?: missingId(
            view,
            R.id.ll_add_to_queue
        )
        // Missing required view 'll_bottom'.
        val llBottom: LinearLayout = ViewBindings.findChildViewById(view, R.id.ll_bottom) ?: missingId(
            view,
            R.id.ll_bottom
        )
        // Missing required view 'll_delete_playlist'.
        val llDeletePlaylist: LinearLayout =
            ViewBindings.findChildViewById(view, R.id.ll_delete_playlist) ?: missingId(
                view,
                R.id.ll_delete_playlist
            )
        // Missing required view 'll_play'.
        val llPlay: LinearLayout = ViewBindings.findChildViewById(view, R.id.ll_play) ?: missingId(view, R.id.ll_play)
        // Missing required view 'll_play_next'.
        val llPlayNext: LinearLayout = ViewBindings.findChildViewById(view, R.id.ll_play_next) ?: missingId(
            view,
            R.id.ll_play_next
        )
        // Missing required view 'll_rename'.
        val llRename: LinearLayout = ViewBindings.findChildViewById(view, R.id.ll_rename) ?: missingId(
            view,
            R.id.ll_rename
        )
        // Missing required view 'player_more_head_view'.
        val player_more_head_view: ConstraintLayout =
            ViewBindings.findChildViewById(view, R.id.player_more_head_view) ?: missingId(
                view,
                R.id.player_more_head_view
            )
        // Missing required view 'tv_playlist_name'.
        val tvPlaylistName: TextView =
            ViewBindings.findChildViewById(view, R.id.tv_playlist_name) ?: missingId(view, R.id.tv_playlist_name)
        // Missing required view 'tv_song_count'.
        val tvSongCount: TextView =
            ViewBindings.findChildViewById(view, R.id.tv_song_count) ?: missingId(view, R.id.tv_song_count)
        // The cast throws ClassCastException unless the layout's root is a LinearLayout. The
        // binding receives the root plus ten of the views found above, in the constructor's order.
        return PlaylistFragmentBinding(
            view as LinearLayout,
            ivPlaylist,
            llAddToPlaylist,
            llAddToQueue,
            llBottom,
            llDeletePlaylist,
            llPlay,
            llPlayNext,
            llRename,
            tvPlaylistName,
            tvSongCount,
        )
    }

    /**
     * The Nothing return type lets this call sit on the right of ?: in a typed declaration. The
     * message carries the full resource name of the ID, not its integer.
     */
    private fun missingId(rootView: View, @IdRes requiredId: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(requiredId)}")
    }
}
