/*
 * Looks up a single Video row whose title equals a given string and returns it, or null, as the
 * body of a coroutine. The constructor captures the title. create copies that title into a fresh
 * instance bound to a new continuation, and e runs that instance. h does the blocking Room query
 * and builds the Video from the first row found. The pooled query object and the cursor are both
 * released in one finally block, so every exit path gives them back, including an exception while
 * columns are being looked up.
 */
package app.media.data;

import android.database.Cursor;

import helpers.CoroutineHelpers;
import util.ViewFinder;

import androidx.room.RoomDatabase;

import com.oblator.mp3musicplayer.bean.Video;

public final class FindVideoByTitle extends pf.h_2 {
    /**
     * Title compared by SQL equality. It may be null, and then the parameter is bound as SQL NULL.
     */
    public final String $title;

    public FindVideoByTitle(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$title = str;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Unlike the write classes in this package, this returns what invokeSuspend yields, so the
        // caller gets the Video or null rather than Unit.
        return ((FindVideoByTitle) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FindVideoByTitle(this.$title, continuation);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        DaoHolder videoDao = MediaDaos.videoDao;
        videoDao.getClass();
        // The pooled query declares exactly one argument, which the single bind below fills at the
        // 1-based position 1.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE title= ?", 1);
        String str = this.$title;
        // A null title needs its own branch because bindString takes a non-null string. In SQL,
        // "title = NULL" matches no row, so a null title ends with video still null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = videoDao.database;
        // This Room check runs before any blocking database access on this thread.
        roomDatabase.assertNotSuspendingTransaction();
        Video video = null;
        Cursor query = ViewFinder.query(roomDatabase, acquire, false);
        try {
            // Columns are looked up by name once, before any row is read, so the constructor call
            // below does not depend on the column order of SELECT *.
            int columnIndexOrThrow = com.bumptech.glide.c_2.m(query, "videoId");
            int columnIndexOrThrow2 = com.bumptech.glide.c_2.m(query, "title");
            int columnIndexOrThrow3 = com.bumptech.glide.c_2.m(query, "displayName");
            int columnIndexOrThrow4 = com.bumptech.glide.c_2.m(query, "duration");
            int columnIndexOrThrow5 = com.bumptech.glide.c_2.m(query, "thumbnail");
            int columnIndexOrThrow6 = com.bumptech.glide.c_2.m(query, "quality");
            int columnIndexOrThrow7 = com.bumptech.glide.c_2.m(query, "size");
            int columnIndexOrThrow8 = com.bumptech.glide.c_2.m(query, "path");
            int columnIndexOrThrow9 = com.bumptech.glide.c_2.m(query, "isSelect");
            int columnIndexOrThrow10 = com.bumptech.glide.c_2.m(query, "isDelete");
            int columnIndexOrThrow11 = com.bumptech.glide.c_2.m(query, "timeAdded");
            int columnIndexOrThrow12 = com.bumptech.glide.c_2.m(query, "playCount");
            int columnIndexOrThrow13 = com.bumptech.glide.c_2.m(query, "playDuration");
            int columnIndexOrThrow14 = com.bumptech.glide.c_2.m(query, "lastPlayTime");
            int columnIndexOrThrow15 = com.bumptech.glide.c_2.m(query, "folderName");
            int columnIndexOrThrow16 = com.bumptech.glide.c_2.m(query, "folderId");
            int columnIndexOrThrow17 = com.bumptech.glide.c_2.m(query, "folderPath");
            int columnIndexOrThrow18 = com.bumptech.glide.c_2.m(query, "videoDbId");
            // Only the first matching row is read, and any further rows with the same title are
            // ignored. An empty result skips this block and returns null.
            if (query.moveToFirst()) {
                // Nullable text columns are checked with isNull before being read, while numeric
                // columns are read directly. isSelect becomes true for any nonzero int, so a
                // stored 1 or 2 both give true.
                Video video2 = new Video(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0, query.getInt(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getLong(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16), query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17), query.getInt(columnIndexOrThrow18));
                video = video2;
            }
            return video;
        } finally {
            // The cursor is closed first, then the query is released back to Room's pool, on both
            // the normal path and the exception path.
            query.close();
            acquire.release();
        }
    }
}
