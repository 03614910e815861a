/*
 * Processes one queued store message: a read message calls readAndInit depending on the holder's
 * current state, while an update message is passed with the holder to
 * DataStoreHolder.handleUpdate.
 */
package app.player.flow

class DataStoreUpdate(
    private val store: DataStoreHolder,
) : suspend (StoreMessage) -> Unit {

    override suspend fun invoke(msg: StoreMessage) {
        when (msg) {
            is ReadMessage -> {
                // A loaded state needs no read, a Closed store rejects reads by throwing, and any
                // other state is left alone.
                when (val currentState = store.state.value) {
                    is LoadedState -> {}
                    // only retry a failed read when it is the failure the message was sent for
                    is ReadFailedState -> if (currentState === msg.lastState) store.readAndInit()
                    EmptyValue -> store.readAndInit()
                    is Closed -> throw IllegalStateException("Can't read in final state.")
                    else -> {}
                }
            }
            is UpdateMessage -> {
                DataStoreHolder.handleUpdate(store, msg)
            }
        }
    }
}
