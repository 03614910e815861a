package app

import com.oblator.mp3musicplayer.setting.ScanActivity
import com.oblator.mp3musicplayer.setting.ScanVideoActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

/**
 * Collects the scan screens' polling ticks after the library sync finished without a new item.
 * The first tick (one polling delay later, so the scan animation plays a while) shows the finished
 * layout with the items found by then, and the collection stops. Kind 4 serves ScanActivity, any
 * other kind ScanVideoActivity.
 */
class ScanCollector(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        when (kind) {
            4 -> {
                val activity = target as ScanActivity
                ScanActivity.updateScanUi(activity, activity.items)
            }
            else -> {
                val activity = target as ScanVideoActivity
                ScanVideoActivity.updateScanUi(activity, activity.items)
            }
        }
        throw CancellationException("scan finished")
    }
}
