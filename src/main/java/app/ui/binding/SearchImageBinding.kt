package app.ui.binding

import android.view.View
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.oblator.mp3musicplayer.view.SquareWidthImage

/** View binding for R.layout.dialog_select_img_layout (written by hand; views are looked up by its inflater). */
class SearchImageBinding(
    @JvmField val rootView: NestedScrollView,
    @JvmField val imgSearchImage: SquareWidthImage,
    @JvmField val imgSelectImageSearchShimmer: ShimmerFrameLayout,
    @JvmField val selectUse: Button
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val imageView: SquareWidthImage = imgSearchImage
    @JvmField val shimmerLayout: ShimmerFrameLayout = imgSelectImageSearchShimmer
    @JvmField val confirmButton: Button = selectUse

    override fun getRoot(): NestedScrollView = rootView
}
