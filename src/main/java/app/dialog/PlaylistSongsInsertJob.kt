/*
 * Builds the same rows, makes the same MediaDaos call and runs the same type 4 event check as
 * AddSongsToPlaylistJob, but leaves the dialog open; PlaylistClickHandler.AddToPlaylist dismisses
 * it and shows the toast itself.
 */
package app.dialog

import events.PlaylistUpdatedEvent
import helpers.DispatcherProvider
import app.media.data.MediaDaos
import helpers.CurrentSongHolder
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.SongPlaylist

suspend fun PlaylistSongsInsertJob(dialog: AddToPlaylistDialog, playlist: Playlist) {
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
                // CurrentSongHolder is read once per song, and a single match is enough to post
                // the event.
                currentSong != null && song.songId == currentSong.songId
            }
        if (favoriteSongsCount > 0) {
            DispatcherProvider.getDefault().post(PlaylistUpdatedEvent())
        }
    }
}
