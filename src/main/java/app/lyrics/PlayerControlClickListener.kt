/*
 * Routes clicks on the player screen's controls to their work, with the branch chosen by the
 * integer type given at construction. Types 0 to 4 act directly: the add-to-playlist dialog for
 * the current song, equalizer setup, the sleep countdown, the queue screen and cover editing.
 * Types 5 to 8 and any other value pass the view and the host activity to
 * PlayerControlActions.onClick, together with a PlayerControlAction of type 3 to 7, so click type
 * n pairs with action n minus 2. Those branches cast the activity, so the fragment must be hosted
 * by an AppCompatActivity.
 */
package app.lyrics

import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.timer.CountdownState
import app.dialog.AddToPlaylistDialog
import app.dialog.DurationPickerDialog
import app.dialog.SongEditDialog
import app.dialog.SongFragment
import helpers.CurrentSongHolder
import app.util.PlayerControlActions
import com.oblator.mp3musicplayer.equalizer.EQActivity
import com.oblator.mp3musicplayer.player.MusicPlayerService
import com.oblator.mp3musicplayer.player.QueueActivity

class PlayerControlClickListener(
    private val fragment: PlayerFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // With no current song the click does nothing.
                val song = CurrentSongHolder.get()
                if (song != null) {
                    AddToPlaylistDialog(listOf(song)).show(fragment.childFragmentManager, "add to playlist")
                }
            }
            1 -> {
                // Attach the audio effects to the player's session before opening the equalizer
                val created = ArrayList<AudioEffect>()
                try {
                    val sessionId = MusicPlayerService.audioSessionId
                    // All four effects use priority 1 on the service's audio session. If any
                    // constructor throws, the later effects and the activity start are skipped,
                    // and the catch releases the effects already created and logs the error.
                    EQActivity.equalizer = Equalizer(1, sessionId).also { created.add(it) }
                    EQActivity.bassBoost = BassBoost(1, sessionId).also { created.add(it) }
                    EQActivity.virtualizer = Virtualizer(1, sessionId).also { created.add(it) }
                    EQActivity.presetReverb = PresetReverb(1, sessionId).also { created.add(it) }
                    // The activity is started only after all four EQActivity fields hold the new
                    // effects.
                    EQActivity.start(fragment.requireActivity())
                } catch (e: Exception) {
                    created.forEach { it.release() }
                    Log.e("PlayerControlClick", "Could not open the equalizer", e)
                }
            }
            2 -> {
                // A running countdown opens a dialog built with two actions: action 0 cancels the
                // countdown and asks for a new duration, and action 1 only cancels it. Otherwise a
                // duration picker starts a countdown through SongUiCallback type 1.
                if (CountdownState.isRunning) {
                    SongFragment(
                        PlayerControlAction(fragment, 0),
                        PlayerControlAction(fragment, 1)
                    ).show(fragment.childFragmentManager, "show running time")
                } else {
                    DurationPickerDialog(SongUiCallback(fragment, 1)).show(fragment.childFragmentManager, "show stop time")
                }
            }
            3 -> QueueActivity.start(fragment.requireActivity())
            4 -> {
                val song = CurrentSongHolder.get()
                // The song may be null here and is passed as it is; callback type 2 reloads only
                // the cover and leaves the name and artist text unchanged.
                SongEditDialog(song, SongUiCallback(fragment, 2)).show(fragment.childFragmentManager, "change cover")
            }
            // Click types 5 to 8 map to actions 3 to 6: play or pause, next, previous and shuffle.
            // The else branch sends action 7, the repeat toggle.
            5 -> PlayerControlActions.onClick(v, fragment.requireActivity() as AppCompatActivity, PlayerControlAction(fragment, 3))
            6 -> PlayerControlActions.onClick(v, fragment.requireActivity() as AppCompatActivity, PlayerControlAction(fragment, 4))
            7 -> PlayerControlActions.onClick(v, fragment.requireActivity() as AppCompatActivity, PlayerControlAction(fragment, 5))
            8 -> PlayerControlActions.onClick(v, fragment.requireActivity() as AppCompatActivity, PlayerControlAction(fragment, 6))
            else -> PlayerControlActions.onClick(v, fragment.requireActivity() as AppCompatActivity, PlayerControlAction(fragment, 7))
        }
    }

}
