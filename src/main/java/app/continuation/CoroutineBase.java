/*
 * Continuation base that holds its own coroutine context and a cached intercepted continuation.
 * getContext returns the stored context after CoreUtils.checkNotNull; releaseIntercepted hands the
 * cache back to the context's ContinuationInterceptor, then overwrites it with
 * CompletedContinuation.INSTANCE.
 */
package app.continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.ContinuationInterceptor;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import app.util.CoreUtils;

public abstract class CoroutineBase extends BaseContinuationImpl {

    public final CoroutineContext context;

    /**
     * Transient, so Java serialization skips this cached continuation.
     */
    public transient Continuation intercepted;

    public CoroutineBase(Continuation completion) {
        // Takes the context from the completion; a null completion leaves the context null.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public CoroutineBase(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        CoreUtils.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        // When the cache was never set or holds this object, the interceptor is not looked up at
        // all.
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element e = getContext().get(
                    ContinuationInterceptor.Key
            );
            CoreUtils.checkNotNull(e);
            ContinuationInterceptor interceptorElement = (ContinuationInterceptor) e;
            // The interceptor (a dispatcher) detaches its reusable cancellable continuation.
            interceptorElement.releaseInterceptedContinuation(intercepted);
        }
        // Overwritten in both branches, so the old cached continuation is no longer referenced.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
