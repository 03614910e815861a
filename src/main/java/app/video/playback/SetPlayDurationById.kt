/*
 * Copies the ExoPlayer's current position into the first LanguageCatalog.defaults entry whose
 * videoId equals VideoPlayerActivity.playbackPosition and saves that entry. When no entry matches,
 * first() throws NoSuchElementException and nothing is saved.
 */
package app.video.playback

import androidx.media3.exoplayer.ExoPlayer
import app.media.data.MediaDaos
import app.media3.LanguageCatalog
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity

suspend fun VideoPlayerActivity.setPlayDurationById() {
    // 根据videoId找到对应的视频并更新播放时长
        LanguageCatalog.defaults.first { video ->
            video.videoId == VideoPlayerActivity.playbackPosition
        }.let { video ->
            video.playDuration = (player as ExoPlayer).currentPosition
            MediaDaos.updateVideo(video)
        }
}
