package app.lyrics

import android.view.View
import app.dialog.CallbackDialog
import app.ui.binding.FragmentLyricsBinding
import helpers.CoroutineHelpers.hideView

/**
 * Clicks of the lyrics page, by kind: 0 play/pause, 1 search lyrics online (search sheet),
 * 2 web view back, 3 close the web view, 4 import from a local file (tips first), 5 the "more"
 * sheet (web search or local import).
 */
class LyricsClickListener(
    private val fragment: LyricsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = fragment.binding as FragmentLyricsBinding? ?: return
        when (kind) {
            0 -> {
                val player = fragment.mediaControllerManager.player ?: return
                if (player.isPlaying) player.pause() else player.play()
            }
            1 -> fragment.currentSong?.let { fragment.showSearchDialog(it) }
            2 -> {
                if (binding.webLrcSearch.canGoBack()) {
                    binding.webLrcSearch.goBack()
                } else {
                    hideView(binding.lrcWebSearchView)
                    fragment.setPagerSwipeEnabled(true)
                }
            }
            3 -> {
                hideView(binding.lrcWebSearchView)
                fragment.setPagerSwipeEnabled(true)
            }
            4 -> LyricsFragmentAction(fragment, 2).invoke()
            else -> {
                if (fragment.currentSong == null) return
                // The sheet lists "import from local" first and "search online" second.
                CallbackDialog(LyricsFragmentAction(fragment, 2), LyricsFragmentAction(fragment, 0))
                    .show(fragment.childFragmentManager, "lyrics more")
            }
        }
    }
}
