package app.media.data;

import helpers.CoroutineHelpers;
import java.util.List;

public final class InsertSongsCoroutine2 extends pf.h_2 implements uf.p_2 {
    public final List $songs;

    public InsertSongsCoroutine2(List list, nf.f_2 continuation) {
        super(2, continuation);
        this.$songs = list;
    }

    @Override
    public final nf.f_2 f(Object obj, nf.f_2 continuation) {
        return new InsertSongsCoroutine2(this.$songs, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        // Runs h on a fresh instance built by f, not on this one, and returns the unit value
        // instead of h's result.
        InsertSongsCoroutine2 insertSongs = (InsertSongsCoroutine2) f((dg.y_2) coroutineScope, (nf.f_2) continuation);
        jf.k_2 unit = jf.k_2.a;
        insertSongs.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos localSongDao = MediaDaos.instance;
        PlaylistDao create = MediaDaos.playlistDao;
        List list = this.$songs;
        ((androidx.room.d0_2) create.database).assertNotSuspendingTransaction();
        ((androidx.room.d0_2) create.database).beginTransaction();
        // The whole list goes in one transaction. If any row throws, endTransaction runs without
        // setTransactionSuccessful, so none of the songs are kept.
        try {
            ((androidx.room.j_2) create.insertionAdapter).insert(list);
            ((androidx.room.d0_2) create.database).setTransactionSuccessful();
        } finally {
            ((androidx.room.d0_2) create.database).endTransaction();
        }
        return jf.k_2.a;
    }
}
