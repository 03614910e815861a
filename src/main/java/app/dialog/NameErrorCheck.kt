package app.dialog

import android.view.View
import app.media.data.PlaylistCountByNameCoroutine
import app.ui.binding.DialogAddPlaylistBinding
import kotlinx.coroutines.withContext

class NameErrorCheck(private val dialog: PlaylistEditDialog) {
    /**
     * Hides the duplicate-name error once no playlist has the typed name. This never makes the
     * error visible.
     */
    suspend operator fun invoke() {
        with(dialog.binding as DialogAddPlaylistBinding) {
            val playlistName = nameInput.text.toString()

            //check playlist name exist
            val count = withContext(dg.h0_2.b) {
                PlaylistCountByNameCoroutine(playlistName)
            }

            if (count <= 0) {
                tvError.visibility = View.GONE
            }
        }
    }
}
