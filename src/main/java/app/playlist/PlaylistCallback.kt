/*
 * A single callback type serves the playlist screen, and kind picks the behaviour. List-update
 * kinds write the songs into activity.items, the adapter and the share task, then show either the
 * list or the empty view. Kinds 2, 3 and 4, and the sort change, reload the cover only when the
 * first song's hash differs from activity.coverHash, and then store the new hash. Kind 8 builds a
 * dialog whose remove and delete actions are new instances of kinds 6 and 7. The sort-change
 * branch re-sorts activity.items, so it relies on an earlier list update having filled them.
 */
package app.playlist

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.common.PopupDismissListener
import app.dialog.SongMoreDialog
import app.media.data.MediaDaos
import app.media3.AppPrefs
import app.media3.ArtworkLoader
import app.media3.SortComparator
import helpers.visible
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.playlist.PlaylistActivity
import kotlinx.coroutines.launch

/**
 * Callbacks used by [PlaylistActivity]; [kind] selects the behaviour:
 *   0, 2, 4 — song list update
 *   1, 3    — song list update sorted by the stored sort type (3 also fills the album header)
 *   5       — more menu popup
 *   6       — remove a song from the playlist
 *   7       — delete the song from the device
 *   8       — song "show more" dialog
 *   other   — playlist sort type change
 */
