package app.flow;

import context.Context2;
import context.ContextElement;
import context.ContextKey;

import functions.TwoArgFunction;

/**
 * Pairs a Throwable with a context. Every Context2 operation delegates to context, so exception
 * never affects get, plus, fold or minusKey.
 */
public final class ExceptionContext implements Context2 {
    public final Throwable exception;
    public final Context2 context;

    public ExceptionContext(Context2 context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }

    @Override // context.Context2
    public final ContextElement get(ContextKey key) {
        return context.get(key);
    }

    @Override // context.Context2
    public final Context2 plus(Context2 other) {
        // The result is built from the wrapped context alone, so exception is not carried into it.
        return context.plus(other);
    }

    @Override // context.Context2
    public final Object fold(Object initial, TwoArgFunction operation) {
        return context.fold(initial, operation);
    }

    @Override // context.Context2
    public final Context2 minusKey(ContextKey key) {
        return context.minusKey(key);
    }
}
