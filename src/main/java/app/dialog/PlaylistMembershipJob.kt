/*
 * Marks each playlist with whether it already holds every song in the dialog, then appends the
 * playlists to result and submits that list to the adapter.
 */
package app.dialog

import android.util.Log
import app.media.data.MediaDaos
import app.ui.list.PlaylistAdapter
import com.oblator.mp3musicplayer.bean.Playlist

suspend fun DialogPlaylistJob(playlists: List<Playlist>, result: MutableList<Playlist>, callback: PlaylistAdapter, dialog: AddToPlaylistDialog) {
    playlists.forEach { playlist ->

        val playlistSongs = MediaDaos.getPlaylistWithSongByPlaylistId(playlist.playlistId)

        // containsAll relies on the song type's equals; an empty dialog.songs makes this true for
        // every playlist.
        playlist.alreadyHave =
            playlistSongs.songs.containsAll(dialog.songs)
    }

    result.addAll(playlists)
    Log.e("Playlist", " playlist $result")
    callback.submitList(result)
}
