/*
 * Handles the two choices on a running sleep timer's dialog. Either choice first cancels
 * CountdownState.timer, marks the countdown as not running and refreshes the settings countdown
 * view. The stop choice then opens DurationPickerDialog, whose picked duration in millis goes to
 * SleepTimeCallback to start a new countdown.
 */
package app.scan

import app.dialog.DurationPickerDialog
import app.timer.CountdownState
import com.oblator.mp3musicplayer.setting.SettingActivity

class SleepStopAction(private val activity: SettingActivity) : () -> Unit {

    // The running-timer dialog's two actions: 0 stops and picks a new time, 1 only cancels.
    private var kind = 0

    constructor(activity: SettingActivity, kind: Int) : this(activity) {
        this.kind = kind
    }

    override fun invoke() {
        // Any kind other than 1, including the default 0, takes the stop-and-pick path.
        if (kind == 1) {
            SleepCancelAction(activity).invoke()
            return
        }
        CountdownState.timer?.cancel()
        CountdownState.running = false
        activity.refreshCountdownView()
        val callback = SleepTimeCallback(activity)
        DurationPickerDialog(callback)
            .show(activity.supportFragmentManager, "show stop time")
    }
}

class SleepCancelAction(private val activity: SettingActivity) : () -> Unit {

    override fun invoke() {
        CountdownState.timer?.cancel()
        CountdownState.running = false
        activity.refreshCountdownView()
    }
}
