package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.ScopeCoroutine;

public final class AbortingCoroutine extends ScopeCoroutine {
    @Override // scope.ScopedCoroutine
    public final boolean onChildCancelled(Throwable cause) {
        return cancelWithCause(cause);
    }

    public AbortingCoroutine(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
