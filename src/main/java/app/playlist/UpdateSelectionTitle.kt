/*
 * Removes the adapter's selected songs from the activity's playlist by their database ids. For a
 * playlist of type 4, it posts a SelectionChangedEvent when a selected song matches the current
 * song. It then sets the toolbar to "<count> selected". With a null playlist, none of this runs.
 */
package app.playlist

import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import app.media.data.MediaDaos
import events.SelectionChangedEvent
import org.greenrobot.eventbus.EventBus
import helpers.CurrentSongHolder
import app.ui.binding.SelectSongsActivityBinding

suspend fun updateSelectionTitle(activity: SelectSongsActivity) {
    activity.playlist?.let { playlist ->
        val playlistId = playlist.playlistId
        MediaDaos.removeSongsFromPlaylist(
            activity.getAdapter().getSelectedSongs().map { song -> song.songDbId },
            playlistId
        )
        // activity.playlist is read again here instead of using the captured playlist.
        if ((activity.playlist?.type ?: 0) == 4) {
            val selectedSongs = activity.getAdapter().getSelectedSongs()
            if (selectedSongs.isNotEmpty()) {
                // Counts the selected songs that match the song currently playing
                val count = selectedSongs.count {
                    // The current song is read again for each selected song.
                    val currentSong = CurrentSongHolder.getCurrentSong()
                    currentSong != null && it.songId == currentSong.songId
                }

                if (count > 0) {
                    // The event is posted once, however many selected songs match.
                    EventBus.getDefault().post(SelectionChangedEvent())
                }
            }
        }
        (activity.binding as SelectSongsActivityBinding).toolbar.title =
            "${activity.getAdapter().getSelectedSongs().size} ${activity.getString(R.string.selected)}"
    }
}
