package app.flow;

import context.Context2;

import stream.DataFlow;

public interface Fusible extends DataFlow {
    /**
     * Returns a flow with merged context, capacity and overflow mode, possibly this same flow.
     */
    DataFlow fuse(Context2 context, int capacity, int onBufferOverflow);
}
