// Stand-in for Firebase Components internals (com.google.firebase.inject / com.google.firebase.components), which no served package holds; used by the di/ copy.
package scope;

/** The event type Registry.register files its subscriber under. */
public final class ScopeAnnotation {
    private ScopeAnnotation() {
    }
}
