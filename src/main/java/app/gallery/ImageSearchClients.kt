package app.gallery

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dialog.SearchImageDialog
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.selectimage.SelectImageActivity

/**
 * Web client of the image search page: pages stay in the web view, the progress bar hides when a
 * page is loaded, and a long press on an image opens its preview sheet, whose Use button sends the
 * saved image to the square crop.
 */
class ImageSearchWebClient(private val fragment: ImageSearchFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding?.progressBar?.visibility = View.GONE
        view.setOnLongClickListener {
            val hit = view.hitTestResult
            val imageUrl = hit.extra
            if ((hit.type == WebView.HitTestResult.IMAGE_TYPE || hit.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) &&
                imageUrl != null && fragment.isAdded
            ) {
                SearchImageDialog(imageUrl) { uri: Any? -> cropSquare(fragment, uri as Uri?) }
                    .show(fragment.childFragmentManager, "search image")
                true
            } else {
                false
            }
        }
    }
}

/** Shows the page load progress in the fragment's progress bar. */
class ImageSearchChromeClient(private val fragment: ImageSearchFragment) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val progressBar = fragment.binding?.progressBar ?: return
        progressBar.progress = newProgress
        progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}

/** Same square crop as the device gallery page: 640x640 JPEG. */
internal fun cropSquare(fragment: ImageSearchFragment, uri: Uri?) {
    if (uri == null || !fragment.isAdded) return
    val activity = fragment.requireActivity() as SelectImageActivity
    activity.imagePickerLauncher.launch(
        CropImageContractOptions(
            uri,
            CropImageOptions(
                fixAspectRatio = true,
                aspectRatioX = 1,
                aspectRatioY = 1,
                outputCompressFormat = Bitmap.CompressFormat.JPEG,
                outputRequestWidth = 640,
                outputRequestHeight = 640,
                outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_EXACT,
                activityMenuIconColor = fragment.resources.getColor(R.color.white),
                activityBackgroundColor = fragment.resources.getColor(R.color.black),
            ),
        ),
    )
}
