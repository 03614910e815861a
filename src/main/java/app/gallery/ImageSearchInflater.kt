/*
 * Builds the image search screen's view binding by hand, following the same steps as the gallery
 * inflater. The layout is inflated unattached, and the root is added to the parent only when
 * asked. The progress indicator and then the web view are looked up. A binding is returned only if
 * both are found, and the root must be a FrameLayout. Otherwise it throws, naming the id that
 * failed.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.databinding.FragmentImageSearchBinding

class ImageSearchInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentImageSearchBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentImageSearchBinding {
        val root = inflater.inflate(R.layout.fragment_image_search, parent, false)
        if (attachToParent) {
            // Throws if attachToParent is true with a null parent.
            parent!!.addView(root)
        }
        // id of the view being looked up, reported when it is missing
        var id = R.id.progressBar
        val progressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(root, id)
        if (progressBar != null) {
            id = R.id.web_image_search
            val webImageSearch = ViewBindings.findChildViewById<WebView>(root, id)
            if (webImageSearch != null) {
                return FragmentImageSearchBinding(
                    root as FrameLayout,
                    progressBar,
                    webImageSearch
                )
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(
            root.resources.getResourceName(
                id
            )
        ))
    }

    companion object {
        @JvmField
        val INFLATER = ImageSearchInflater()
    }
}
