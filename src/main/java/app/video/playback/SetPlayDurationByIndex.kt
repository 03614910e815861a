package app.video.playback

import androidx.media3.exoplayer.ExoPlayer
import app.media.data.MediaDaos
import app.media3.LanguageCatalog
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity

/**
 * Throws if currentIndex is outside LanguageCatalog.defaults; the changed entry is then saved.
 */
suspend fun VideoPlayerActivity.setPlayDurationByIndex() {
    val currentVideo = LanguageCatalog.defaults.get(VideoPlayerActivity.currentIndex)
    currentVideo.playDuration = (player as ExoPlayer).currentPosition
    MediaDaos.updateVideo(currentVideo)
}
