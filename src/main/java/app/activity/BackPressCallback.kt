package app.activity

import androidx.activity.OnBackPressedCallback
import app.lyrics.LyricsFragment
import app.ui.binding.FragmentLyricsBinding
import helpers.CoroutineHelpers.hideView

/**
 * Back handling of a screen, by kind. Kind 2 (lyrics page): back goes back in the lyrics web
 * search, or closes it; with the web search closed, back goes on to the activity.
 */
class BackPressCallback(
    private val kind: Int,
    private val target: Any,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            else -> {
                val fragment = target as LyricsFragment
                val binding = fragment.binding as FragmentLyricsBinding?
                if (binding != null && binding.lrcWebSearchView.visibility == android.view.View.VISIBLE) {
                    if (binding.webLrcSearch.canGoBack()) {
                        binding.webLrcSearch.goBack()
                    } else {
                        hideView(binding.lrcWebSearchView)
                        fragment.setPagerSwipeEnabled(true)
                    }
                } else {
                    isEnabled = false
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
    }
}
