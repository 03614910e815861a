package app.scan

import com.oblator.mp3musicplayer.bean.Video
import com.oblator.mp3musicplayer.setting.ScanVideoActivity
import kotlinx.coroutines.delay

internal suspend fun updateVideoPaths(videos: List<Video>, activity: ScanVideoActivity) {
    // Shows each path for 100 ms, repeating until the coroutine is cancelled.
    while (true) {
        for (video in videos) {
            activity.getBinding().pathText.text = video.path
            delay(100)
        }
    }
}
