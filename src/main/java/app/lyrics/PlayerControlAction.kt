/*
 * Runs one player-screen action, chosen by the integer type given at construction, as a
 * no-argument function that other classes hand to dialogs and click helpers. Types 0 and 1 stop
 * the shared countdown in CountdownState, and type 0 then opens a duration picker whose result
 * goes to SongUiCallback type 0. Type 2 refreshes the progress views, types 3 to 5 drive the media
 * controller's player, type 6 toggles shuffle and any other value toggles repeat.
 */
package app.lyrics

import android.widget.ImageView
import androidx.media3.common.Player
import app.timer.CountdownState
import app.dialog.DurationPickerDialog
import app.media3.MediaUtils
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.player.MusicPlayerService

class PlayerControlAction(
    val fragment: PlayerFragment,
    val type: Int
) : () -> Unit {
    /**
     * A getter rather than a stored value, so each use reads the fragment's current manager and
     * its player at that moment.
     */
    private val controllerManager
        get() = fragment.mediaControllerManager

    override fun invoke() {
        when (type) {
            0 -> {
                // The safe call makes cancelling a no-op when no timer exists, and the flag is
                // cleared either way.
                CountdownState.timer?.cancel()
                CountdownState.isRunning = false
                fragment.updateCountdownView()
                DurationPickerDialog(SongUiCallback(fragment, 0))
                    .show(fragment.childFragmentManager, "show stop time")
            }
            1 -> {
                CountdownState.timer?.cancel()
                CountdownState.isRunning = false
                fragment.updateCountdownView()
            }
            2 -> {
                // Sync the seek bar, elapsed time and play/pause icon with the player
                fragment.binding!!.playSeekbar.progress = controllerManager.player?.currentPosition?.toInt() ?: 0
                // The position is in milliseconds and is divided by 1000 before formatting, so
                // 125000 ms is passed as 125; with no player both views fall back to 0.
                fragment.binding!!.tvPlayTime.text = MediaUtils.formatDuration((controllerManager.player?.currentPosition ?: 0L) / 1000)
                (fragment.binding!!.playPause as ImageView).setImageResource(if (MusicPlayerService.isServiceActive) R.drawable.pause else R.drawable.play)
            }
            3 -> {
                // A null player also yields false here, so that case goes to play(), which the
                // safe call then skips.
                if (controllerManager.player?.isPlaying == true) {
                    controllerManager.player?.pause()
                } else {
                    controllerManager.player?.play()
                }
            }
            4 -> controllerManager.player?.seekToNext()
            5 -> controllerManager.player?.seekToPrevious()
            6 -> {
                val player = controllerManager.player
                if (player != null) {
                    player.shuffleModeEnabled = !player.shuffleModeEnabled
                }
                // The player is read again after toggling, and the shuffle view's enabled state
                // mirrors the new mode, false when there is no player.
                val current = controllerManager.player
                fragment.binding!!.shuffle.isEnabled = current != null && current.shuffleModeEnabled
            }
            else -> {
                val player = controllerManager.player
                if (player != null) {
                    // Only ALL and ONE swap with each other; any other mode, such as
                    // REPEAT_MODE_OFF, is left as it is and the icon then shows ic_repeat_one.
                    if (player.repeatMode == Player.REPEAT_MODE_ALL) {
                        player.repeatMode = Player.REPEAT_MODE_ONE
                    } else if (player.repeatMode == Player.REPEAT_MODE_ONE) {
                        player.repeatMode = Player.REPEAT_MODE_ALL
                    }
                    fragment.binding!!.repeat.setImageResource(if (player.repeatMode == Player.REPEAT_MODE_ALL) R.drawable.ic_repeat else R.drawable.ic_repeat_one)
                }
            }
        }
    }
}
