// Stand-in for Firebase Components internals (com.google.firebase.inject / com.google.firebase.components), which no served package holds; used by the di/ copy.
package tasks;

import inject.DeferredHandler;
import inject.Provider;

/** OptionalProvider.whenAvailable's chained handler (kind 12): the earlier handler runs first, then the new one. */
public final class ChainedHandler implements DeferredHandler {
    public final DeferredHandler previous;
    public final int kind;
    public final DeferredHandler handler;

    public ChainedHandler(DeferredHandler previous, int kind, DeferredHandler handler) {
        this.previous = previous;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void handle(Provider provider) {
        previous.handle(provider);
        handler.handle(provider);
    }
}
