/*
 * Registrar that keeps, for each annotation class, a concurrent map of bindings. register puts the
 * single ScopeKey/ScopeValue pair under ScopeAnnotation, creating that map on first use while
 * holding the lock. Repeated calls overwrite the same entry.
 */
package di;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import api.Listener;
import api.Registrar;
import internal.ScopeKey;
import internal.ScopeValue;
import scope.ScopeAnnotation;

public final class Registry implements Registrar, Listener {
    public final HashMap scopes = new HashMap();

    public ArrayDeque pending = new ArrayDeque();

    public final void register() {
        ScopeValue value = ScopeValue.INSTANCE;
        ScopeKey key = ScopeKey.INSTANCE;
        synchronized(this) {
            if (!this.scopes.containsKey(ScopeAnnotation.class)) {
                this.scopes.put(ScopeAnnotation.class, new ConcurrentHashMap());
            }

            ((ConcurrentHashMap) this.scopes.get(ScopeAnnotation.class)).put(key, value);
        }
    }
}
