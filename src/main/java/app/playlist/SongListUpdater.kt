/*
 * Handles each song list delivered by the observer. It compares the new list with the activity's
 * selectedSongs, using a key chosen by mode. If they differ, it replaces the list with the sorted
 * data and submits it to the adapter.
 */
package app.playlist

import app.media3.AppPrefs
import app.media3.ArtworkLoader
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import helpers.CoroutineHelpers
import app.playlist.SongIdExtractor.Companion.SONG_ID_0
import app.playlist.SongIdExtractor.Companion.SONG_ID_1
import app.playlist.SongIdExtractor.Companion.SONG_ID_2
import app.playlist.SongIdExtractor.Companion.SONG_ID_3
import app.playlist.SongIdExtractor.Companion.SONG_ID_4

/**
 * Fills the activity's song list with the loaded songs, sorted by the saved order.
 */
class SongListUpdater(
    private val activity: SelectSongsActivity,
    private val mode: Int
) : (List<Song>) -> Unit {
    override fun invoke(data: List<Song>) {
        updateSongs(data)
    }

    fun updateSongs(data: List<Song>) {
        val current = activity.selectedSongs
        // Modes above 3 share SONG_ID_4.
        val keyOf = when (mode) {
            0 -> SONG_ID_0
            1 -> SONG_ID_1
            2 -> SONG_ID_2
            3 -> SONG_ID_3
            else -> SONG_ID_4
        }

        // An unchanged list returns early, so the current order and adapter contents stay as they
        // are.
        if (CoroutineHelpers.isSameSelection(current, data, keyOf)) {
            return
        }

        var songs = data

        if (current.isNotEmpty()) {
            current.clear()
        }
        // Modes 0 to 3 read a saved order, defaulting to 11. For example, mode 2 with no
        // BASE_KEY16 saved sorts with 11. Every other mode always uses 17.
        val order = when (mode) {
            0 -> AppPrefs.prefs.getInt("BASE_KEY14", 11)
            1 -> AppPrefs.prefs.getInt("BASE_KEY15", 11)
            2 -> AppPrefs.prefs.getInt("BASE_KEY16", 11)
            3 -> AppPrefs.prefs.getInt("BASE_KEY17", 11)
            else -> 17
        }
        songs = ArtworkLoader.sortSongs(order, songs) as List<Song>
        current.addAll(songs)

        val adapter = activity.getAdapter()
        // The adapter receives the activity's own list, not a copy.
        adapter.submitList(current)
    }
}
