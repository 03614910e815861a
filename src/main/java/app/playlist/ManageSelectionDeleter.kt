/*
 * Deletes the playlists held in the manage screen's songs field, then empties that field and shows
 * a short success toast.
 */
package app.playlist

import android.widget.Toast
import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.playlist.PlaylistManageActivity

suspend fun ManageSelectionDeleter(activity: PlaylistManageActivity) {
    MediaDaos.deletePlaylists(activity.songs)
    activity.songs = emptyList<Any>()
    Toast.makeText(
        activity,
        R.string.successfully_deleted,
        Toast.LENGTH_SHORT
    ).show()
}
