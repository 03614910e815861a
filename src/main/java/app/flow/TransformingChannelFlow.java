package app.flow;

import app.media.FavouritePlaylistFlow;
import app.util.CoreUtils;

import context.Context2;
import context.EmptyContext;
import context.InterceptorKey;
import context.Resumable;

import coroutine.SuspendMarker;

import coroutines.job.UndispatchedStart;

import result.VoidResult;

import scheduling.WorkDispatcher;

import scope.ScopedCoroutine;
import scope.ThreadContextHelper;

import stream.DataCollector;
import stream.DataFlow;

public final class TransformingChannelFlow extends BufferedFlow {
    public final DataFlow transform;

    /**
     * Bits in defaultsMask select defaults: 2 for EmptyContext, 4 for capacity -3, 8 for overflow
     * 1. For example, mask 6 keeps only the given onBufferOverflow.
     */
    public TransformingChannelFlow(DataFlow flow, WorkDispatcher dispatcher, int capacity, int onBufferOverflow, int defaultsMask) {
        this(flow, (defaultsMask & 2) != 0 ? EmptyContext.INSTANCE : dispatcher, (defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 8) != 0 ? 1 : onBufferOverflow);
    }

    @Override // stream.DataFlow
    public final Object collect(DataCollector collector, Resumable continuation) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        Object done = VoidResult.INSTANCE;
        int currentCapacity = capacity;
        // Only capacity -3 may skip the CollectTask path below.
        if (currentCapacity == -3) {
            Context2 callerContext = continuation.getContext();
            Context2 mergedContext = callerContext.plus(this.context);
            // If this flow's context adds nothing to the caller's, transform is collected directly
            // in the caller's coroutine.
            if (CoreUtils.equalsNullable(mergedContext, callerContext)) {
                Object collected = transform.collect(collector, continuation);
                // Only the suspend marker passes through; any other result becomes VoidResult.
                if (collected == suspended) {
                    return collected;
                }
                return done;
            }
            InterceptorKey key = InterceptorKey.INSTANCE;
            // The interceptor is the same and only other elements differ, so collection runs
            // undispatched in the merged context.
            if (CoreUtils.equalsNullable(mergedContext.get(key), callerContext.get(key))) {
                Context2 currentContext = continuation.getContext();
                // EmitAdapter collectors are passed as they are; others are wrapped together with
                // the caller's context.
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
        // CollectTask in a new ScopedCoroutine.
        CollectTask chainedAwaitScope = new CollectTask(null, collector, this);
        ScopedCoroutine coroutine = new ScopedCoroutine(continuation, continuation.getContext());
        Object started = UndispatchedStart.startOrReturn(coroutine, coroutine, chainedAwaitScope);
        if (started == suspended) {
            done = started;
        }
        return done;
    }

    public final String describe() {
        return transform + " -> " + super.toString();
    }

    @Override
    public final String toString() {
        return describe();
    }

    public TransformingChannelFlow(DataFlow flow, Context2 context, int capacity, int onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        transform = flow;
    }
}
