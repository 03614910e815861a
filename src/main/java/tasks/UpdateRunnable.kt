package tasks

import app.ui.binding.AnimatedRadioBinding
import app.ui.binding.ScanVideoActivityBinding
import com.oblator.mp3musicplayer.setting.ScanActivity
import com.oblator.mp3musicplayer.setting.ScanVideoActivity

/**
 * Ends a scan on the UI thread. Kind 28 (ScanActivity) and 29 (ScanVideoActivity): the path
 * display stops, the button offers to close, and the looping scan animation plays out its current
 * round, whose end starts the finish animation (FinishAnimationListener).
 */
class UpdateRunnable(
    private val target: Any,
    private val kind: Int,
    private val items: List<*>,
) : Runnable {
    override fun run() {
        when (kind) {
            28 -> {
                val activity = target as ScanActivity
                if (activity.isFinishing) return
                val binding = activity.getBinding() as AnimatedRadioBinding
                activity.scanJob?.cancel(null)
                binding.actionButton.setText(android.R.string.ok)
                binding.animationView.repeatCount = 0
            }
            else -> {
                val activity = target as ScanVideoActivity
                if (activity.isFinishing) return
                val binding = activity.getBinding() as ScanVideoActivityBinding
                activity.scanJob?.cancel(null)
                binding.actionButton.setText(android.R.string.ok)
                binding.animationView.repeatCount = 0
            }
        }
    }
}
