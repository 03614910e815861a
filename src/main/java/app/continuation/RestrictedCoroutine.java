package app.continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Continuation base that always runs in the empty context and only accepts
 * a completion whose context is the empty one.
 */

public abstract class RestrictedCoroutine extends BaseContinuationImpl {
    public RestrictedCoroutine(Continuation completion) {
        super(completion);
        // A null completion passes this check; a completion with any other context throws at
        // construction.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    /**
     * Final, so subclasses cannot swap in another context.
     */
    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
