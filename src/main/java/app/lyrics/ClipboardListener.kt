package app.lyrics

import android.content.ClipboardManager
import android.view.View
import app.ui.binding.FragmentLyricsBinding

/**
 * Watches the clipboard while the lyrics web search is open: text the user copies there is offered
 * for import as the lyrics of the song the search was started for. The listener removes itself once
 * the fragment is gone.
 */
class ClipboardListener(
    private val clipboard: ClipboardManager,
    private val fragment: LyricsFragment,
) : ClipboardManager.OnPrimaryClipChangedListener {
    override fun onPrimaryClipChanged() {
        val binding = fragment.binding as FragmentLyricsBinding?
        if (!fragment.isAdded || binding == null) {
            clipboard.removePrimaryClipChangedListener(this)
            return
        }
        if (binding.lrcWebSearchView.visibility != View.VISIBLE) return
        val clip = clipboard.primaryClip ?: return
        if (clip.itemCount == 0) return
        val text = clip.getItemAt(0).coerceToText(fragment.requireContext())?.toString()
        if (text.isNullOrBlank()) return
        fragment.importSong = fragment.searchSong
        fragment.showClipImportDialog(text)
    }
}
