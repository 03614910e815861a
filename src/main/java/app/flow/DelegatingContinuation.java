package app.flow;

import app.continuation.Chainable;

import context.Context2;
import context.Resumable;

/**
 * Resumes the delegate but reports its own context, so code resumed through it sees context
 * instead of the delegate's.
 */
public final class DelegatingContinuation implements Resumable, Chainable {
    public final Resumable delegate;
    public final Context2 context;

    public DelegatingContinuation(Resumable delegate, Context2 context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override // context.Resumable
    public final Context2 getContext() {
        return context;
    }

    @Override // context.Resumable
    public final void resumeWith(Object obj) {
        delegate.resumeWith(obj);
    }

    @Override // app.continuation.Chainable
    public final Chainable copy() {
        Resumable target = delegate;
        if (target instanceof Chainable) {
            return (Chainable) target;
        }
        return null;
    }
}
