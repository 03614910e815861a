package app.lyrics

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.binding.FragmentLyricsBinding
import helpers.CoroutineHelpers.hideView
import helpers.CoroutineHelpers.showView

/**
 * Chrome client of the lyrics web search: the progress bar follows page loading and hides when the
 * page is done.
 */
class LyricsChromeClient(private val fragment: LyricsFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        val binding = fragment.binding as FragmentLyricsBinding? ?: return
        binding.progressBar.progress = newProgress
        if (newProgress >= 100) hideView(binding.progressBar) else showView(binding.progressBar)
    }
}
