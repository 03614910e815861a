/*
 * Saves the adapter's selected songs into the activity's playlist, then closes the screen and
 * confirms with a toast. For a playlist of type 4, it posts a SelectionChangedEvent when a
 * selected song matches the current song. Unless the caller passes type 11, it then opens the
 * playlist through MediaControllerProvider.
 */
package app.playlist

import android.widget.Toast
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.SongPlaylist
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import app.media.data.MediaDaos
import org.greenrobot.eventbus.EventBus
import helpers.CurrentSongHolder
import events.SelectionChangedEvent
import helpers.MediaControllerProvider

/**
 * Add selected songs to playlist
 */
suspend fun addSongsToPlaylist(activity: SelectSongsActivity, type: Int) {
    val list = activity.getAdapter().getSelectedSongs().map {
        // With no playlist, every row gets playlist id 0.
        SongPlaylist(activity.playlist?.playlistId ?: 0, it.songDbId)
    }
    MediaDaos.insertSongPlaylists(list)
    // A null playlist counts as type 0, so no event is posted.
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
                EventBus.getDefault().post(SelectionChangedEvent())
            }
        }
    }
    activity.finish()
    Toast.makeText(activity, R.string.added_to_playlist, Toast.LENGTH_SHORT).show()
    // With type 11, or with a null playlist, nothing is opened.
    if (type != 11) {
        activity.playlist?.let {
            MediaControllerProvider.openPlaylist(activity, it)
        }
    }
}
