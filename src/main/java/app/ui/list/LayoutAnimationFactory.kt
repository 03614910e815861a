package app.ui.list

import androidx.fragment.app.FragmentActivity
import com.oblator.mp3musicplayer.bean.Video
import helpers.MediaControllerProvider

/**
 * The tap listener RecentVideoAdapter hands to the home "recent videos" row (VideoRecentAdapter,
 * called with the position and the video); kind 1 plays the tapped video as VideoItemHandler does.
 */
class LayoutAnimationFactory(
    private val kind: Int,
    private val activity: FragmentActivity
) : (Int, Video) -> Unit {

    override fun invoke(position: Int, video: Video) {
        MediaControllerProvider.start(activity, video.videoId, true)
    }
}
