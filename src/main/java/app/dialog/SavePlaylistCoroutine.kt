package app.dialog

import app.media.data.MediaDaos
import app.media.data.PlaylistCountByNameCoroutine
import com.oblator.mp3musicplayer.bean.Playlist
import app.ui.binding.DialogAddPlaylistBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SavePlaylistCoroutine(private val dialog: PlaylistEditDialog) : suspend (CoroutineScope) -> Unit {
    /** The form PlaylistDialogClickListener launches; the continuation argument is not used. */
    constructor(dialog: PlaylistEditDialog, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(dialog)

    /**
     * Edit mode renames and closes without a duplicate check. Create mode refuses a name already
     * in use.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        with(dialog.binding as DialogAddPlaylistBinding) {
            val playlist = dialog.playlist
            // edit
            if (playlist != null) {
                playlist.name = nameInput.text.toString()

                //update the playlist name
                MediaDaos.updatePlaylist(playlist)

                dialog.dismiss()
                return
            }

            val playlistName = nameInput.text.toString()

            //check playlist name exist
            val count = withContext(
                kotlinx.coroutines.Dispatchers.IO,
                PlaylistCountByNameCoroutine(playlistName, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any
            ) as Int

            if (count > 0) {
                // Existing playlist found. Inform user to use another name.
                tvError.visibility = android.view.View.VISIBLE
                // The dialog stays open so the user can pick another name.
                return
            }

            // Add playlist to database and get its id.
            val createPlaylist = Playlist(nameInput.text.toString())
            //insert a playlist
            val playlistId = scope.async {
                PlaylistCountQuery(createPlaylist)()
            }.await()
            createPlaylist.playlistId = playlistId

            // With a null onSave the callback is skipped, but the dialog still closes.
            dialog.onSave?.invoke(createPlaylist)

            dialog.dismiss()
        }
    }
}
