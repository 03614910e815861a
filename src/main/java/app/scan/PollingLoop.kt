package app.scan

import com.oblator.mp3musicplayer.setting.ScanVideoActivity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.runPollingLoop(activity: ScanVideoActivity) {
    while (true) {
        // Blocks the thread, not just the coroutine, before each tick.
        Thread.sleep(activity.delayMillis)
        emit(0)
    }
}
