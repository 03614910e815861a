/*
 * Handles clicks from the search tab by branching on the kind fixed at construction: it either
 * asks the fragment to confirm deleting songs or acts on a clicked video.
 */
package app.ui.media

import app.media3.LanguageCatalog
import helpers.MediaControllerProvider
import app.util.CoreUtils
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.bean.Video

/**
 * Kind 0 and unknown kinds ask to delete the songs collected from the input, and kind 1 a single
 * Song. Kinds 2 and 3 expect a Video.
 */
internal class VideoClickHandler(
    private val fragment: SearchTabFragment,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(input: Any) {
        when (kind) {
            0 -> {
                fragment.showDeleteConfirmation(fragment.collectSongs(input))
            }
            1 -> {
                fragment.showDeleteConfirmation(listOf(input as Song))
            }
            2, 3 -> playVideo(input as Video)
            else -> {
                fragment.showDeleteConfirmation(fragment.collectSongs(input))
            }
        }
    }

    /**
     * Kind 2 only hides the keyboard. Kind 3 first hands the adapter's videos, in list order, to
     * LanguageCatalog.defaults, then starts playback of the clicked video.
     */
    private fun playVideo(video: Video) {
        when (kind) {
            2 -> {
                CoreUtils.hideKeyboardFromFragment(fragment)
            }
            else -> {
                val items = fragment.adapter?.items
                val videos = items?.filterIsInstance<Video>()
                // If the fragment has no adapter, defaults keeps its previous value and playback
                // still starts.
                if (videos != null) {
                    LanguageCatalog.defaults = videos
                }
                val activity = fragment.requireActivity()
                MediaControllerProvider.playVideo(activity, video.videoId, true)
            }
        }
    }
}
