/*
 * Builds the gallery screen's view binding by hand. It inflates the layout without attaching it,
 * adds the root to the parent only when asked, then looks up each required child in a fixed order.
 * A binding is returned only if all five lookups succeed; otherwise it throws, naming the first id
 * that was not found. Two of the views are checked but not kept in the binding.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.databinding.FragmentImageGalleryBinding

/**
 * Being a function type lets the single INFLATER instance be passed wherever an inflate function
 * is expected.
 */
class ImageGalleryInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentImageGalleryBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentImageGalleryBinding {
        val root = inflater.inflate(R.layout.fragment_image_gallery, parent, false)
        if (attachToParent) {
            // parent!! throws when attachToParent is true but parent is null.
            parent!!.addView(root)
        }
        // id of the view being looked up, reported when it is missing
        var id = R.id.cl_empty
        val clEmpty = ViewBindings.findChildViewById<ConstraintLayout>(root, id)
        if (clEmpty != null) {
            id = R.id.fl_empty
            val flEmpty = ViewBindings.findChildViewById<FrameLayout>(root, id)
            if (flEmpty != null) {
                id = R.id.iv_empty
                if (ViewBindings.findChildViewById<ImageView>(root, id) != null) {
                    id = R.id.rec_image_gallery
                    val recImageGallery = ViewBindings.findChildViewById<RecyclerView>(root, id)
                    if (recImageGallery != null) {
                        id = R.id.tv_empty
                        if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // FrameLayout.
                            return FragmentImageGalleryBinding(
                                root as FrameLayout, clEmpty, flEmpty, recImageGallery
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }

    companion object {
        @JvmField
        val INFLATER = ImageGalleryInflater()
    }
}
