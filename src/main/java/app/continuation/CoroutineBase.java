package app.continuation;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import context.Context2;
import context.ContextElement;
import context.Continuation;
import context.InterceptorElement;
import context.InterceptorKey;

import coroutines.ReusableContinuation;

import dispatch.DispatchSymbols;
import dispatch.InterceptedContinuation;

import app.util.CoreUtils;

public abstract class CoroutineBase extends AbstractContinuation {

    public final Context2 context;

    public transient Continuation intercepted;

    /**
     * A null completion leaves the context null, and getContext then fails its null check.
     */
    public CoroutineBase(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    public CoroutineBase(Continuation completion, Context2 context) {
        super(completion);
        this.context = context;
    }

    @Override
    public Context2 getContext() {
        Context2 context = this.context;
        CoreUtils.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        // There is nothing to release when intercepted is unset or is this continuation itself.
        if (intercepted != null && intercepted != this) {
            ContextElement e = getContext().get(
                    InterceptorKey.INSTANCE
            );
            CoreUtils.checkNotNull(e);
            InterceptorElement interceptorElement = (InterceptorElement) e;
            InterceptedContinuation dispatched = (InterceptedContinuation) intercepted;
            AtomicReferenceFieldUpdater updater;
            // Spin until the reusable slot is no longer claimed
            do {
                updater = InterceptedContinuation.REUSABLE_UPDATER;
            } while (updater.get(dispatched) == DispatchSymbols.CLAIMED);
            Object slot = updater.get(dispatched);
            ReusableContinuation reusable;
            // Only a ReusableContinuation in the slot gets detached; any other value is left
            // alone.
            if (slot instanceof ReusableContinuation) {
                reusable = (ReusableContinuation) slot;
            } else {
                reusable = null;
            }
            if (reusable != null) {
                reusable.detach();
            }
        }
        // The released marker is set even when nothing was detached.
        this.intercepted = ReleasedContinuation.INSTANCE;
    }
}
