package app.textwatch

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.widget.SearchView
import app.dialog.EditTitleDialog
import app.databinding.RenameDialogBinding
import app.ui.media.SearchFragment
import app.ui.media.SearchTabFragment
import com.oblator.mp3musicplayer.bean.MediaItem
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.bean.Video
import com.oblator.mp3musicplayer.playlist.SelectMediaItemsActivity
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import com.oblator.mp3musicplayer.search.SearchActivity
import com.oblator.mp3musicplayer.video.SelectVideoActivity
import regex.RegexMatcher

/**
 * The kind picks the target: 0 needs a QueryTextListener (a search box's query listener) and any
 * other value needs an EditTitleDialog. A mismatched target fails with ClassCastException at the
 * cast.
 */
class SearchTextWatcher(
    val kind: Int,
    val target: Any,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Only kind 0 reacts while the text is changing. Every other kind waits for afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // The SearchView updates its own buttons and calls its QueryTextListener only when
                // the text differs from the last text seen; that listener runs this kind. The s!!
                // below throws if s is null.
                run {
                    val listener = target as QueryTextListener
                    val owner = listener.q
                    val query = s!!.toString()
                    // Filters the owner's list by the new query, or restores it when the query is empty
                    when (listener.i) {
                        0 -> {
                            val activity = owner as SelectMediaItemsActivity
                            // An empty query hands back the complete stored list instead of
                            // running the matcher.
                            if (query.isNotEmpty()) {
                                activity.adapter.updateItems(
                                    (activity.viewModel?.items?.value as List<MediaItem>? ?: emptyList()).filterTo(ArrayList<MediaItem>()) {
                                        RegexMatcher.matches(it.name, query)
                                    }
                                )
                            } else {
                                activity.adapter.updateItems(activity.viewModel?.items?.value as List<MediaItem>? ?: emptyList())
                            }
                        }
                        1 -> {
                            val activity = owner as SelectSongsActivity
                            if (query.isNotEmpty()) {
                                activity.getAdapter().submitList(
                                    activity.selectedSongs.filterTo(ArrayList<Song>()) {
                                        RegexMatcher.matches(it.displayName, query)
                                    }
                                )
                            } else {
                                activity.getAdapter().submitList(ArrayList(activity.selectedSongs))
                            }
                        }
                        2 -> {
                            // Case 3 follows the same steps. A non-empty query is stored and
                            // searched. An empty query resets query, empties every result fragment
                            // and shows the current tab again.
                            val activity = owner as SearchActivity
                            if (query.isNotEmpty()) {
                                activity.query = query
                                activity.search()
                            } else {
                                activity.query = ""
                                for (fragment in activity.fragments) {
                                    // Every entry in fragments must be a SearchTabFragment, or the
                                    // cast throws.
                                    val searchFragment = fragment as SearchTabFragment
                                    // Fragments that are not added are skipped, so clearSongs
                                    // only reaches attached fragments.
                                    if (searchFragment.isAdded) {
                                        searchFragment.clearSongs()
                                    }
                                }
                                activity.updateAdVisibility(activity.getFragment(activity.selectedTab))
                            }
                        }
                        3 -> {
                            val tabs = owner as SearchFragment
                            if (query.isNotEmpty()) {
                                tabs.query = query
                                tabs.runSearch()
                            } else {
                                tabs.query = ""
                                for (fragment in tabs.fragments) {
                                    val searchFragment = fragment as SearchTabFragment
                                    if (searchFragment.isAdded) {
                                        searchFragment.clearSongs()
                                    }
                                }
                                tabs.updateAdVisibility(tabs.getTabFragment(tabs.selectedTab))
                            }
                        }
                        else -> {
                            val activity = owner as SelectVideoActivity
                            if (query.isNotEmpty()) {
                                // adapter is nullable, and the !! throws if the text changes
                                // before the adapter is set.
                                activity.adapter!!.updateVideos(
                                    activity.selectedVideos.filterTo(ArrayList<Video>()) {
                                        RegexMatcher.matches(it.displayName, query)
                                    }
                                )
                            } else {
                                activity.adapter!!.updateVideos(activity.selectedVideos)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> Unit
            else -> {
                val dlg = target as EditTitleDialog
                // Each edit clears isBusy before refreshControls, so the controls are refreshed
                // in the unlocked state.
                dlg.isBusy = false
                dlg.refreshControls()
                val b = dlg.binding as RenameDialogBinding
                // The counter shows the current length against 100. For example, 37 characters
                // gives "37/100", and a null Editable counts as 0.
                val n = (s?.length ?: 0).toString()
                b.tvCounter.text = "$n/100"
            }
        }
    }
}
