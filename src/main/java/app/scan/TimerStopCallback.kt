/*
 * Cancels the shared countdown, clears its running flag and refreshes the owner's countdown view.
 * With type 0 it then shows a DurationPickerDialog wired to a TimerTickCallback of type 0.
 */
package app.scan

import app.dialog.DurationPickerDialog
import app.timer.CountdownState

internal class TimerStopCallback(
    private val owner: SongFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke() = when (this.type) {
        0 -> {
            stopTimer()
            val picker = DurationPickerDialog(TimerTickCallback(owner, type = 0))
            picker.show(owner.childFragmentManager, "show stop time")
        }
        else -> stopTimer()
    }

    private fun stopTimer() {
        // When no timer exists the cancel call is skipped, but running is still cleared and the
        // view is still refreshed.
        CountdownState.timer?.cancel()
        CountdownState.running = false
        owner.updateCountdownView()
    }
}
