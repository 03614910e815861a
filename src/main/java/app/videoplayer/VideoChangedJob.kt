package app.videoplayer

import app.video.playback.setPlayDurationByIndex
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity
import kotlinx.coroutines.CoroutineScope

/** Before the player jumps to another video from the list sheet, saves the position reached. */
class VideoChangedJob(val activity: VideoPlayerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { activity.setPlayDurationByIndex() }
    }
}
