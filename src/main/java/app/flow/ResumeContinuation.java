package app.flow;

import app.continuation.CoroutineBase;
import app.media.SongListLoader;

import context.Resumable;

public final class ResumeContinuation extends CoroutineBase {
    public Object result;
    public int label;
    public final SongListLoader function;

    public ResumeContinuation(SongListLoader songListLoader, Resumable continuation) {
        super(continuation);
        function = songListLoader;
    }

    @Override // app.continuation.CoroutineBase
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label before calling function with
        // null and this continuation.
        result = obj;
        label |= Integer.MIN_VALUE;
        return function.invoke(null, this);
    }
}
