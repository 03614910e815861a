/*
 * Runs one lyrics-screen action on a LyricsFragment, chosen by an integer code fixed at
 * construction, so a single class can serve as a no-argument callback for buttons and dialogs. The
 * codes open a web search for the current song, launch the file picker, confirm before launching
 * it, refresh the play/pause icon, and clear the loading state; any other code launches the picker
 * and logs an analytics event.
 */
package app.lyrics

import android.os.Bundle
import app.dialog.ConfirmDialog
import app.ui.binding.FragmentLyricsBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.player.MusicPlayerService

class LyricsFragmentAction(
    private val fragment: LyricsFragment,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Needs currentSong to be set; if it is null, the !! throws.
            0 -> fragment.openWebSearch(fragment.currentSong!!.displayName, fragment.currentSong!!.artistName)
            1 -> fragment.filePickerLauncher.launch(arrayOf("*/*"))
            // The dialog receives a code-1 action, so confirming it launches the file picker.
            2 -> ConfirmDialog(LyricsFragmentAction(fragment, 1)).show(fragment.childFragmentManager, "show tips")
            3 -> {
                val binding = fragment.binding!! as FragmentLyricsBinding
                binding.lrcPlayPause.setImageResource(
                    if (MusicPlayerService.isServiceActive) R.drawable.pause else R.drawable.play
                )
            }
            4 -> {
                fragment.lyricsLoading = false
                fragment.currentLyrics = null
            }
            else -> {
                // A detached fragment skips both the picker and the analytics event.
                if (!fragment.isAdded) return

                fragment.filePickerLauncher.launch(arrayOf("*/*"))

                val firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.instance!!)
                val bundle = Bundle()
                bundle.putString("lyrics_import_local", "ok")
                firebaseAnalytics.logEvent("lyrics_import_local", bundle)
            }
        }
    }
}
