package app.lyrics

import app.ui.binding.FragmentLyricsBinding
import com.oblator.mp3musicplayer.bean.Song
import helpers.CoroutineHelpers.hideView
import helpers.CoroutineHelpers.showView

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
            0 -> {
                fragment.lyricsLoading = false
                hideView(binding.loadingLyricsView)
                hideView(binding.lrvContainer)
                showView(binding.noLrcPrompt)
            }
            3 -> fragment.searchLyricsOnline(song, song.displayName, song.artistName, false)
            else -> fragment.showLyrics(song.lyrics)
        }
    }
}
