package app.media

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each list the view model's flow produces to its items LiveData (kind 1).
 */
class ListDiffCallback(private val viewModel: PlaylistViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.postItems(value as List<Any>)
    }
}
