package app.player.flow

import app.session.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import java.util.concurrent.atomic.AtomicInteger

/**
 * Takes queued elements one by one and hands each to the consumer until the pending count reaches zero.
 */
class LaunchBlock(
    private val holder: StateHolder,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // There must be at least one pending element when this starts.
        check((holder.fourth as AtomicInteger).get() > 0)
        // Each pass takes one element, and the loop ends when the count reaches zero. A count of 3
        // handles three elements. A cancelled scope stops it between elements.
        do {
            (holder.first as CoroutineScope).ensureActive()
            val action = holder.second as suspend (Any?) -> Unit
            val channel = holder.third as Channel<Any?>
            val received = channel.receive()
            action.invoke(received)
        } while ((holder.fourth as AtomicInteger).decrementAndGet() != 0)
    }
}
