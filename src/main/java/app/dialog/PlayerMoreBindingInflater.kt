/*
 * Creates the binding for the player's more-actions sheet without generated code. It inflates the
 * layout, fetches every action row, divider, image and text view by ID, and passes them all in one
 * constructor call. Any absent ID stops construction with a NullPointerException whose message
 * carries the resource name, so a layout edit that drops or renames a view fails at inflation, not
 * later when it is used. The object is itself the (LayoutInflater, ViewGroup?, Boolean) factory,
 * so callers hold it as a function value.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.oblator.mp3musicplayer.databinding.DialogPlayerMoreLayoutBinding
import com.oblator.mp3musicplayer.R

object PlayerMoreBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogPlayerMoreLayoutBinding {
    /**
     * Each call inflates fresh views and returns a new binding. Nothing is cached between calls,
     * so every dialog instance owns its own view tree.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogPlayerMoreLayoutBinding {
        // Passing false keeps inflate from attaching the view. The manual addView below attaches
        // it only when requested, and does nothing when parent is null.
        val view = inflater.inflate(com.oblator.mp3musicplayer.R.layout.dialog_player_more_layout, parent, false)
        if (attachToParent) parent?.addView(view)

        // Each lookup searches the whole inflated tree, so these IDs must be unique within the
        // layout; if one appears twice, whichever match is found first is bound.
        val actionAddToPlaylist: LinearLayout =
            view.findViewById(R.id.action_add_to_playlist) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.action_add_to_playlist))
        val actionAddToQueue: LinearLayout =
            view.findViewById(R.id.action_add_to_queue) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.action_add_to_queue))
        val actionPlayNext: LinearLayout =
            view.findViewById(R.id.action_play_next) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.action_play_next))
        val changeCover: LinearLayout =
            view.findViewById(R.id.change_cover) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.change_cover))
        val deleteFromDevice: LinearLayout =
            view.findViewById(R.id.delete_from_device) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.delete_from_device))
        // The divider is required like the action rows, so removing it from the layout breaks
        // inflation even though it is only a separator.
        val dv1: MaterialDivider =
            view.findViewById(R.id.dv1) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dv1))
        val editInfo: LinearLayout =
            view.findViewById(R.id.edit_info) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edit_info))
        val imgSongCover: ShapeableImageView =
            view.findViewById(R.id.img_song_cover) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_song_cover))
        val playSpeed: LinearLayout =
            view.findViewById(R.id.play_speed) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.play_speed))
        // Must exist in the layout but is not kept in the binding
        view.findViewById<ConstraintLayout>(R.id.player_more_head_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.player_more_head_view))
        val removeFromPlaylist: LinearLayout =
            view.findViewById(R.id.remove_from_playlist) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.remove_from_playlist))
        val setAsRingtone: LinearLayout =
            view.findViewById(R.id.set_as_ringtone) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.set_as_ringtone))
        // The info and share controls are ImageViews, not LinearLayout rows like those above.
        // These vals have no declared type, so the type argument on findViewById supplies it.
        val songInfo = view.findViewById<ImageView>(R.id.song_info) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.song_info))
        val songShare = view.findViewById<ImageView>(R.id.song_share) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.song_share))
        val tvRemoveFrom = view.findViewById<TextView>(R.id.tv_remove_from) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_remove_from))
        val tvSongArtist = view.findViewById<TextView>(R.id.tv_song_artist) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_song_artist))
        val tvSongName = view.findViewById<TextView>(R.id.tv_song_name) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_song_name))
        val tvSpeed = view.findViewById<TextView>(R.id.tv_speed) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_speed))
        val viewAlbum = view.findViewById<LinearLayout>(R.id.view_album) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_album))
        val viewArtist = view.findViewById<LinearLayout>(R.id.view_artist) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_artist))

        // The root is cast to NestedScrollView, so the layout's outer element must be that type or
        // a ClassCastException follows. The arguments must follow the binding constructor's
        // parameter order exactly.
        return DialogPlayerMoreLayoutBinding(
            view as NestedScrollView,
            actionAddToPlaylist,
            actionAddToQueue,
            actionPlayNext,
            changeCover,
            deleteFromDevice,
            dv1,
            editInfo,
            imgSongCover,
            playSpeed,
            removeFromPlaylist,
            setAsRingtone,
            songInfo,
            songShare,
            tvRemoveFrom,
            tvSongArtist,
            tvSongName,
            tvSpeed,
            viewAlbum,
            viewArtist
        )
    }
}
