package app.state

import com.oblator.mp3musicplayer.SplashActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the splash's one-second ticks (kind 2). Once the music and video sync jobs are done
 * (or were never started), it shows the loaded splash ad, whose close opens MainActivity, or opens
 * MainActivity at once when no ad is ready; then it stops the collection.
 */
class ActivityStateCollector(
    private val kind: Int,
    private val activity: SplashActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (activity.startupJob?.isActive == true || activity.syncJob?.isActive == true) {
            return
        }
        val ad = activity.adLoader
        if (activity.adReady && ad != null) {
            ad.c(activity)
        } else {
            SplashActivity.openMainActivity(activity)
        }
        currentCoroutineContext().cancel()
    }
}
