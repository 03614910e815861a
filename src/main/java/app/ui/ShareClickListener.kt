/*
 * Opens an album or artist through MediaControllerProvider when an item is clicked. Kind 0 casts
 * the item to Album and any other kind to Artist, so a mismatched item throws ClassCastException.
 * The position and view arguments are ignored.
 */
package app.ui

import android.view.View
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import helpers.MediaControllerProvider

class ShareClickListener(val fragment: SkeletonLoadingFragment, val kind: Int) : Function3<Int, Any, View, Unit> {

    override operator fun invoke(i: Int, any: Any, shareView: View) {
        when (kind) {
            0 -> {
                val activity = fragment.requireActivity()
                MediaControllerProvider.open(activity, any as Album)
            }
            else -> {
                val activity2 = fragment.requireActivity()
                MediaControllerProvider.open(activity2, any as Artist)
            }
        }
    }
}
