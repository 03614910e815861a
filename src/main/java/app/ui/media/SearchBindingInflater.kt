/*
 * Builds the search screen's binding by hand. It inflates fragment_search, optionally attaches it
 * to the parent, then looks up each required child by id and fails at once if any is missing. As a
 * Function3 object, it can be passed wherever an inflate function taking an inflater, a parent and
 * an attach flag is expected.
 */
package app.ui.media

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.oblator.mp3musicplayer.R
import app.ui.binding.FragmentSearchBinding
import helpers.ViewFinder

object SearchBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSearchBinding {
        // Always inflated unattached, so the returned root is the layout itself; attaching is done
        // separately below.
        val root = inflater.inflate(R.layout.fragment_search, parent, false)
        if (attachToParent) {
            // Attaching needs a non-null parent: a null parent with attachToParent set to true
            // throws here.
            parent!!.addView(root)
        }

        val emptyContainerRes = R.id.cl_empty
        // Each lookup below throws NullPointerException naming the missing view's resource, so a
        // layout that lacks a view fails at inflation instead of at first use.
        val emptyContainer = ViewFinder.findViewById(root, emptyContainerRes) as ConstraintLayout?
        if (emptyContainer == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(emptyContainerRes)))
        }

        val emptyFrameRes = R.id.fl_empty
        val emptyFrame = ViewFinder.findViewById(root, emptyFrameRes) as FrameLayout?
        if (emptyFrame == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(emptyFrameRes)))
        }

        val emptyIconRes = R.id.iv_empty
        val emptyIcon = ViewFinder.findViewById(root, emptyIconRes) as ImageView?
        if (emptyIcon == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(emptyIconRes)))
        }

        val recyclerRes = R.id.recycler_view
        val recyclerView = ViewFinder.findViewById(root, recyclerRes) as RecyclerView?
        if (recyclerView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(recyclerRes)))
        }

        val emptyLabelRes = R.id.tv_empty
        val emptyLabel = ViewFinder.findViewById(root, emptyLabelRes) as TextView?
        if (emptyLabel == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(emptyLabelRes)))
        }

        val scanMusicRes = R.id.tv_scan_music
        val scanMusic = ViewFinder.findViewById(root, scanMusicRes) as TextView?
        if (scanMusic == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(scanMusicRes)))
        }

        val scanVideoRes = R.id.tv_scan_video
        val scanVideo = ViewFinder.findViewById(root, scanVideoRes) as TextView?
        if (scanVideo == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(scanVideoRes)))
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        val binding = FragmentSearchBinding(
            root as ConstraintLayout,
            emptyContainer,
            emptyFrame,
            recyclerView,
            scanMusic,
            scanVideo
        )
        return binding
    }
}
