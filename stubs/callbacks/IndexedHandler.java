// Stand-in for Firebase Components internals (com.google.firebase.inject / com.google.firebase.components), which no served package holds; used by the di/ copy.
package callbacks;

import inject.DeferredHandler;
import inject.Provider;

/** OptionalProvider's handler lambdas by kind; kind 22 is NOOP_HANDLER, which ignores the provider. */
public final class IndexedHandler implements DeferredHandler {
    public final int kind;

    public IndexedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(Provider provider) {
    }
}
