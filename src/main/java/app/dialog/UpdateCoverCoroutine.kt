package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched after a new cover was picked from the song sheet: saves the song and refreshes the
 * thumbnail of the same song in the play queue (SongHistoryThumbnailSync).
 */
class UpdateCoverCoroutine(
    private val dialog: SongMoreDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SongHistoryThumbnailSync.sync(dialog)
    }
}
