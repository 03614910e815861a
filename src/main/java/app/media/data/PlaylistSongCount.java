/*
 * Counts the song_playlist rows for one playlistId and returns the count as a boxed Integer, run
 * once on the calling thread rather than as observed data. invoke2 hands that Integer straight
 * back to the caller.
 */
package app.media.data;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import helpers.CoroutineHelpers;
import util.ViewFinder;

final public class PlaylistSongCount extends SuspendLambda implements Function2 {
    public final int playlistId;

    public PlaylistSongCount(int playlistId, Continuation completion) {
        super(2, completion);
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        Object count = ((PlaylistSongCount)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return count;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistSongCount(this.playlistId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        PlaylistSongDao playlistSongDao = MediaDaos.playlistSongDao;
        // Throws NullPointerException before any SQL runs if the DAO field is unset.
        playlistSongDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM song_playlist WHERE playlistId = ?", 1);
        query.bindLong(1, (long)this.playlistId);
        ((RoomDatabase)playlistSongDao.database).assertNotSuspendingTransaction();
        RoomDatabase database = (RoomDatabase)playlistSongDao.database;
        // Stays 0 when the cursor has no first row; COUNT(*) normally yields one row, so for an
        // unknown playlistId the value read is also 0.
        int count = 0;
        Cursor cursor = ViewFinder.query(database, query, false);

        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool even if getInt throws, so
            // the count is read before release.
            cursor.close();
            query.release();
        }

        // The int is autoboxed to Integer to fit the Object return type.
        return count;
    }
}
