/*
 * Cycles the video scan screen's pathText through every video's path, 100 ms apart, and starts
 * again from the first video after the last. VideoPathUpdater adapts this to a coroutine block
 * that ignores the CoroutineScope it receives. The loop runs until that coroutine is cancelled at
 * a delay.
 */
package app.scan

import com.oblator.mp3musicplayer.bean.Video
import com.oblator.mp3musicplayer.setting.ScanVideoActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.ui.binding.ScanVideoActivityBinding

internal suspend fun updateVideoPaths(videos: List<Video>, activity: ScanVideoActivity) {
    while (true) {
        for (video in videos) {
            (activity.getBinding() as ScanVideoActivityBinding).pathText.text = video.path
            delay(100)
        }
    }
}

/**
 * The path display as the coroutine block ScanVideoActivity launches. The continuation argument is
 * not used.
 */
class VideoPathUpdater(
    private val videos: List<Video>,
    private val activity: ScanVideoActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateVideoPaths(videos, activity)
}
