/*
 * Adds one to the play count of the video at the current index in LanguageCatalog.defaults, stamps
 * the play time in epoch milliseconds, then saves the entry through MediaDaos.
 */
package app.video.playback

import app.media.data.MediaDaos
import app.media3.LanguageCatalog
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity

suspend fun VideoPlayerActivity.incrementPlayCount() {
    // 更新当前视频播放次数
    val currentVideo = LanguageCatalog.defaults.get(VideoPlayerActivity.currentIndex)
    currentVideo.playCount = currentVideo.playCount + 1
    currentVideo.lastPlayTime = System.currentTimeMillis()
    MediaDaos.updateVideo(currentVideo)
}
