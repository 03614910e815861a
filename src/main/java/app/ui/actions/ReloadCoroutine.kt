package app.ui.actions

import app.media.data.MediaDaos

suspend fun reloadCoroutine(fragment: DeleteSongFragment<*>) {
    // Stored rows go first; performDelete runs only after deleteItems returns.
    MediaDaos.deleteItems(fragment.uriList)
    fragment.performDelete()
}

/** reloadCoroutine as a launch block (the system confirmed deleting the fragment's items). */
class RemoveConfirmedTask(
    private val fragment: DeleteSongFragment<*>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = reloadCoroutine(fragment)
}
