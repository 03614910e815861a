/*
 * Saved state of a suspended FlowStage.emit call: on resume it records the result, sets the
 * label's top bit, and calls emit on the same stage again, passing itself as the continuation.
 */
package app.media.data;

import app.player.flow.FlowStage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final public class StoreContinuation extends ContinuationImpl {
     public Object result;
     public int label;
     public final FlowStage database;

    public StoreContinuation(FlowStage database, Continuation completion) {
        super(completion);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        // Null is emitted, and this object supplies the recorded result and label to the
        // re-entered call.
        return this.database.emit(null, this);
    }
}
