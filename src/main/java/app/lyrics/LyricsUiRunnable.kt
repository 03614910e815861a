package app.lyrics

import app.task.UiTask
import app.ui.binding.FragmentLyricsBinding
import com.oblator.mp3musicplayer.bean.Lyrics
import com.oblator.mp3musicplayer.bean.Song

/**
 * Applies a lyrics lookup outcome on the UI thread. Kind 0: nothing was found, the "no lyrics"
 * prompt shows; 1 and 2: the song's (new) lyrics show; 3: the song has none stored, so they are
 * searched online by its title and artist. Outcomes for a song that is no longer current are
 * dropped (a found result is already stored on the song).
 */
class LyricsUiRunnable(
    private val fragment: LyricsFragment,
    private val song: Song,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val binding = fragment.binding as FragmentLyricsBinding? ?: return
        if (!fragment.isAdded || song !== fragment.currentSong) return
        when (kind) {
            // The page shows empty lyrics: the "no lyrics" prompt with its search and import buttons.
            0 -> UiTask(fragment, 27, Lyrics()).run()
            3 -> fragment.searchLyricsOnline(song, song.displayName, song.artistName, false)
            else -> fragment.showLyrics(song.lyrics)
        }
    }
}
