package app.click

import com.oblator.mp3musicplayer.PermissionActivity
import kotlinx.coroutines.flow.FlowCollector

class PermissionRequestTask(
    private val activity: PermissionActivity
) : suspend (FlowCollector<Int>) -> Unit {
    /** Run as the flow body of PermissionActivity.permissionFlow. */
    override suspend fun invoke(collector: FlowCollector<Int>) = request(collector)

    // Emits the activity's counter at a fixed interval, advancing it each time
    suspend fun request(
        collector: FlowCollector<Int>
    ) {
        // This never returns normally and stops only if emit throws.
        while (true) {
            // Blocks the current thread rather than suspending it.
            Thread.sleep(activity.timeoutMillis)
            collector.emit(activity.state++)
        }
    }
}
