package app.scan

import com.oblator.mp3musicplayer.setting.ScanActivity
import kotlinx.coroutines.flow.FlowCollector

suspend fun ScanActivity.pollScan(
    collector: FlowCollector<Int>
) {
    // This loop never ends on its own. After each blocking sleep of scanInterval it emits 0.
    while (true) {
        Thread.sleep(scanInterval)
        collector.emit(0)
    }
}
