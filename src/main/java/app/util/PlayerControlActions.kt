package app.util

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Runs the action of a player control (play/pause, next, previous, shuffle, repeat) clicked on
 * the player page.
 */
object PlayerControlActions {
    @JvmStatic
    fun onClick(view: View, activity: AppCompatActivity, action: () -> Unit) {
        action()
    }
}
