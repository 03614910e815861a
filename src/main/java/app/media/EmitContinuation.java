/*
 * Holds the resume result and state for a FlowStage's emit, which it calls again with itself when
 * invokeSuspend runs.
 */
package app.media;

import app.player.flow.FlowStage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final FlowStage owner;

    public EmitContinuation(FlowStage flowStage, Continuation continuation) {
        super(continuation);
        this.owner = flowStage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit flags resumption without touching the lower bits.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
