package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Renames the dialog's video (VideoRenameCoroutine) when the rename sheet confirms. Java launches it as a coroutine block. */
class RenameVideoJob(
    private val dialog: EditTitleDialog, private val anchorView: android.view.View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VideoRenameCoroutine(dialog, anchorView).run()
    }
}
