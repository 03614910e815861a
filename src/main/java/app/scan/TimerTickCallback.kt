/*
 * Starts the shared countdown with the given milliseconds and then refreshes the owner's countdown
 * view. Both type branches do the same thing.
 */
package app.scan

import app.timer.CountdownState

internal class TimerTickCallback(
    private val owner: SongFragment,
    private val type: Int
) : (Long) -> Unit {
    override fun invoke(millis: Long) = when (this.type) {
        0 -> applyTimer(millis)
        else -> applyTimer(millis)
    }

    private fun applyTimer(finishInMillis: Long) {
        CountdownState.start(finishInMillis)
        owner.updateCountdownView()
    }
}
