package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the playlists of an AddToPlaylistDialog (PlaylistSelectionLoader) from the dialog's lifecycle scope. Java launches it as a coroutine block. */
class LoadPlaylistsJob(
    private val dialog: AddToPlaylistDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlaylistSelectionLoader(dialog).load()
    }
}
