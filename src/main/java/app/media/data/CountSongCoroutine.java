/*
 * Counts the rows that songDao.countById finds for one song id, packaged as a coroutine block that
 * can be rerun. create makes a fresh instance holding the same $songId, e runs that copy, and h
 * does the query.
 */
package app.media.data;

import d7.l_2;
import kotlinx.coroutines.CoroutineScope;
import jf.k_2;
import kotlin.coroutines.Continuation;
import app.continuation.h_2;
import functions.p_2;
import kotlin.Unit;

public final class CountSongCoroutine extends h_2 implements p_2 {

    public final long $songId;

    public CountSongCoroutine(long songId, Continuation continuation) {
        super(2, continuation);
        this.$songId = songId;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((CountSongCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CountSongCoroutine(this.$songId, continuation);
    }

    @Override
    public final Object h(Object result) {
        l_2.J(result);
        // The int count is boxed so the block can hand it back as an Object.
        return new Integer(MediaDaos.songDao.countById(this.$songId));
    }
}
