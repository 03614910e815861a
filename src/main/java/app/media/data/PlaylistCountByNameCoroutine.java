package app.media.data;

import android.database.Cursor;
import helpers.CoroutineHelpers;
import storage.ViewFinder;

public final class PlaylistCountByNameCoroutine extends pf.h_2 implements uf.p_2 {
    public final String $playlistName;

    public PlaylistCountByNameCoroutine(String str, nf.f_2 continuation) {
        super(2, continuation);
        this.$playlistName = str;
    }

    @Override
    public final nf.f_2 f(Object obj, nf.f_2 continuation) {
        return new PlaylistCountByNameCoroutine(this.$playlistName, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((PlaylistCountByNameCoroutine) f((dg.y_2) coroutineScope, (nf.f_2) continuation)).h(jf.k_2.a);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        PlaylistDao method = MediaDaos.playlistDao;
        // The result is the number of playlists with exactly this name. A repeated name gives more
        // than 1.
        androidx.room.h0_2 acquire = androidx.room.h0_2.d(1, "SELECT count(*)  FROM Playlist WHERE name= ?");
        String str = this.$playlistName;
        // A null name is bound as SQL NULL. "name = NULL" matches nothing, so the count is 0.
        if (str == null) {
            acquire.S(1);
        } else {
            acquire.l(1, str);
        }
        ((androidx.room.d0_2) method.database).assertNotSuspendingTransaction();
        Cursor cursor = ViewFinder.query((androidx.room.d0_2) method.database, acquire, false);
        // count(*) yields one row, so this 0 stays only if the cursor is empty.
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
