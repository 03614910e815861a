package app.media.data;

import android.database.Cursor;
import helpers.CoroutineHelpers;
import storage.ViewFinder;

public final class PlaylistCountByIdCoroutine extends pf.h_2 implements uf.p_2 {
    public final int $playlistId;

    public PlaylistCountByIdCoroutine(int i, nf.f_2 continuation) {
        super(2, continuation);
        this.$playlistId = i;
    }

    @Override
    public final nf.f_2 f(Object obj, nf.f_2 continuation) {
        return new PlaylistCountByIdCoroutine(this.$playlistId, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((PlaylistCountByIdCoroutine) f((dg.y_2) coroutineScope, (nf.f_2) continuation)).h(jf.k_2.a);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        PlaylistDao method = MediaDaos.playlistDao;
        androidx.room.h0_2 acquire = androidx.room.h0_2.d(1, "SELECT count(*)  FROM Playlist WHERE playlistId= ?");
        // The int id widens to long for binding.
        acquire.C(1, this.$playlistId);
        ((androidx.room.d0_2) method.database).assertNotSuspendingTransaction();
        Cursor cursor = ViewFinder.query((androidx.room.d0_2) method.database, acquire, false);
        // count(*) always gives one row, so this 0 stays only if the cursor comes back empty.
        int defaultValue = 0;
        try {
            if (cursor.moveToFirst()) {
                defaultValue = cursor.getInt(0);
            }
            return new Integer(defaultValue);
        } finally {
            cursor.close();
            acquire.release();
        }
    }
}
