/*
 * Inflates the video-more bottom sheet layout, whose root is a NestedScrollView, into a
 * DialogVideoMoreLayoutBinding. VideoMoreDialog passes this object to its base class constructor,
 * and its initView fills the cover, name and size views and sets listeners on the five action
 * views. Every view is looked up here, so a missing id fails at inflation rather than later in
 * initView.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.ui.binding.DialogVideoMoreLayoutBinding
import com.google.android.material.imageview.ShapeableImageView
import com.oblator.mp3musicplayer.R

object DialogVideoMoreInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogVideoMoreLayoutBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogVideoMoreLayoutBinding {
        val root = inflater.inflate(
            R.layout.dialog_video_more_layout,
            parent,
            false
        )

        if(attachToParent) {
            parent!!.addView(root)
        }

        // every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val actionMutePlay = findRequiredView<LinearLayout>(R.id.action_mute_play)
        val actionRename = findRequiredView<LinearLayout>(R.id.action_rename)
        val deleteFromDevice = findRequiredView<LinearLayout>(R.id.delete_from_device)
        val imgVideoCover = findRequiredView<ShapeableImageView>(R.id.img_video_cover)
        // The header container is only checked for presence and is not part of the binding.
        findRequiredView<ConstraintLayout>(R.id.player_more_head_view)
        val tvVideoName = findRequiredView<TextView>(R.id.tv_video_name)
        val tvVideoSize = findRequiredView<TextView>(R.id.tv_video_size)
        val videoInfo = findRequiredView<ImageView>(R.id.video_info)
        val videoShare = findRequiredView<ImageView>(R.id.video_share)

        // Unlike the other inflaters here the root is cast to NestedScrollView, so the layout's
        // top element must be one or the cast throws.
        return DialogVideoMoreLayoutBinding(
            root as NestedScrollView,
            actionMutePlay,
            actionRename,
            deleteFromDevice,
            imgVideoCover,
            tvVideoName,
            tvVideoSize,
            videoInfo,
            videoShare,
        )
    }
}
