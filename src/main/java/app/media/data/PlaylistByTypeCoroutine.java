package app.media.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.oblator.mp3musicplayer.bean.Playlist;

/**
 * Returns the first Playlist whose type equals playlistType, or null when none matches.
 */
public final class PlaylistByTypeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int playlistType;

    public PlaylistByTypeCoroutine(int playlistType, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.playlistType = playlistType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistByTypeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new PlaylistByTypeCoroutine(this.playlistType, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CustomTabsSession playlistDao = MediaDaos.playlistDao;
        playlistDao.getClass();
        // There is no ORDER BY, so when several playlists share a type, which row comes first is
        // not fixed.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT *  FROM Playlist WHERE type= ?", 1);
        acquire.bindLong(1, this.playlistType);
        ((RoomDatabase) playlistDao.name).assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query((RoomDatabase) playlistDao.name, acquire, false);
        try {
            // Indexes are looked up by column name, so the column order in the table does not
            // matter.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sortType");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "count");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isSelect");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isAlreadyHave");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "playlistId");
            Playlist data = null;
            if (query.moveToFirst()) {
                // name may be null. isSelect and isAlreadyHave are true for any nonzero value. The
                // arguments must stay in the Playlist constructor's parameter order.
                data = new Playlist(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0, query.getInt(columnIndexOrThrow6) != 0, query.getInt(columnIndexOrThrow7));
            }
            return data;
        } finally {
            // Runs on both return and throw, so the cursor is closed and the query released either
            // way.
            query.close();
            acquire.release();
        }
    }
}
