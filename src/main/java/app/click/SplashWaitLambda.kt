/*
 * Collects the activity's stateFlow into an ActivityStateCollector built with 2, suspending until
 * the flow ends or the coroutine is cancelled.
 */
package app.click

import app.state.ActivityStateCollector
import com.oblator.mp3musicplayer.SplashActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.splashWait(activity: SplashActivity) {
    activity.stateFlow.collect(ActivityStateCollector(2, activity))
}
