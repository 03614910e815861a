/*
 * Emits an endless, increasing run of the activity's pendingState counter, one value per
 * splashDelayMillis. SplashCountdownLambda wraps it as a flow body.
 */
package app.click

import com.oblator.mp3musicplayer.SplashActivity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.splashCountdown(activity: SplashActivity) {
    while (true) {
        // Thread.sleep blocks the thread rather than suspending.
        Thread.sleep(activity.splashDelayMillis)
        // Post-increment: the value from before the increment is emitted.
        val i = activity.pendingState++
        this.emit(i)
    }
}

/** splashCountdown as a flow body for Java callers (SplashActivity.stateFlow). */
class SplashCountdownLambda(
    private val activity: SplashActivity
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) = collector.splashCountdown(activity)
}
