package app.textwatch

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.widget.SearchView
import app.dialog.EditTitleDialog
import app.ui.binding.EditTitleBinding
import app.ui.media.SearchFragment
import app.ui.media.SearchTabFragment
import com.google.android.gms.internal.ads.ha_2
import com.oblator.mp3musicplayer.bean.MediaItem
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.bean.Video
import com.oblator.mp3musicplayer.playlist.SelectMediaItemsActivity
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import com.oblator.mp3musicplayer.search.SearchActivity
import com.oblator.mp3musicplayer.video.SelectVideoActivity
import regex.RegexMatcher

/**
 * The kind picks the target: 0 needs a SearchView and any other value needs an EditTitleDialog. A
 * mismatched target fails with ClassCastException at the cast.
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
                val searchView = target as SearchView
                searchView.J0 = searchView.b0.text
                val empty = TextUtils.isEmpty(searchView.J0)
                searchView.x(!empty)
                // The voice button is shown only when enabled, expanded and the query is empty
                var visibility = 8
                if (searchView.H0 && !searchView.A0 && empty) {
                    searchView.g0.visibility = 8
                    visibility = 0
                }
                searchView.i0.visibility = visibility
                searchView.t()
                searchView.w()
                // I0 is rewritten from s after every change, so the list is filtered only when w0
                // is set and the text differs from the last text seen. The s!! here and below
                // throws if s is null.
                if (searchView.w0 != null && !TextUtils.equals(s, searchView.I0)) {
                    val listener = searchView.w0 as ha_2
                    val owner = listener.q
                    val query = s!!.toString()
                    // Filters the owner's list by the new query, or restores it when the query is empty
                    when (listener.i) {
                        0 -> {
                            val activity = owner as SelectMediaItemsActivity
                            // An empty query hands back the complete stored list instead of
                            // running the matcher.
                            if (query.isNotEmpty()) {
                                activity.listAdapter().setItems(
                                    activity.allItems.filterTo(ArrayList<MediaItem>()) {
                                        RegexMatcher.matches(it.name, query)
                                    }
                                )
                            } else {
                                activity.listAdapter().setItems(activity.allItems)
                            }
                        }
                        1 -> {
                            val activity = owner as SelectSongsActivity
                            if (query.isNotEmpty()) {
                                activity.listAdapter().setItems(
                                    activity.allSongs.filterTo(ArrayList<Song>()) {
                                        RegexMatcher.matches(it.displayName, query)
                                    }
                                )
                            } else {
                                activity.listAdapter().setItems(activity.allSongs)
                            }
                        }
                        2 -> {
                            // Case 3 follows the same steps. A non-empty query is stored and
                            // searched. An empty query resets query, empties every result fragment
                            // and shows the current tab again.
                            val activity = owner as SearchActivity
                            if (query.isNotEmpty()) {
                                activity.query = query
                                activity.runSearch()
                            } else {
                                activity.query = ""
                                for (fragment in activity.fragments) {
                                    // Every entry in fragments must be a SearchFragment, or the
                                    // cast throws.
                                    val searchFragment = fragment as SearchFragment
                                    // Fragments that are not added are skipped, so clearResults
                                    // only reaches attached fragments.
                                    if (searchFragment.isAdded) {
                                        searchFragment.clearResults()
                                    }
                                }
                                activity.showTab(activity.tabFragment(activity.currentTab))
                            }
                        }
                        3 -> {
                            val tabs = owner as SearchTabFragment
                            if (query.isNotEmpty()) {
                                tabs.query = query
                                tabs.runSearch()
                            } else {
                                tabs.query = ""
                                for (fragment in tabs.fragments) {
                                    val searchFragment = fragment as SearchFragment
                                    if (searchFragment.isAdded) {
                                        searchFragment.clearResults()
                                    }
                                }
                                tabs.showTab(tabs.tabFragment(tabs.currentTab))
                            }
                        }
                        else -> {
                            val activity = owner as SelectVideoActivity
                            if (query.isNotEmpty()) {
                                // videoAdapter is nullable, and the !! throws if the text changes
                                // before the adapter is set.
                                activity.videoAdapter!!.setItems(
                                    activity.allVideos.filterTo(ArrayList<Video>()) {
                                        RegexMatcher.matches(it.displayName, query)
                                    }
                                )
                            } else {
                                activity.videoAdapter!!.setItems(activity.allVideos)
                            }
                        }
                    }
                }
                searchView.I0 = s!!.toString()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> Unit
            else -> {
                val dlg = target as EditTitleDialog
                // Each edit clears isLocked before refreshControls, so the controls are refreshed
                // in the unlocked state.
                dlg.isLocked = false
                dlg.refreshControls()
                val b = dlg.binding as EditTitleBinding
                // The counter shows the current length against 100. For example, 37 characters
                // gives "37/100", and a null Editable counts as 0.
                val n = (s?.length ?: 0).toString()
                b.counterView.text = "$n/100"
            }
        }
    }
}
