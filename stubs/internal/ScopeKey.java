// Stand-in for Firebase Components internals (com.google.firebase.inject / com.google.firebase.components), which no served package holds; used by the di/ copy.
package internal;

/** The subscriber key Registry.register stores (an R8 singleton). */
public final class ScopeKey {
    public static final ScopeKey INSTANCE = new ScopeKey();

    private ScopeKey() {
    }
}
