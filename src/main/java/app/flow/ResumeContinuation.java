/*
 * Continuation frame for a suspend call on SongListLoader. On resume it stores the result, sets
 * the top bit of label, and calls invoke again with itself so the loader can continue.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.media.SongListLoader;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SongListLoader function;

    public ResumeContinuation(SongListLoader songListLoader, Continuation continuation) {
        super(continuation);
        function = songListLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return function.invoke(null, this);
    }
}
