/*
 * Inflates the image selection layout, whose root is a NestedScrollView. The shared INFLATER can
 * be passed wherever a (LayoutInflater, ViewGroup?, Boolean) function producing that binding is
 * expected.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.oblator.mp3musicplayer.R
import app.ui.binding.SearchImageBinding
import com.oblator.mp3musicplayer.view.SquareWidthImage

/**
 * Builds a SearchImageBinding with the image, its shimmer placeholder and the use
 * button.
 */
class SelectImageInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SearchImageBinding> {

    companion object {

        @JvmField
        val INFLATER =
            SelectImageInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        addToGroup: Boolean
    ): SearchImageBinding {
        // Passing the group with attachToRoot false gives the root the parent's layout params
        // while keeping it detached until the optional addView below.
        val root = inflater.inflate(R.layout.dialog_select_img_layout, group, false)
        if (addToGroup) {
            group!!.addView(root)
        }

        var id: Int

        id = R.id.img_select_image_search
        // All three views are required; the first missing one ends the call with a
        // NullPointerException whose message names its resource.
        val binding_imgSearchImage = ViewBindings.findChildViewById<SquareWidthImage>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.img_select_image_search_shimmer
        val binding_imgSelectImageSearchShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.select_use
        val binding_selectUse = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        // The cast throws ClassCastException if the root is not a NestedScrollView.
        return SearchImageBinding(
            root as NestedScrollView,
            binding_imgSearchImage,
            binding_imgSelectImageSearchShimmer,
            binding_selectUse
        )
    }
}
