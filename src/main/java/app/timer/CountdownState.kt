package app.timer

import android.os.CountDownTimer
import events.CountFinishEvent
import events.CountdownEvent
import events.PauseEvent
import org.greenrobot.eventbus.EventBus

/**
 * The sleep timer. One countdown runs at a time; each second it stores the time left and posts a
 * CountdownEvent, and at zero it clears [running], posts CountFinishEvent and pauses playback
 * (the player service handles PauseEvent).
 *
 * Callers read the flag and the time left under several names ([isRunning], [sRunning],
 * [sMillis]); they are the same values.
 */
object CountdownState {

    @JvmField
    var running: Boolean = false

    @JvmField
    var remainingMillis: Long? = null

    @JvmField
    var timer: CountDownTimer? = null

    var isRunning: Boolean
        get() = running
        set(value) {
            running = value
        }

    val sRunning: Boolean
        get() = running

    val sMillis: Long?
        get() = remainingMillis

    /** Cancels any running countdown and starts a new one of [millis]. */
    @JvmStatic
    fun start(millis: Long) {
        timer?.cancel()
        remainingMillis = millis
        running = true
        timer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                EventBus.getDefault().post(CountdownEvent(millisUntilFinished))
            }

            override fun onFinish() {
                running = false
                remainingMillis = 0L
                EventBus.getDefault().post(CountFinishEvent())
                EventBus.getDefault().post(PauseEvent())
            }
        }.start()
    }

    @JvmStatic
    fun startTimer(millis: Long) = start(millis)

    @JvmStatic
    fun startCountdown(millis: Long) = start(millis)
}
