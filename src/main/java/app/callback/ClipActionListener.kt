package app.callback

import app.lyrics.LyricsFragment
import app.lyrics.LyricsTask

/**
 * Receives the text confirmed in the clipboard import sheet. Kind 10: the text becomes the lyrics
 * of the song being imported for (else the searched or current song), replacing any, and shows when
 * that song is current.
 */
class ClipActionListener(
    private val kind: Int,
    private val target: Any,
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            else -> {
                val fragment = target as LyricsFragment
                val song = fragment.importSong ?: fragment.searchSong ?: fragment.currentSong ?: return
                val lyrics = LyricsTask.lyricsOf(text)
                fragment.updateLyrics(song, lyrics, true)
                if (song === fragment.currentSong && fragment.isAdded) fragment.showLyrics(lyrics)
            }
        }
    }
}
