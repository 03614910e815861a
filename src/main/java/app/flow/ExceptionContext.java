package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

/**
 * Pairs a Throwable with a context. Every CoroutineContext operation delegates to context, so exception
 * never affects get, plus, fold or minusKey.
 */
public final class ExceptionContext implements CoroutineContext {
    public final Throwable exception;
    public final CoroutineContext context;

    public ExceptionContext(CoroutineContext context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }

    @Override // context.Context2
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return context.get(key);
    }

    @Override // context.Context2
    public final CoroutineContext plus(CoroutineContext other) {
        // The result is built from the wrapped context alone, so exception is not carried into it.
        return context.plus(other);
    }

    @Override // context.Context2
    public final Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }

    @Override // context.Context2
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return context.minusKey(key);
    }
}
