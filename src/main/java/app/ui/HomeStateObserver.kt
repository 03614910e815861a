package app.ui

import app.click.CallbackAdapter
import app.media.data.MediaDaos

class HomeStateObserver(val viewModel: RecyclerListFragment<*, *, *>) {

    /**
     * Suspends while loadAll runs, then registers an observer with viewModel as owner.
     */
    suspend operator fun invoke() {
        val playlistsSorted = MediaDaos.instance.loadAll()

        playlistsSorted.observe(
            viewModel,
            CallbackAdapter(6, PlaylistObserver(viewModel, 4))
        )
    }
}
