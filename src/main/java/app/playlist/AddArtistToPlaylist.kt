/*
 * Opens the given artist in the playlist screen through PlaylistActivity.loadArtist.
 */
package app.playlist

import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.playlist.PlaylistActivity

suspend fun addArtistToPlaylist(activity: PlaylistActivity, model: Artist) {
        PlaylistActivity.loadArtist(activity, model)
      }
