/*
 * Holds the resume state for a suspended PreferencesHolder.updateCache call: each resumption
 * stores the incoming value, flags label and calls updateCache again with nulls for its first two
 * arguments and this object as continuation.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CacheUpdateContinuation extends ContinuationImpl {
    public final PreferencesHolder cacheStore;

    // ~ internal suspend state
    public int label;
    public Object result;

    public CacheUpdateContinuation(PreferencesHolder cacheStore, Continuation continuation) {
        super(continuation);
        this.cacheStore = cacheStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label and result are written before the call because updateCache receives this object
        // and can read both back.
        label |= 0x80000000;
        Object updateCacheResult = cacheStore.updateCache(null, null, this);
        return updateCacheResult;
    }
}
