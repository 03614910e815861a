// Stand-in for datastore-core's SingleProcessDataStore.Message (private in datastore 1.0.0): a message to the store's actor, as app.player.flow.DataStoreCancelHandler reads it.
package app.player.flow;

public abstract class StoreMessage {
}
