/*
 * Counts the playlists that have the name typed in the dialog, on the IO dispatcher, and hides the
 * error text when none match.
 */
package app.dialog

import android.view.View
import app.media.data.PlaylistCountByNameCoroutine
import app.ui.binding.DialogAddPlaylistBinding
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class NameErrorCheck(private val dialog: PlaylistEditDialog) : suspend (CoroutineScope) -> Unit {
    /** The form PlaylistNameWatcher launches; the continuation argument is not used. */
    constructor(dialog: PlaylistEditDialog, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(dialog)

    /**
     * The scope is ignored; the work runs in the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        with(dialog.binding as DialogAddPlaylistBinding) {
            val playlistName = nameInput.text.toString()

            //check playlist name exist
            val count = withContext(
                kotlinx.coroutines.Dispatchers.IO,
                PlaylistCountByNameCoroutine(playlistName, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any
            ) as Int

            // This only hides the error: a positive count, such as 1, leaves tvError as it was,
            // and withContext has already returned to the caller's dispatcher for this view
            // change.
            if (count <= 0) {
                tvError.visibility = View.GONE
            }
        }
    }
}
