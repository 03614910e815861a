/*
 * A continuation that reports a fixed context of its own but passes every result to a wrapped
 * continuation. Code resumed through it sees the given context, while the delegate still gets the
 * outcome.
 */
package app.flow;

import app.continuation.Chainable;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class DelegatingContinuation implements Continuation, Chainable {
    public final Continuation delegate;
    public final CoroutineContext context;

    public DelegatingContinuation(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override // context.Resumable
    public final CoroutineContext getContext() {
        return context;
    }

    @Override // context.Resumable
    public final void resumeWith(Object obj) {
        delegate.resumeWith(obj);
    }

    /**
     * copy returns the delegate as the next link when the delegate is Chainable, and null
     * otherwise, which ends the chain.
     */
    @Override // app.continuation.Chainable
    public final Chainable copy() {
        Continuation target = delegate;
        if (target instanceof Chainable) {
            return (Chainable) target;
        }
        return null;
    }
}
