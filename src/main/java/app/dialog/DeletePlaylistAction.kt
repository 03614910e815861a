package app.dialog

import android.widget.Toast
import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.R

/**
 * Deletes the dialog's playlist and confirms it with a toast.
 */
internal suspend fun DeletePlaylistAction(fragment: PlaylistDetailDialog) {
    MediaDaos.deletePlaylists(listOf(fragment.playlist))
    // Runs only if the delete returned normally. It throws when AppContext.instance is null.
    Toast.makeText(AppContext.instance!!, R.string.successfully_deleted, Toast.LENGTH_SHORT).show()
}
