package app.view

import android.view.View
import com.oblator.mp3musicplayer.view.lrcview.LrcView

/**
 * Hands a playback position (milliseconds) to a view that follows it. Kind 1: the synced lyrics
 * view moves its highlighted line.
 */
class TimeUpdateTask(
    private val view: View,
    private val time: Long,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            else -> (view as LrcView).updateTime(time)
        }
    }
}
