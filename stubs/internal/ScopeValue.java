// Stand-in for Firebase Components internals (com.google.firebase.inject / com.google.firebase.components), which no served package holds; used by the di/ copy.
package internal;

/** The executor value Registry.register stores for its key (an R8 singleton). */
public final class ScopeValue {
    public static final ScopeValue INSTANCE = new ScopeValue();

    private ScopeValue() {
    }
}
