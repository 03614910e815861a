package app.dialog

import com.oblator.mp3musicplayer.bean.Song
import app.media.data.MediaDaos

// Appends the playlist's current songs to the given list.
internal suspend fun PlaylistSongsLoader(
    target: MutableList<Song>,
    fragment: PlaylistDetailDialog,
) {
    // Failures are swallowed silently, so on error the target keeps only its earlier contents.
    try {
        val playlistId = fragment.playlist.playlistId
        val playlistWithSong = MediaDaos.removePlaylistById(playlistId)
        target.addAll(playlistWithSong.songs)
    } catch (_: Exception) {
    }
}
