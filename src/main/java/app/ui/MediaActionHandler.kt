/*
 * Routes list item actions for SongListFragment. A handler of type 0 reads value as an action code
 * and opens a more-options dialog for the data item, passing a MediaListCallback so that a delete
 * choice returns to the fragment for confirmation. Any other handler type treats value as a
 * display code, toggles the index bar and reloads the current tab through the view model.
 */
package app.ui

import app.dialog.HeaderFragment
import app.dialog.SongMoreDialog
import app.ui.binding.FragmentMediaBinding
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Folder
import com.oblator.mp3musicplayer.bean.Genres
import com.oblator.mp3musicplayer.bean.Song

internal class MediaActionHandler(private val fragment: SongListFragment, private val type: Int) : (Any?, Any?) -> Unit {
    /**
     * Read anew at each use; throws if the fragment has no binding or it is not a
     * FragmentMediaBinding.
     */
    private val binding: FragmentMediaBinding
        get() = fragment.binding!! as FragmentMediaBinding

    override fun invoke(value: Any?, data: Any?) {
        when (type) {
            // value must be an Int. Code 3, for example, casts data to Album and wires callback
            // type 2; codes outside 1 to 5 do nothing.
            0 -> when (value as Int) {
                1 -> SongMoreDialog(song = data as Song, onDelete = MediaListCallback(fragment, 0)).show(fragment.childFragmentManager, "show song more")
                2 -> HeaderFragment(data as Folder, null, MediaListCallback(fragment, 1)).show(fragment.childFragmentManager, "show folder more")
                3 -> HeaderFragment(data as Album, null, MediaListCallback(fragment, 2)).show(fragment.childFragmentManager, "show album more")
                4 -> HeaderFragment(data as Artist, null, MediaListCallback(fragment, 3)).show(fragment.childFragmentManager, "show artist more")
                5 -> HeaderFragment(data as Genres, null, MediaListCallback(fragment, 4)).show(fragment.childFragmentManager, "show genre more")
            }
            else -> {
                // The index bar shows only on the songs tab for codes 11, 12, 15 and 16, then the
                // current tab is reloaded.
                binding.rvMedia.setIndexBarVisibility(fragment.tabType == 2 && (value as Int).let { type ->
                    type == 11 || type == 12 || type == 15 || type == 16
                })
                fragment.viewModel!!.loadSongs(fragment.tabType)
            }
        }
    }
}
