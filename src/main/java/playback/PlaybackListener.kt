/*
 * On each media item change, maps the player's current index into LanguageCatalog.defaults. Then,
 * on the activity's lifecycle scope, it records that video as current, shows its title and raises
 * its play count.
 */
package playback

import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.media3.LanguageCatalog
import app.video.playback.incrementPlayCount
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity
import kotlinx.coroutines.launch

/**
 * Follows the video player: when another video starts it becomes current (title, highlighted
 * id) and its play count goes up.
 */
class PlaybackListener(val activity: VideoPlayerActivity) : Player.Listener {
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val index = activity.getPlayer().currentMediaItemIndex
        // Indexes outside the catalog are ignored, so the list lookup below cannot throw.
        if (index < 0 || index >= LanguageCatalog.defaults.size) return
        activity.lifecycleScope.launch {
            VideoPlayerActivity.currentIndex = index
            val video = LanguageCatalog.defaults[index]
            VideoPlayerActivity.playbackPosition = video.videoId
            activity.findViewById<android.widget.TextView>(R.id.tv_title)?.text = video.title
            activity.incrementPlayCount()
        }
    }
}