class PlaylistCallback(
    private val activity: PlaylistActivity,
    private val kind: Int
) : Function1<Any, Unit> {
    /**
     * The type of p1 depends on kind: a Song for 6 to 8, a List<Song> for 0 to 4, a View for 5,
     * and a Number otherwise. An argument of another type fails at the cast.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            6 -> {
                val song = p1 as Song
                // Removal is a suspend call, so it runs in the activity's lifecycleScope and is
                // cancelled if the activity is destroyed.
                activity.lifecycleScope.launch { activity.removeFromPlaylist(song) }
            }
            7 -> activity.confirmDelete(listOf(p1 as Song))
            8 -> {
                val song = p1 as Song
                // Removal is offered only for playlists of type 4 or 5. A null playlist counts as
                // not removable.
                val isRemovable = activity.playlist?.let { it.type == 4 || it.type == 5 } ?: false
                // The dialog's remove and delete actions are fresh callbacks of kinds 6 and 7,
                // bound to this same activity.
                SongMoreDialog(song, isRemovable, null, null, null,
                    PlaylistCallback(activity, 6), PlaylistCallback(activity, 7)).show(activity.supportFragmentManager, "show more")
            }
            0 -> {
                val songs = p1 as List<Song>
                if (songs.isNotEmpty()) {
                    // A copy is taken. items gets the elements through addAll, while the copy
                    // itself is shared by the adapter and the share task.
                    val songList = songs.toMutableList()
                    activity.items.clear()
                    activity.items.addAll(songList)
                    activity.adapter.submitList(songList)
                    activity.shareTask?.updateSongs(songList)
                    activity.binding.rvPlaylist.visible()
                    activity.binding.clEmpty.visibility = View.GONE
                } else {
                    // An empty list clears items, the adapter and the share task, and swaps to the
                    // empty view.
                    activity.items.clear()
                    activity.adapter.submitList(emptyList<Song>())
                    activity.shareTask?.updateSongs(emptyList<Song>())
                    activity.binding.rvPlaylist.visibility = View.GONE
                    activity.binding.clEmpty.visible()
                }
            }
            1 -> {
                val songs = p1 as List<Song>
                if (songs.isNotEmpty()) {
                    // The sort type is read from the "BASE_KEY14" preference, and 11 is used when
                    // nothing is stored.
                    val sorted = ArtworkLoader.sortSongs(AppPrefs.prefs.getInt("BASE_KEY14", 11), songs) as List<Song>
                    activity.items.clear()
                    activity.items.addAll(sorted)
                    activity.adapter.submitList(sorted)
                    activity.shareTask?.updateSongs(sorted)
                    activity.binding.rvPlaylist.visible()
                    activity.binding.clEmpty.visibility = View.GONE
                    // Kind 1 reloads the cover on every non-empty update, without the coverHash
                    // check used by the other kinds, and it leaves coverHash unchanged.
                    ArtworkLoader.loadSongThumbnail(
                        activity, sorted[0], R.drawable.bg_default_playlist,
                        activity.binding.ivBackground, activity.gradientDrawable, activity.binding.ivCover
                    )
                } else {
                    // Unlike kind 0, an empty list leaves items, the adapter and the share task
                    // holding their old songs; only the visibility changes.
                    activity.binding.rvPlaylist.visibility = View.GONE
                    activity.binding.clEmpty.visible()
                }
            }
            2 -> {
                val songs = p1 as List<Song>
                if (songs.isNotEmpty()) {
                    val songList = songs.toMutableList()
                    activity.items.clear()
                    activity.items.addAll(songList)
                    activity.adapter.submitList(songList)
                    activity.shareTask?.updateSongs(songList)
                    activity.binding.rvPlaylist.visible()
                    activity.binding.clEmpty.visibility = View.GONE
                    // For example, with coverHash 42 and a first song hashing to 42, nothing is
                    // reloaded. If the first song changes to one hashing to 57, the cover loads
                    // and coverHash becomes 57.
                    if ((songList[0].hasHCodeForAdapter()) != activity.coverHash) {
                        ArtworkLoader.loadSongThumbnail(
                            activity, songList[0], R.drawable.bg_default_playlist,
                            activity.binding.ivBackground, activity.gradientDrawable, activity.binding.ivCover
                        )
                        activity.coverHash = songList[0].hasHCodeForAdapter()
                    }
                } else {
                    activity.binding.rvPlaylist.visibility = View.GONE
                    activity.binding.clEmpty.visible()
                }
            }
            3 -> {
                val songs = p1 as List<Song>
                if (songs.isNotEmpty()) {
                    // Kind 3 reads its sort type from "BASE_KEY17", a different key from kind 1;
                    // both default to 11.
                    val sorted = ArtworkLoader.sortSongs(AppPrefs.prefs.getInt("BASE_KEY17", 11), songs) as List<Song>
                    activity.items.clear()
                    activity.items.addAll(sorted)
                    // Albums are grouped from the unsorted songs by albumName, and each takes the
                    // albumId of its first song. For example, songs A(X), B(Y), C(X) give album X
                    // with [A, C] and album Y with [B]. These are then ordered by
                    // SortComparator(16).
                    val albums = songs.groupBy { it.albumName }.map { (name, subSongs) ->
                        Album(subSongs.firstOrNull()?.albumId ?: 0L, name = name, songs = subSongs)
                    }.sortedWith(SortComparator(16))
                    if ((sorted[0].hasHCodeForAdapter()) != activity.coverHash) {
                        ArtworkLoader.loadSongThumbnail(
                            activity, sorted[0], R.drawable.bg_default_playlist,
                            activity.binding.ivBackground, activity.gradientDrawable, activity.binding.ivCover
                        )
                        activity.coverHash = sorted[0].hasHCodeForAdapter()
                    }
                    // The header is filled only when headerAdapter is non-null; the song list is
                    // submitted either way.
                    activity.headerAdapter?.setData(6, albums)
                    activity.adapter.submitList(sorted)
                    activity.shareTask?.updateSongs(sorted)
                    activity.binding.rvPlaylist.visible()
                    activity.binding.clEmpty.visibility = View.GONE
                } else {
                    activity.binding.rvPlaylist.visibility = View.GONE
                    activity.binding.clEmpty.visible()
                }
            }
            4 -> {
                val songs = p1 as List<Song>
                if (songs.isNotEmpty()) {
                    // No sorting is applied here, so songs keep the order in which they were
                    // delivered.
                    val sorted = songs.toMutableList()
                    activity.items.clear()
                    activity.items.addAll(sorted)
                    if ((sorted[0].hasHCodeForAdapter()) != activity.coverHash) {
                        ArtworkLoader.loadSongThumbnail(
                            activity, sorted[0], R.drawable.bg_default_playlist,
                            activity.binding.ivBackground, activity.gradientDrawable, activity.binding.ivCover
                        )
                        activity.coverHash = sorted[0].hasHCodeForAdapter()
                    }
                    activity.adapter.submitList(sorted)
                    activity.shareTask?.updateSongs(sorted)
                    activity.binding.rvPlaylist.visible()
                    activity.binding.clEmpty.visibility = View.GONE
                } else {
                    // As in kinds 1 to 3, an empty list only swaps visibility and keeps the
                    // previous items and adapter contents.
                    activity.binding.rvPlaylist.visibility = View.GONE
                    activity.binding.clEmpty.visible()
                }
            }
            5 -> {
                val view = p1 as View
                // The popup is anchored to the clicked view, and its item clicks go to
                // MoreMenuClickListener for this activity.
                val popup = PopupMenu(activity, view)
                popup.menuInflater.inflate(R.menu.select_more_menu, popup.menu)
                popup.setOnMenuItemClickListener(MoreMenuClickListener(activity))
                popup.setOnDismissListener(PopupDismissListener(11))
                popup.show()
            }
            else -> { // sort type change
                // Every kind not matched above lands here.
                val sortType = (p1 as Number).toInt()
                activity.playlist?.let {
                    // Saving the sort type runs asynchronously. The on-screen re-sort below does
                    // not wait for it, and it still happens when playlist is null.
                    activity.lifecycleScope.launch { MediaDaos.updatePlaylistSortType(it, sortType) }
                }
                // Sorting uses the sortType received above. The list is re-sorted from
                // activity.items, whose own order is left as it was.
                val sorted = ArtworkLoader.sortSongs(sortType, activity.items) as List<Song>
                // The emptiness check is needed here because activity.items may be empty, while
                // the list-update branches check before indexing.
                if (sorted.isNotEmpty() && (sorted[0].hasHCodeForAdapter()) != activity.coverHash) {
                    ArtworkLoader.loadSongThumbnail(
                        activity, sorted[0], R.drawable.bg_default_playlist,
                        activity.binding.ivBackground, activity.gradientDrawable, activity.binding.ivCover
                    )
                    activity.coverHash = sorted[0].hasHCodeForAdapter()
                }
                // List and empty-view visibility is not touched here, so it keeps the state set by
                // the last list update.
                activity.adapter.submitList(sorted)
                activity.shareTask?.updateSongs(sorted)
            }
        }
    }
}
