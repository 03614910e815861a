package app.lambda

import app.dialog.AddToPlaylistDialog
import app.dialog.PlaylistClickHandler
import app.dialog.PlaylistEditDialog

/**
 * Row action of the playlist picker; kind 7 is the "create new playlist" row of an
 * AddToPlaylistDialog: it asks for the name, and the new playlist then receives the dialog's songs.
 */
class SelectionChangeListener(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> {
                val dialog = target as AddToPlaylistDialog
                PlaylistEditDialog(PlaylistClickHandler.AddSongs(dialog), null)
                    .show(dialog.parentFragmentManager, "create playlist")
            }
        }
    }
}
