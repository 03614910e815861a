/*
 * Loads observable data from MediaDaos when launched as a coroutine and observes it, passing the
 * fragment together with a CallbackAdapter of kind 6 that wraps a PlaylistObserver of kind 4.
 */
package app.ui

import app.click.CallbackAdapter
import app.media.data.MediaDaos
import kotlinx.coroutines.CoroutineScope

class HomeStateObserver(
    val viewModel: RecyclerListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** Run as a launch block from RecyclerListFragment. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        val playlistsSorted = MediaDaos.loadAll()

        playlistsSorted.observe(
            viewModel,
            CallbackAdapter(6, PlaylistObserver(viewModel, 4))
        )
    }
}
