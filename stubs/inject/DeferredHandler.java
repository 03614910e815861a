// Stand-in for Firebase Components internals (com.google.firebase.inject / com.google.firebase.components), which no served package holds; used by the di/ copy.
package inject;

/** Deferred.DeferredHandler: told the provider once it is available. */
public interface DeferredHandler {
    void handle(Provider provider);
}
