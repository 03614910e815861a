package app.flow;

import context.Context2;
import context.Resumable;

import scope.ScopedCoroutine;

public final class AbortingCoroutine extends ScopedCoroutine {
    @Override // scope.ScopedCoroutine
    public final boolean onChildCancelled(Throwable cause) {
        return cancelWithCause(cause);
    }

    public AbortingCoroutine(Resumable continuation, Context2 context) {
        super(continuation, context);
    }
}
