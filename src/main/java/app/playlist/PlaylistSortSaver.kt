/*
 * Sets the playlist's sort type in memory, then persists it through updatePlaylist.
 */
package app.playlist

import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.bean.Playlist

suspend fun PlaylistSortSaver(playlist: Playlist, sortType: Int) {
    playlist.sortType = sortType
    MediaDaos.updatePlaylist(playlist)
}
