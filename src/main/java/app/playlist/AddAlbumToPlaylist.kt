/*
 * Opens the given album in the playlist screen through PlaylistActivity.loadAlbum.
 */
package app.playlist

import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.playlist.PlaylistActivity

suspend fun addAlbumToPlaylist(activity: PlaylistActivity, album: Album) {
        PlaylistActivity.loadAlbum(activity, album)
      }
