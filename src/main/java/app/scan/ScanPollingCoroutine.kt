package app.scan

import com.oblator.mp3musicplayer.setting.ScanActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

suspend fun ScanActivity.pollScan(
    collector: FlowCollector<Int>
) {
    // This loop never ends on its own. After each blocking sleep of scanInterval it emits 0.
    while (true) {
        Thread.sleep(delayMillis)
        collector.emit(0)
    }
}

/**
 * The polling body as the suspend block ScanActivity hands to flow { }. The continuation argument
 * is not used.
 */
class ScanPollingCoroutine(
    private val activity: ScanActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) = activity.pollScan(collector)
}
