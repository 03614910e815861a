/*
 * Fills the activity's selectedSongs from loaded data, removes the songs passed in, and submits a
 * copy to the adapter. Index 0 or 1 expects a song list. Any other index expects a
 * PlaylistWithSong, and data of another type fails the cast.
 */
package app.playlist

import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.PlaylistWithSong
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import helpers.CoroutineHelpers
import app.ui.binding.SelectSongsActivityBinding
import app.playlist.SongIdExtractor.Companion.SONG_ID_5

/**
 * Fills the activity's song list from the loaded data, leaving out the given songs
 */
class SongSelectionUpdater(
    private val activity: SelectSongsActivity,
    private val songs: List<Song>,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Index 0 and index 1 take the song-list path; all other values take the playlist path.
        if (index == 0 || index == 1) {
            updateSongs(data as List<Song>)
        } else {
            updateFromPlaylistWithSong(data)
        }
    }

    fun updateSongs(data: List<Song>) {
        val selectedSongs = activity.selectedSongs
        if (index == 0) {
            // The comparison uses the unfiltered data. Unchanged data returns early, so nothing is
            // removed or submitted.
            if (CoroutineHelpers.isSameSelection(selectedSongs, data, SONG_ID_5)) return
            if (selectedSongs.isNotEmpty()) selectedSongs.clear()
            selectedSongs.addAll(data)
            val adapter = activity.getAdapter()
            // Each remove drops the first song equal to the given one.
            songs.forEach { song -> selectedSongs.remove(song) }
            adapter.submitList(selectedSongs.toList())
        } else {
            // Index 1 always replaces the list, then also refreshes the check-all icon.
            selectedSongs.clear()
            selectedSongs.addAll(data)
            songs.forEach { song -> selectedSongs.remove(song) }
            activity.getAdapter().submitList(selectedSongs.toList())
            val icon = if (activity.getAdapter().isAllSelected()) {
                R.drawable.ic_check_icon
            } else {
                R.drawable.ic_uncheck
            }
            (activity.binding as SelectSongsActivityBinding).ivCheckAll.setImageResource(icon)
        }
    }

    /**
     * Replaces the list with the playlist's songs, minus the given songs, and refreshes the
     * check-all icon.
     */
    private fun updateFromPlaylistWithSong(items: Any?) {
        val playlistWithSong = items as PlaylistWithSong
        val selectedSongs = activity.selectedSongs
        selectedSongs.clear()
        selectedSongs.addAll(playlistWithSong.songs)
        songs.forEach { song ->
            selectedSongs.remove(song)
        }
        activity.getAdapter().submitList(selectedSongs.toList())
        val icon = if (activity.getAdapter().isAllSelected()) {
            R.drawable.ic_check_icon
        } else {
            R.drawable.ic_uncheck
        }
        (activity.binding as SelectSongsActivityBinding).ivCheckAll.setImageResource(icon)
    }
}
