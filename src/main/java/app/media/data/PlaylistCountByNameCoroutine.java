/*
 * Counts Playlist rows whose name equals the captured string and returns the count as a boxed
 * Integer, which callers can test as zero or more. e creates a fresh instance and returns its
 * invokeSuspend result. h binds the name, runs the query synchronously through ViewFinder.query,
 * reads column 0 of the first row, then closes the cursor and releases the query.
 */
package app.media.data;

import android.database.Cursor;
import helpers.CoroutineHelpers;
import util.ViewFinder;

public final class PlaylistCountByNameCoroutine extends pf.h_2 {
    public final String $playlistName;

    public PlaylistCountByNameCoroutine(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$playlistName = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlaylistCountByNameCoroutine(this.$playlistName, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((PlaylistCountByNameCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        CustomTabsSession method = MediaDaos.playlistDao;
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT count(*)  FROM Playlist WHERE name= ?", 1);
        String str = this.$playlistName;
        // A null name is bound as SQL NULL. In SQL, name = NULL is never true, so a null name
        // gives a count of 0 even if a playlist has no name.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        ((androidx.room.RoomDatabase) method.name).assertNotSuspendingTransaction();
        Cursor cursor = ViewFinder.query((androidx.room.RoomDatabase) method.name, acquire, false);
        // count(*) always produces one row, so 0 here means no matching name. The default is kept
        // only if the cursor has no row.
        int defaultValue = 0;
        try {
            if (cursor.moveToFirst()) {
                defaultValue = cursor.getInt(0);
            }
            return new Integer(defaultValue);
        } finally {
            // The finally block closes the cursor and releases the query whether reading succeeds
            // or throws.
            cursor.close();
            acquire.release();
        }
    }
}
