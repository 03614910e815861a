package app.video.playback

import a2.o0_2
import app.media.data.MediaDaos
import app.media3.LanguageCatalog
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity

/**
 * Throws if currentIndex is outside LanguageCatalog.default; the changed entry is then saved.
 */
suspend fun VideoPlayerActivity.setPlayDurationByIndex() {
    val currentVideo = LanguageCatalog.default.get(VideoPlayerActivity.currentIndex)
    currentVideo.playDuration = (player as o0_2).I0()
    MediaDaos.updateVideo(currentVideo)
}
