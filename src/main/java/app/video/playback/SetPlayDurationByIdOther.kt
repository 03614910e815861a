package app.video.playback

import a2.o0_2
import app.media.data.MediaDaos
import app.media3.LanguageCatalog
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity

/**
 * first throws NoSuchElementException if no entry's videoId equals playbackPosition, and then
 * nothing is saved.
 */
suspend fun VideoPlayerActivity.setPlayDurationByIdOther() {
    // 根据videoId找到对应的视频并更新播放时长
        LanguageCatalog.default.first { video ->
            video.videoId == VideoPlayerActivity.playbackPosition
        }.let { video ->
            video.playDuration = (player as o0_2).I0()
            MediaDaos.updateVideo(video)
        }
}
