package app.media.data;

import app.AppDatabase;
import context.Continuation;
import app.continuation.CoroutineBase;

/**
 * Holds the state of a suspended database.emit call; result keeps the value the call resumes with.
 */
final public class StoreContinuation extends CoroutineBase {
     public Object result;
     public int label;
     public final AppDatabase database;

    public StoreContinuation(AppDatabase database, Continuation completion) {
        super(completion);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        return this.database.emit(null, this);
    }
}
