/*
 * Counts Playlist rows whose playlistId equals the captured id and yields the count as a boxed
 * Integer. Unlike the insert coroutines, e returns the result of invokeSuspend on the new
 * instance, so callers receive the count. h builds a one-argument Room query, runs it
 * synchronously through ViewFinder.query and reads the first column of the first row.
 */
package app.media.data;

import android.database.Cursor;
import helpers.CoroutineHelpers;
import util.ViewFinder;

public final class PlaylistCountByIdCoroutine extends pf.h_2 {
    public final int $playlistId;

    public PlaylistCountByIdCoroutine(int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$playlistId = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlaylistCountByIdCoroutine(this.$playlistId, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((PlaylistCountByIdCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        CustomTabsSession method = MediaDaos.playlistDao;
        // The 1 is the number of bind arguments, matching the single ? in the SQL.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT count(*)  FROM Playlist WHERE playlistId= ?", 1);
        // The int id is widened to long for bindLong, so an id of 5 binds as 5L.
        acquire.bindLong(1, this.$playlistId);
        ((androidx.room.RoomDatabase) method.name).assertNotSuspendingTransaction();
        Cursor cursor = ViewFinder.query((androidx.room.RoomDatabase) method.name, acquire, false);
        // count(*) without GROUP BY returns one row even when nothing matches, so a missing
        // playlist reads as 0 from that row. The default of 0 only covers a cursor with no rows.
        int defaultValue = 0;
        try {
            if (cursor.moveToFirst()) {
                defaultValue = cursor.getInt(0);
            }
            return new Integer(defaultValue);
        } finally {
            // Both run after the return value is computed and also if reading throws: the cursor
            // is closed and the query object is handed back by release, so it must not be used
            // after this.
            cursor.close();
            acquire.release();
        }
    }
}
