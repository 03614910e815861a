/*
 * Inflates the add-to-playlist dialog layout and wraps its root and playlist RecyclerView in a
 * DialogAddListToPlaylistLayoutBinding, with the (inflater, parent, attach) shape of a generated
 * inflate; callers share the stateless INFLATER.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.databinding.DialogAddListToPlaylistLayoutBinding

class AddToPlaylistInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogAddListToPlaylistLayoutBinding> {

    companion object {

        @JvmField
        val INFLATER =
            AddToPlaylistInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        addToGroup: Boolean
    ): DialogAddListToPlaylistLayoutBinding {
        // Inflating with attachToRoot false still gives the root the parent's layout params, and
        // it makes inflate return the layout root rather than the parent.
        val root = inflater.inflate(R.layout.dialog_add_list_to_playlist_layout, group, false)
        if (addToGroup) {
            group!!.addView(root)
        }
        var id: Int

        id = R.id.rv_my_playlists
        // A missing view throws NullPointerException naming its ID, so the layout must contain
        // both views.
        val binding_rvList = ViewBindings.findChildViewById<RecyclerView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_add_to_playlist
        val binding_tvMessage = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        return DialogAddListToPlaylistLayoutBinding(root as ConstraintLayout, binding_rvList)
    }
}
