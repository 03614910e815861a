/*
 * A click callback that receives a code, an object and the clicked view, and opens a playlist
 * screen for the handler activity through MediaControllerProvider. When type is 0, the code
 * decides how the object is cast. Any other type treats the object as a MediaItem.
 */
package app.ui.list

import android.view.View
import app.compat.BaseActivity
import helpers.MediaControllerProvider
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.MediaItem

class MediaItemClickAdapter(
    val handler: BaseActivity,
    val type: Int,

) : Function3<Int, Any, View, Unit> {
    /**
     * The view is never read. If second does not match the expected class, the cast throws
     * ClassCastException.
     */
    override fun invoke(first: Int, second: Any, view: View) {
        when (type) {
            0 -> {
                // 4 marks an album, 5 an artist; any other value opens an empty item
                val item = when (first) {
                    4 -> second as Album
                    5 -> second as Artist
                    else -> MediaItem()
                }

                MediaControllerProvider.openPlaylist(handler, item)
            }

            else -> {
                // For any type other than 0, first is ignored.
                val item = second as MediaItem
                MediaControllerProvider.openPlaylist(handler, item)
            }
        }
    }
}
