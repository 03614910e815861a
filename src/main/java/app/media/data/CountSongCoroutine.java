package app.media.data;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Counts stored rows whose id matches songId and returns the count as a boxed Integer.
 */
public final class CountSongCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final long $songId;

    public CountSongCoroutine(long songId, Continuation continuation) {
        super(2, continuation);
        this.$songId = songId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CountSongCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance that carries the same songId.
        return new CountSongCoroutine(this.$songId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return new Integer(MediaDaos.songDao.countById(this.$songId));
    }
}
