package app.media.data;

import d7.l_2;
import coroutines.job.y_2;
import jf.k_2;
import context.f_2;
import app.continuation.h_2;
import functions.p_2;

/**
 * Counts stored rows whose id matches songId and returns the count as a boxed Integer.
 */
public final class CountSongCoroutine extends h_2 implements p_2 {

    public final long $songId;

    public CountSongCoroutine(long songId, f_2 continuation) {
        super(2, continuation);
        this.$songId = songId;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((CountSongCoroutine) f((y_2) scope, (f_2) completion)).h(k_2.a);
    }

    @Override
    public final f_2 f(Object value, f_2 continuation) {
        // Each run gets a fresh instance that carries the same songId.
        return new CountSongCoroutine(this.$songId, continuation);
    }

    @Override
    public final Object h(Object result) {
        l_2.J(result);
        return new Integer(MediaDaos.songDao.countById(this.$songId));
    }
}
