package app.playlist

import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import helpers.CoroutineHelpers

/**
 * Refreshes the activity's selected songs from songs, but only when MediaDaos.loadVideoById
 * returns a positive count for the playlist and the song IDs differ.
 */
suspend fun SelectSongsUpdateTask(playlist: Playlist, activity: SelectSongsActivity, songs: List<Song>) {
    if (MediaDaos.loadVideoById(playlist.playlistId) <= 0) {
        return
    }
    val selectedSongs2 = activity.selectedSongs
    // Equal IDs skip the update and avoid a needless adapter submit.
    if (!CoroutineHelpers.sameSongIds(selectedSongs2, songs, SongIdExtractor.SONG_ID_6)) {
        val list = activity.selectedSongs
        if (list.isNotEmpty()) {
            list.clear()
        }
        list.addAll(songs)
        activity.adapter.submitList(list)
    }
}
