/*
 * Holds the resume state for ProgressRepository.refreshProgress: each resumption records the
 * incoming value in result, sets the top bit of label, and re-enters refreshProgress on the stored
 * fetcher with this object as continuation.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConfigFetchContinuation extends ContinuationImpl {
    /**
     * Set from the constructor argument; invokeSuspend calls through this field.
     */
    public final ProgressRepository fetcher;

    // ~ internal suspend state
    public int label;
    public ProgressRepository repository;
    public Object result;

    public ConfigFetchContinuation(ProgressRepository repository, Continuation continuation) {
        super(continuation);
        this.fetcher = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        Object refreshProgressResult = fetcher.refreshProgress(this);
        return refreshProgressResult;
    }
}
