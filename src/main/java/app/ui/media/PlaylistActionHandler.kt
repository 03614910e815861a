package app.ui.media

import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.bean.Video
import helpers.MediaControllerProvider

/**
 * Callbacks of the more dialogs a search tab opens, told apart by kind: 0 (artist) and 4 (album)
 * ask to delete the songs collected from an Album/Artist value (any other value, such as a picked
 * cover path, only redraws the results), 1 asks to delete one song, 2 redraws the results, 3 plays
 * the video.
 */
internal class PlaylistActionHandler(
    private val fragment: SearchTabFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> fragment.showDeleteConfirmation(listOf(value as Song))
            2 -> fragment.adapter?.notifyDataSetChanged()
            3 -> MediaControllerProvider.start(fragment.requireActivity(), (value as Video).videoId, true)
            else -> {
                val songs = fragment.collectSongs(value)
                if (songs.isNotEmpty()) fragment.showDeleteConfirmation(songs) else fragment.adapter?.notifyDataSetChanged()
            }
        }
    }
}
