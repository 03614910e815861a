/*
 * A Provider that caches the first value its factory produces and returns it on every later call.
 * The volatile value starts as the UNINITIALIZED marker, and factory must be set before the first
 * get. The lock and a second read make sure only a thread that still sees the marker calls the
 * factory.
 */
package app.lazy;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider factory;
    public volatile Object value = UNINITIALIZED;

    // Double-checked lazy initialization; the factory is released once the value is cached
    @Override // javax.inject.Provider
    public Object get() {
        Object produced;
        Object value = this.value;
        Object uninitialized = UNINITIALIZED;
        if (value == uninitialized) {
            synchronized (this) {
                value = this.value;
                if (value == uninitialized) {
                    value = this.factory.get();
                    // Rereading value catches a reentrant get made by the factory on the same
                    // thread. If that inner call already cached a different object, get throws
                    // instead of replacing it.
                    Object current = this.value;
                    if (current != uninitialized && current != value) {
                        produced = value;
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + produced + ". This is likely due to a circular dependency.");
                    }
                    this.value = value;
                    this.factory = null;
                }
            }
        }
        return value;
    }
}
