/*
 * Reads at most one Playlist row whose type column equals playlistType, querying the Room database
 * held in MediaDaos.playlistDao directly rather than through a watched stream. e builds a fresh
 * instance for the given completion with create and starts it with Unit. create copies
 * playlistType, so every such instance queries the same type. h binds the value, reads the first
 * matching row into a Playlist and always frees the cursor and the query afterwards.
 */
package app.media.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.oblator.mp3musicplayer.bean.Playlist;

public final class PlaylistByTypeCoroutine extends pf.h_2 {
    /**
     * Bound to the single placeholder in the SQL, so it selects which type's playlist is returned.
     */
    public final int playlistType;

    public PlaylistByTypeCoroutine(int playlistType, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.playlistType = playlistType;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((PlaylistByTypeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The scope argument is ignored; only the completion and playlistType are carried over.
        return new PlaylistByTypeCoroutine(this.playlistType, completion);
    }

    @Override
    public final Object h(Object obj) {
        d7.l_2.J(obj);
        CustomTabsSession playlistDao = MediaDaos.playlistDao;
        playlistDao.getClass();
        // The count 1 matches the one placeholder, and bindLong below uses 1-based position 1.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT *  FROM Playlist WHERE type= ?", 1);
        acquire.bindLong(1, this.playlistType);
        ((RoomDatabase) playlistDao.name).assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query((RoomDatabase) playlistDao.name, acquire, false);
        try {
            int columnIndexOrThrow = com.bumptech.glide.c_2.m(query, "name");
            int columnIndexOrThrow2 = com.bumptech.glide.c_2.m(query, "type");
            int columnIndexOrThrow3 = com.bumptech.glide.c_2.m(query, "sortType");
            int columnIndexOrThrow4 = com.bumptech.glide.c_2.m(query, "count");
            int columnIndexOrThrow5 = com.bumptech.glide.c_2.m(query, "isSelect");
            int columnIndexOrThrow6 = com.bumptech.glide.c_2.m(query, "isAlreadyHave");
            int columnIndexOrThrow7 = com.bumptech.glide.c_2.m(query, "playlistId");
            Playlist data = null;
            // Only the first row is read: no match gives null, and further rows of the same type
            // are skipped.
            if (query.moveToFirst()) {
                // A NULL name stays null, and isSelect and isAlreadyHave are true for any nonzero
                // value, so a stored 2 also reads as true.
                data = new Playlist(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, query.getInt(columnIndexOrThrow6) != 0, query.getInt(columnIndexOrThrow7));
            }
            return data;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
