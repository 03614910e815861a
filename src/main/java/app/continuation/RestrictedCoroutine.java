package app.continuation;

import context.Context2;
import context.Continuation;
import context.EmptyContext;

/**
 * Continuation base that always runs in the empty context and only accepts
 * a completion whose context is the empty one.
 */

public abstract class RestrictedCoroutine extends AbstractContinuation {
    public RestrictedCoroutine(Continuation completion) {
        super(completion);
        // A null completion passes this check; a completion with any other context throws at
        // construction.
        if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    /**
     * Final, so subclasses cannot swap in another context.
     */
    @Override
    public final Context2 getContext() {
        return EmptyContext.INSTANCE;
    }
}
