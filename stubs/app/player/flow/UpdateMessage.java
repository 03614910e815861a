// Stand-in for datastore-core's SingleProcessDataStore.Message.Update (private in datastore 1.0.0): an update whose caller awaits ack.
package app.player.flow;

import kotlinx.coroutines.CompletableDeferred;

public final class UpdateMessage extends StoreMessage {
    public final CompletableDeferred<Object> ack;

    public UpdateMessage(CompletableDeferred<Object> ack) {
        this.ack = ack;
    }
}
