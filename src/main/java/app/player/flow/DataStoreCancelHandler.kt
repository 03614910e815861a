/*
 * Completes an undelivered update message's ack exceptionally with the given cause, or with a new
 * CancellationException when the cause is null; other messages are ignored.
 */
package app.player.flow

import java.util.concurrent.CancellationException

object DataStoreCancelHandler : (StoreMessage, Throwable?) -> Unit {

    override fun invoke(msg: StoreMessage, cause: Throwable?) {
        if (msg is UpdateMessage) {
            val error = cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            msg.ack.completeExceptionally(error)
        }
    }
}
