package app.ui.media

import androidx.appcompat.widget.SearchView
import com.oblator.mp3musicplayer.bean.MediaItem
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.playlist.SelectMediaItemsActivity
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import regex.RegexMatcher

/**
 * Search box listener of the selection and search screens; [kind] tells the owner: 0 a
 * SelectMediaItemsActivity, 1 a SelectSongsActivity (both filter their loaded list by name; an
 * empty query shows the whole list again), 3 a SearchFragment (searches the library; an empty
 * query clears the result pages).
 */
internal class QueryTextListener(private val kind: Int, private val owner: Any) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean = false

    override fun onQueryTextChange(newText: String): Boolean {
        val query = newText
        when (kind) {
            0 -> {
                val activity = owner as SelectMediaItemsActivity
                val allItems = activity.viewModel?.items?.value as List<MediaItem>? ?: return true
                if (query.isNotEmpty()) {
                    activity.adapter.updateItems(allItems.filterTo(ArrayList<MediaItem>()) {
                        RegexMatcher.matches(it.name, query)
                    })
                } else {
                    activity.adapter.updateItems(allItems)
                }
            }
            1 -> {
                val activity = owner as SelectSongsActivity
                val allSongs = activity.selectedSongs
                if (query.isNotEmpty()) {
                    activity.getAdapter().submitList(allSongs.filterTo(ArrayList<Song>()) {
                        RegexMatcher.matches(it.displayName, query)
                    })
                } else {
                    activity.getAdapter().submitList(ArrayList(allSongs))
                }
            }
            else -> {
                val fragment = owner as SearchFragment
                if (query.isNotEmpty()) {
                    fragment.query = query
                    fragment.runSearch()
                } else {
                    fragment.query = ""
                    for (page in fragment.fragments) {
                        // Pages that are not added have no views to clear.
                        if (page.isAdded) {
                            page.clearSongs()
                        }
                    }
                }
            }
        }
        return true
    }
}
