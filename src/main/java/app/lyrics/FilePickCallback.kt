package app.lyrics

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * Receives the file chosen in the system picker: its text becomes the current song's lyrics
 * (replacing any), stored and shown. Cancelling the picker (null) does nothing.
 */
class FilePickCallback(private val fragment: LyricsFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val song = fragment.currentSong ?: return
        val text = fragment.requireContext().contentResolver.openInputStream(uri)?.use {
            it.bufferedReader().readText()
        } ?: return
        val lyrics = LyricsTask.lyricsOf(text)
        fragment.updateLyrics(song, lyrics, true)
        fragment.showLyrics(lyrics)
    }
}
