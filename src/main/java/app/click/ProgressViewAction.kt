/*
 * Runs the splash animations as a chain. An instance with a nonzero surface animates the name view
 * and passes a new surface-0 instance as its follow-up. That instance animates the progress bar
 * with an AnimationEndListener built from 1 and setResultCodeAndFinish.
 */
package app.click

import app.anim.AnimationEndListener
import com.oblator.mp3musicplayer.SplashActivity

internal class ProgressViewAction(
    private val activity: SplashActivity,
    private val setResultCodeAndFinish: () -> Unit,
    private val surface: Int
) : Function0<Unit> {

    private fun animateViews() {
        val binding = activity.binding
        when (surface) {
            0 -> {
                SplashActivity.animateIn(binding.progressBar,
                    AnimationEndListener(
                        1,
                        setResultCodeAndFinish
                    )
                )
            }

            else -> {
                SplashActivity.animateIn(binding.tvSpName,
                    ProgressViewAction(activity, setResultCodeAndFinish, 0)
                )
            }
        }
    }

    /**
     * Both branches call animateViews, where surface picks the step.
     */
    override fun invoke() {
        when (surface) {
            0 -> animateViews()
            else -> animateViews()
        }
    }
}
