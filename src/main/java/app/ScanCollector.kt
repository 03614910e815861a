package app

import com.oblator.mp3musicplayer.setting.ScanActivity
import com.oblator.mp3musicplayer.setting.ScanVideoActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

/**
 * Collects the scan screens' polling ticks after the library sync finished before any item was
 * found. On each tick it checks whether the items arrived; once they have, the finished layout is
 * shown and the collection stops. Kind 4 serves ScanActivity, any other kind ScanVideoActivity.
 */
class ScanCollector(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        when (kind) {
            4 -> {
                val activity = target as ScanActivity
                if (activity.items.isEmpty()) return
                ScanActivity.updateScanUi(activity, activity.items)
            }
            else -> {
                val activity = target as ScanVideoActivity
                if (activity.items.isEmpty()) return
                ScanVideoActivity.updateScanUi(activity, activity.items)
            }
        }
        throw CancellationException("scan items arrived")
    }
}
