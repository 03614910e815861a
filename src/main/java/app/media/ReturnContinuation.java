/*
 * Continuation for SongListLoader.emit; resuming it stores the incoming result, sets the sign bit
 * of state and calls emit again with this object and a null value.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReturnContinuation extends ContinuationImpl {

    public Object result;

    public int state;
    public final SongListLoader owner;

    public ReturnContinuation(SongListLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
