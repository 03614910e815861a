/*
 * Base for a flow that carries a coroutine context, a buffer capacity and an overflow mode, and
 * can fuse further settings into itself. fuse merges the new context under this one and combines
 * capacities when the requested mode is 1. It returns this flow when nothing differs, otherwise a
 * new TransformingChannelFlow, so a changed fuse needs the receiver to be a
 * TransformingChannelFlow. toString lists only non-default settings.
 */
package app.flow;

import app.util.CoreUtils;

import collections.CollectionFormat;

import com.google.android.gms.internal.ads.iy;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

public abstract class BufferedFlow implements Fusible {
    public final CoroutineContext context;
    public final int onBufferOverflow;
    public final int capacity;

    public BufferedFlow(CoroutineContext context, int capacity, int onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override // app.flow.Fusible
    public final Flow fuse(CoroutineContext otherContext, int requestedCapacity, int requestedOverflow) {
        // otherContext.plus(context) lets elements of this flow's context replace those of
        // otherContext that have the same key.
        CoroutineContext mergedContext = otherContext.plus(context);
        int currentOverflow = onBufferOverflow;
        int currentCapacity = capacity;
        // Overflow mode 1 merges the requested capacity with this one and keeps the current overflow mode
        if (requestedOverflow == 1) {
            // Cases in order: this capacity -3 keeps the request; a requested -3 takes this
            // capacity; this capacity -2 keeps the request; a requested -2 takes this capacity.
            if (currentCapacity != -3) {
                if (requestedCapacity == -3) {
                    requestedCapacity = currentCapacity;
                } else if (currentCapacity != -2) {
                    if (requestedCapacity == -2) {
                        requestedCapacity = currentCapacity;
                    } else {
                        // Otherwise the two capacities add, so 10 and 20 give 30. A sum past
                        // Integer.MAX_VALUE wraps negative and is clamped to Integer.MAX_VALUE.
                        requestedCapacity += currentCapacity;
                        if (requestedCapacity < 0) {
                            requestedCapacity = Integer.MAX_VALUE;
                        }
                    }
                }
            }
            // The requested mode is replaced by this flow's own mode, so mode 1 survives only if
            // this flow already uses it.
            requestedOverflow = currentOverflow;
        }
        // When context, capacity and mode all match, the same instance is returned instead of
        // building an equal flow.
        if (CoreUtils.equalsNullable(mergedContext, context) && requestedCapacity == currentCapacity && requestedOverflow == currentOverflow) {
            return this;
        }
        return new TransformingChannelFlow(((TransformingChannelFlow) this).transform, mergedContext, requestedCapacity, requestedOverflow);
    }

    @Override
    public String toString() {
        ArrayList parts = new ArrayList(4);
        CoroutineContext myContext = context;
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // The default values EmptyCoroutineContext, capacity -3 and overflow 1 are left out of the text.
        if (myContext != emptyContext) {
            parts.add("context=" + myContext);
        }
        int myCapacity = capacity;
        if (myCapacity != -3) {
            parts.add("capacity=" + myCapacity);
        }
        int myOnBufferOverflow = onBufferOverflow;
        if (myOnBufferOverflow != 1) {
            parts.add("onBufferOverflow=".concat(iy.A(myOnBufferOverflow)));
        }
        // The joined parts go in brackets after the class name, as in
        // TransformingChannelFlow[capacity=64].
        return getClass().getSimpleName() + '[' + CollectionFormat.joinToString(parts, ", ", null, null, null, 62) + ']';
    }
}
