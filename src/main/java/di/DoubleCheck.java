package di;

import callbacks.IndexedHandler;
import inject.Deferred;
import inject.DeferredHandler;
import inject.Provider;
import tasks.ChainedHandler;

/**
 * Provider that may still hold the {@link #UNINITIALIZED} marker. Handlers subscribed while the marker is
 * present are chained onto the current handler; otherwise they are called with the provider right away.
 */
public final class DoubleCheck implements Provider, Deferred {

    public static final IndexedHandler DEFAULT_HANDLER = new IndexedHandler(22);

    public static final MarkerProvider UNINITIALIZED = new MarkerProvider(1);

    public DeferredHandler delegate;
    public volatile Provider provider;

    public DoubleCheck(IndexedHandler handler, Provider provider) {
        this.delegate = handler;
        this.provider = provider;
    }

    /**
     * Once the provider is past the marker, the handler runs at once on the caller's thread;
     * before that it is chained onto delegate.
     */
    public final void subscribe(DeferredHandler handler) {
        Provider provider = this.provider;
        MarkerProvider uninitialized = UNINITIALIZED;
        // Lock-free fast path; the volatile read makes an already-set provider visible.
        if (provider != uninitialized) {
            handler.handle(provider);
            return;
        }
        Provider current;
        Provider ready;
        synchronized(this) {
            // Re-read under the lock, because the provider may have changed since the unlocked
            // check.
            current = this.provider;
            if (current != uninitialized) {
                ready = current;
            } else {
                DeferredHandler previous = this.delegate;
                this.delegate = new ChainedHandler(previous, 12, handler);
                ready = null;
            }
        }

        // The handler is invoked after the monitor is released, so its code never runs while
        // holding this lock.
        if (ready != null) {
            handler.handle(current);
        }
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
