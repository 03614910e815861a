/*
 * A single shared continuation with the empty context that ignores every result it is resumed
 * with. It serves callers that need a continuation but not its outcome.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation {
    @Override // context.Resumable
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override // context.Resumable
    public final void resumeWith(Object obj) {
    }

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
}
