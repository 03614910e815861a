package app.scan

import app.timer.CountdownState
import com.oblator.mp3musicplayer.setting.SettingActivity

class SleepTimeCallback(private val activity: SettingActivity) : (Long) -> Unit {

    // The kind of the R8-merged callback the settings screen names; only the countdown kind remains.
    constructor(activity: SettingActivity, kind: Int) : this(activity)

    override fun invoke(millis: Long) {
        // The countdown starts first so the refreshed view shows it.
        CountdownState.startCountdown(millis)
        activity.refreshCountdownView()
    }
}
