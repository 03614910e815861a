// Stand-in for Firebase Components internals (com.google.firebase.inject / com.google.firebase.components), which no served package holds; used by the di/ copy.
package di;

import inject.Provider;

/** OptionalProvider's EMPTY_PROVIDER (kind 1): the "not available yet" marker; it provides nothing. */
public final class MarkerProvider implements Provider {
    public final int kind;

    public MarkerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
