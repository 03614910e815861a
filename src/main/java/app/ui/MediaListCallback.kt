/*
 * Turns results from dialogs and loaders into fragment actions. Delete requests become a
 * confirmation over one or more songs, while loaded lists either refresh the main song adapter
 * (type 5) or are grouped into albums or artists for the top section adapter (other types). All
 * paths work on the fragment's shared state: binding, tabType, songAdapter, songs2 and
 * topSectionAdapter. MediaActionHandler creates types 0 to 4 for its dialogs, and PlaylistLoader
 * creates type 6.
 */
package app.ui

import androidx.recyclerview.widget.AdapterListUpdateCallback
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import helpers.CurrentSongHolder
import app.media3.AppPrefs
import app.ui.binding.FragmentMediaBinding
import app.ui.list.MediaDiffCallback
import app.media.MediaComparator
import helpers.visible
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Song

/**
 * type picks the handling: 0 asks to delete one song, 1 to 4 ask to delete the songs collected from
 * the value, and 5 or anything else treat the value as a loaded list.
 */
internal class MediaListCallback(private val fragment: SongListFragment, private val type: Int) : (Any?) -> Unit {
    private val binding: FragmentMediaBinding
        get() = fragment.binding!! as FragmentMediaBinding

    override fun invoke(value: Any?) {
        when (type) {
            0 -> fragment.showDeleteConfirmation(listOf(value as Song))
            1, 2, 3, 4 -> onValueChanged(value)
            5 -> onSongsLoaded(value as List<Any?>?)
            else -> onSongsLoaded(value as List<Any?>?)
        }
    }

    private fun onValueChanged(data: Any?) {
        // data must be non-null; the fragment's collectSongs turns the folder, album, artist or
        // genre into the list of songs to confirm.
        fragment.showDeleteConfirmation(SongListFragment.collectSongs(fragment, data!!))
    }

    private fun onSongsLoaded(items: List<Any?>?) {
        when (type) {
            5 -> {
                // Any pull-to-refresh spinner is stopped before the result is shown, whether or
                // not the list is empty.
                if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false

                items?.takeIf { it.isNotEmpty() }?.let { list ->
                    // Rebuild the cached song list when the playing song is among the results.
                    if (fragment.tabType == 2 && list.firstOrNull() is Song) {
                        // The current song is read again for each item; with no current song the
                        // count is 0 and songs2 is left untouched.
                        val count = list.count {
                            val playing = CurrentSongHolder.get()
                            playing != null && (it as Song).songId == playing.songId
                        }
                        if (count > 0) {
                            fragment.songs2.clear()
                            // filter is used only for its side effect of appending each item to
                            // songs2 in result order; its returned list is discarded, and every
                            // item must be a Song or the cast throws.
                            list.filter { fragment.songs2.add(it as Song) }
                        }
                    }

                    // Update RecyclerView adapter directly
                    val adapter = fragment.songAdapter!!
                    // The diff is computed before the adapter's fields are replaced, so it
                    // compares the adapter's previous items with the new list; oldIndex comes from
                    // preferences and newIndex from the adapter's current sortType.
                    val oldItems = adapter.items
                    val oldIndex = AppPrefs.getColorIndex()
                    val newIndex = adapter.sortType

                    val diff = DiffUtil.calculateDiff(MediaDiffCallback(oldItems, list, oldIndex, newIndex))
                    adapter.items = list
                    adapter.songs = list.filterIsInstance<Song>().toMutableList()
                    // sortType is then set to the stored color index, which becomes the value the
                    // next load passes into its diff.
                    adapter.sortType = AppPrefs.getColorIndex()

                    diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                    // The whole adapter is redrawn as well, after the diff's item-level updates
                    // have been dispatched.
                    fragment.songAdapter!!.notifyDataSetChanged()

                    binding.rvMedia.visible()
                    binding.clEmpty.visibility = View.GONE
                } ?: run {
                    // A null or empty list hides the list and shows the empty-state container
                    // instead.
                    binding.rvMedia.visibility = View.GONE
                    binding.clEmpty.visible()
                }
            }
            else -> {
                // isAdded is checked first, so requireActivity is only reached while the fragment
                // is attached; results arriving otherwise are dropped.
                if (fragment.isAdded && !fragment.requireActivity().isDestroyed) {
                    items?.takeIf { it.isNotEmpty() }?.let { list ->
                        if (fragment.tabType == 4) {
                            // Songs are sorted, then grouped by albumName; groupBy keeps
                            // first-appearance order, so sorted albums A, B, A give album A with
                            // two songs and album B with one. Each album takes its id and
                            // thumbnail from its first song, falling back to 0 and "".
                            val albums = mutableListOf<Album>()
                            (list as List<Song>).sortedWith(MediaComparator(1))
                                .groupBy { it.albumName }
                                .map { group ->
                                    Album(
                                        group.value.firstOrNull()?.albumId ?: 0L,
                                        false,
                                        group.key,
                                        group.value.firstOrNull()?.thumbnail ?: "",
                                        group.value
                                    )
                                }.let(albums::addAll)
                            // When topSectionAdapter is null the albums are built but delivered
                            // nowhere.
                            fragment.topSectionAdapter?.setData(fragment.tabType, albums)
                        } else if (fragment.tabType == 5) {
                            // Songs are grouped by artistName, then each artist's songs are
                            // grouped again by albumName to form its albums, with a null album
                            // name becoming "". Tab values other than 4 and 5 build nothing.
                            val artists = mutableListOf<Artist>()
                            (list as List<Song>).sortedWith(MediaComparator(2))
                                .groupBy { it.artistName }
                                .map { group ->
                                    val albums = group.value.groupBy { it.albumName }.map { album ->
                                        Album(
                                            album.value.firstOrNull()?.albumId ?: 0L,
                                            false,
                                            album.key ?: "",
                                            album.value.firstOrNull()?.thumbnail ?: "",
                                            album.value.toList()
                                        )
                                    }
                                    // Each artist takes its id and icon from its first song,
                                    // falling back to 0 and "".
                                    artists.add(
                                        Artist(
                                            group.value.firstOrNull()?.artistId ?: 0L,
                                            false,
                                            group.key,
                                            group.value.firstOrNull()?.artistIcon ?: "",
                                            albums
                                        )
                                    )
                                }
                            fragment.topSectionAdapter?.setData(fragment.tabType, artists)
                        }
                    }
                }
            }
        }
    }
}
