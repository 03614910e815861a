package app.player.flow

import app.operators.FlowOperator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Requests a read while no data is cached yet, then forwards the state updates to the collector.
 */
class DataStoreCollector(private val prefs: FileCacheEntry) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // A read is requested only while the current state is not yet a DataState; otherwise the
        // cached data is used as is.
        val state = prefs.stateFlow.value as StoreState
        if (state !is DataState) {
            val destination = ReadRequest(state)
            prefs.actor.offer(destination)
        }
        val stateCheck = StateCheck(state, null)
        val filtered = FlowOperator(prefs.stateFlow, 3, stateCheck)
        collector.emitAll(FlowWrapper(filtered, 0))
    }
}
