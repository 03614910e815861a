package app.scan

import com.oblator.mp3musicplayer.setting.ScanVideoActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

internal suspend fun FlowCollector<Int>.runPollingLoop(activity: ScanVideoActivity) {
    while (true) {
        // Blocks the thread, not just the coroutine, before each tick.
        Thread.sleep(activity.delayMillis)
        emit(0)
    }
}

/**
 * The polling body as the suspend block ScanVideoActivity hands to flow { }. The continuation
 * argument is not used.
 */
class PollingLoop(
    private val activity: ScanVideoActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) = collector.runPollingLoop(activity)
}
