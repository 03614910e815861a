/*
 * Runnable that puts loaded lyrics onto a LyricsFragment's page. It stores the lyrics on the
 * fragment, clears its loading flag and hides the spinner, wires the edit, search and import
 * buttons, then shows either the no-lyrics prompt, the synced LRC view or the plain text view.
 */
package app.task

import app.lyrics.LyricsClickListener
import app.lyrics.LyricsFragment
import app.lyrics.LyricsTapCallback
import app.ui.binding.FragmentLyricsBinding
import app.ui.list.ItemClickListener
import com.oblator.mp3musicplayer.bean.Lyrics
import helpers.CoroutineHelpers.hideView
import helpers.CoroutineHelpers.showView

/**
 * UI-thread work posted by screens. Kind 27 shows a song's lyrics on the lyrics page: "LRC"
 * lyrics in the synced view (following the player position), other text in the plain text view,
 * and the "no lyrics" prompt for empty ones.
 */
class UiTask(
    private val target: Any,
    private val kind: Int,
    private val arg: Any?,
) : Runnable {
    override fun run() {
        // The only branch is else, so every kind takes this path and casts target and arg.
        when (kind) {
            else -> {
                val fragment = target as LyricsFragment
                val lyrics = arg as Lyrics
                // A null binding means the fragment's view is gone, so the lyrics are neither
                // stored nor shown.
                val binding = fragment.binding as FragmentLyricsBinding? ?: return
                fragment.currentLyrics = lyrics
                fragment.lyricsLoading = false
                hideView(binding.loadingLyricsView)
                // The buttons are wired before the empty check, so edit, search and import still
                // work when there are no lyrics.
                binding.lyricsEdit.setOnClickListener(ItemClickListener(fragment, 8, lyrics))
                binding.lyricsSearchMore.setOnClickListener(LyricsClickListener(fragment, 5))
                binding.btnSearchOnline.setOnClickListener(LyricsClickListener(fragment, 1))
                binding.btnImportFromLocal.setOnClickListener(LyricsClickListener(fragment, 4))
                // Whitespace-only text counts as empty, as does the EMPTY type.
                if (lyrics.type == "EMPTY" || lyrics.lyrics.isBlank()) {
                    hideView(binding.lrvContainer)
                    showView(binding.noLrcPrompt)
                    return
                }
                hideView(binding.noLrcPrompt)
                showView(binding.lrvContainer)
                if (lyrics.type == "LRC") {
                    hideView(binding.lrcRawTextView)
                    showView(binding.lrcView)
                    binding.lrcView.setListener(LyricsTapCallback(fragment))
                    binding.lrcView.loadLrc(lyrics.lyrics)
                    // Starts the synced view at the player's position, or at 0 when there is no
                    // player.
                    binding.lrcView.updateTime(fragment.mediaControllerManager.player?.currentPosition ?: 0L)
                } else {
                    hideView(binding.lrcView)
                    showView(binding.lrcRawTextView)
                    binding.lrcRawTextView.setText(lyrics.lyrics)
                }
            }
        }
    }
}
