package app.flow;

import context.Context2;
import context.EmptyContext;
import context.Resumable;

/**
 * Shared continuation with an empty context. resumeWith discards every result, failures included.
 */
public final class EmptyContinuation implements Resumable {
    @Override // context.Resumable
    public final Context2 getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override // context.Resumable
    public final void resumeWith(Object obj) {
    }

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
}
