/*
 * Removes one playlist through MediaDaos and then closes the playlist screen, in that order.
 */
package app.playlist

import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.playlist.PlaylistActivity

suspend fun PlaylistDeleter(element: Playlist, activity: PlaylistActivity) {
    MediaDaos.deletePlaylists(listOf(element))
    activity.finish()
}
