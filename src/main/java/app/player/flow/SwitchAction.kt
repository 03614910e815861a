package app.player.flow

import android.app.Activity

/** Confirm action of a discard dialog (kind 5): closes the activity without saving. */
class SwitchAction(
    private val kind: Int,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
