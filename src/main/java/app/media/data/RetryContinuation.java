/*
 * Continuation state for a suspended FlowStage.emit on the source stage: invokeSuspend saves the
 * resume value, flags the label, and re-enters emit with itself so the call resumes from that
 * state.
 */
package app.media.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.player.flow.FlowStage;

public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowStage source;

    public RetryContinuation(FlowStage source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the value and this continuation, which carries the saved result and
        // label.
        return this.source.emit(null, this);
    }
}
