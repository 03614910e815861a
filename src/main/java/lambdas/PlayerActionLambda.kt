package lambdas

import androidx.lifecycle.lifecycleScope
import app.click.splashWait
import com.oblator.mp3musicplayer.SplashActivity
import kotlinx.coroutines.launch

/**
 * Action run after the splash animation (kind 6): starts waiting, on the splash's lifecycle, for
 * the sync jobs and the splash ad (splashWait) before MainActivity opens. The job is kept in
 * timeoutJob so onDestroy cancels it.
 */
class PlayerActionLambda(
    private val kind: Int,
    private val target: Any
) : () -> Unit {
    override fun invoke() {
        val activity = target as SplashActivity
        activity.timeoutJob = activity.lifecycleScope.launch { splashWait(activity) }
    }
}
