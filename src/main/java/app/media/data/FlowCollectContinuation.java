/*
 * Resumes a suspended emit on the held FlowStage: each call to invokeSuspend stores the incoming
 * result, sets the sign bit of label and calls emit again, passing itself.
 */
package app.media.data;

import app.player.flow.FlowStage;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStage stage;

    public FlowCollectContinuation(FlowStage stage, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.stage = stage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes and the low bits keep the step, so a label of 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.stage.emit(null, this);
    }
}
