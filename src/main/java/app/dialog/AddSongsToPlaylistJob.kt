/*
 * Links the dialog's selected songs to one playlist through MediaDaos, may post a
 * PlaylistUpdatedEvent, then dismisses the dialog and shows a toast. Because the DAO call
 * suspends, the dismissal and toast happen only after it returns.
 */
package app.dialog

import android.widget.Toast
import events.PlaylistUpdatedEvent
import helpers.DispatcherProvider
import app.media.data.MediaDaos
import helpers.CurrentSongHolder
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.SongPlaylist

suspend fun AddSongsToPlaylistJob(dialog: AddToPlaylistDialog, playlist: Playlist) {
    // One row per selected song, so duplicate songs give duplicate rows.
    val songPlaylists = dialog.songs
        .map { song ->
            SongPlaylist(
                playlistId = playlist.playlistId,
                songDbId = song.songDbId,
            )
        }

    MediaDaos.deleteVideos(songPlaylists)

    // for playlists of type 4, post an update when the current song was among the added ones
    if (playlist.type == 4) {
        val favoriteSongsCount = dialog.songs
            .count{ song ->
                val currentSong = CurrentSongHolder.getCurrentSong()
                // Matched by songId, while the rows above use songDbId.
                currentSong != null && song.songId == currentSong.songId
            }
        if (favoriteSongsCount > 0) {
            DispatcherProvider.getDefault().post(PlaylistUpdatedEvent())
        }
    }

    dialog.dismiss()
    Toast.makeText(dialog.requireContext(), R.string.added_to_playlist, Toast.LENGTH_SHORT).show()
}
