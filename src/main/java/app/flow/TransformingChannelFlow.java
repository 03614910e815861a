/*
 * A buffered flow that wraps another flow and collects it by one of three paths. With the default
 * capacity -3 and a context that adds nothing, it collects the wrapped flow directly. With the
 * default capacity and the same interceptor, it runs the collection undispatched in the merged
 * context. Any other case starts a CollectTask inside a new ScopeCoroutine. toString shows the
 * wrapped flow followed by the inherited settings text.
 */
package app.flow;

import app.media.FavouritePlaylistFlow;
import app.util.CoreUtils;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.Continuation;


import coroutines.job.UndispatchedStart;


import scheduling.WorkDispatcher;

import kotlinx.coroutines.internal.ScopeCoroutine;
import scope.ThreadContextHelper;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

public final class TransformingChannelFlow extends BufferedFlow {
    public final Flow transform;

    /**
     * Bits in defaultsMask select defaults: 2 for EmptyCoroutineContext, 4 for capacity -3, 8 for overflow
     * 1. For example, mask 6 keeps only the given onBufferOverflow.
     */
    public TransformingChannelFlow(Flow flow, WorkDispatcher dispatcher, int capacity, int onBufferOverflow, int defaultsMask) {
        this(flow, (defaultsMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : dispatcher, (defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 8) != 0 ? 1 : onBufferOverflow);
    }

    @Override // stream.DataFlow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object done = kotlin.Unit.INSTANCE;
        int currentCapacity = capacity;
        // Only the default capacity -3 takes the shortcuts below, and any explicit capacity falls
        // through to the coroutine path.
        if (currentCapacity == -3) {
            CoroutineContext callerContext = continuation.getContext();
            CoroutineContext mergedContext = callerContext.plus(this.context);
            // If adding this flow's context leaves the caller's context unchanged, collecting in
            // place is equivalent, so the wrapped flow gets the caller's continuation directly.
            if (CoreUtils.equalsNullable(mergedContext, callerContext)) {
                Object collected = transform.collect(collector, continuation);
                if (collected == suspended) {
                    return collected;
                }
                return done;
            }
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            // An unchanged interceptor means no thread switch, so the new context is applied
            // without dispatching.
            if (CoreUtils.equalsNullable(mergedContext.get(key), callerContext.get(key))) {
                CoroutineContext currentContext = continuation.getContext();
                // Collectors other than EmitAdapter are wrapped together with the caller's current
                // context before the switch, and an EmitAdapter is passed as is.
                if (!(collector instanceof EmitAdapter)) {
                    collector = new FavouritePlaylistFlow(collector, currentContext);
                }
                UndispatchedCollectTask task = new UndispatchedCollectTask(this, null);
                Object collected = UndispatchedStart.withContextUndispatched(mergedContext, collector, ThreadContextHelper.elementCount(mergedContext), task, continuation);
                if (collected == suspended) {
                    return collected;
                }
                return done;
            }
        }
        // Any other case, such as an explicit capacity or a different interceptor, runs
        // CollectTask in a new ScopeCoroutine.
        CollectTask chainedAwaitScope = new CollectTask(null, collector, this);
        ScopeCoroutine coroutine = new ScopeCoroutine(continuation.getContext(), continuation);
        // startOrReturn gives either a final result or the suspension marker. Only the marker is
        // passed up, and any other result becomes Unit.
        Object started = UndispatchedStart.startOrReturn(coroutine, coroutine, chainedAwaitScope);
        if (started == suspended) {
            done = started;
        }
        return done;
    }

    public final String describe() {
        // For example, a wrapped flow printing as F with capacity 64 gives "F ->
        // TransformingChannelFlow[capacity=64]".
        return transform + " -> " + super.toString();
    }

    @Override
    public final String toString() {
        return describe();
    }

    public TransformingChannelFlow(Flow flow, CoroutineContext context, int capacity, int onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        transform = flow;
    }
}
