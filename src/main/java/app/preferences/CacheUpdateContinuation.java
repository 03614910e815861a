package app.preferences;

import app.continuation.CoroutineBase;
import context.Continuation;

/**
 * Continuation frame for PreferencesHolder.updateCache.
 */
public final class CacheUpdateContinuation extends CoroutineBase {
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
        label |= 0x80000000;
        // On resumption both arguments are passed as null, and updateCache continues from this
        // frame's label.
        Object updateCacheResult = cacheStore.updateCache(null, null, this);
        return updateCacheResult;
    }
}
