package videoui

import com.oblator.mp3musicplayer.video.VideoActivity
import helpers.MediaControllerProvider as PlayerLauncher
import app.media3.LanguageCatalog as PlaylistHolder
import kotlin.jvm.internal.Lambda

/**
 * Two-argument VideoActivity callback. Kind 0 reloads all videos through the view model. Any other
 * kind reads the arguments as a Boolean and a video id. When the Boolean is false it publishes the
 * adapter's videos as the shared playlist and starts the player for that id.
 */
class VideoPlaybackCallback(
    val activity: VideoActivity,
    val kind: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val viewModel = activity.viewModel!!
                launchLoadAllVideos(viewModel)
            }

            else -> {
                val needAdPlaying = first as Boolean
                val videoId = second as Long
                // When first is true this callback does nothing.
                if (!needAdPlaying) {
                    val nonNullVideoAdapter = activity.videoAdapter
                    if (nonNullVideoAdapter != null) {
                        val videos = nonNullVideoAdapter.videos
                        if (videos != null) {
                            PlaylistHolder.defaults = videos
                        }
                    }
                    PlayerLauncher.start(activity, videoId, false)
                }
            }
        }
    }
}
