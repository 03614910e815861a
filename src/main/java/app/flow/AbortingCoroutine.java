/*
 * A scope coroutine whose childCancelled cancels the coroutine itself with the child's cause and
 * returns that call's result.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.ScopeCoroutine;

public final class AbortingCoroutine extends ScopeCoroutine {
    @Override // scope.ScopedCoroutine
    public final boolean childCancelled(Throwable cause) {
        return cancelCoroutine(cause);
    }

    public AbortingCoroutine(Continuation continuation, CoroutineContext context) {
        // The super constructor takes the context first, which is the reverse of this
        // constructor's argument order.
        super(context, continuation);
    }
}
