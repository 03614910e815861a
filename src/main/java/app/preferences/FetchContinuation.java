/*
 * Holds the resume state for ConfigFetchPipeline.fetchRemoteConfigs: on resumption it records the
 * incoming value, flags label and re-enters fetchRemoteConfigs on owner, passing itself so the
 * method can read its saved slots.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import semaphore.SemaphoreLock;

public final class FetchContinuation extends ContinuationImpl {
    public final ConfigFetchPipeline owner;

    // ~ internal suspend state
    public int label;
    /**
     * No code in this class assigns savedValue or lock; fetchRemoteConfigs receives this object
     * and can read or set them.
     */
    public Object savedValue;
    public SemaphoreLock lock;
    public Object result;

    public FetchContinuation(ConfigFetchPipeline configFetchPipeline, Continuation continuation) {
        super(continuation);
        this.owner = configFetchPipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        Object fetchRemoteConfigsResult = owner.fetchRemoteConfigs(this);
        return fetchRemoteConfigsResult;
    }
}
