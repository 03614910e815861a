/*
 * Looks up one playlist row by its exact name and turns it into a Playlist, or null when no row
 * matches, as a Kotlin suspend lambda. create copies the bound name into a fresh instance for each
 * continuation, invoke runs that copy with Unit, and invokeSuspend does the blocking Room query
 * and builds the result.
 */
package app.media.data;

import android.database.Cursor;

import com.oblator.mp3musicplayer.bean.Playlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import helpers.CoroutineHelpers;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FindPlaylistByNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String playlistName;

    /**
     * The arity 2 given to super matches the two arguments of Function2.invoke.
     */
    public FindPlaylistByNameCoroutine(String playlistName, Continuation continuation) {
        super(2, continuation);
        this.playlistName = playlistName;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FindPlaylistByNameCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FindPlaylistByNameCoroutine(this.playlistName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Playlist found;
        CoroutineHelpers.throwOnFailure(result);
        CustomTabsSession playlistDao = MediaDaos.playlistDao;
        String playlistName = this.playlistName;
        // The pooled query is acquired with one bind slot and is handed back by release in the
        // finally block, after the cursor has been closed.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT *  FROM Playlist WHERE name= ?", 1);
        // A null name is bound as SQL NULL, and `name = NULL` is never true, so a null name always
        // yields null.
        if (playlistName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, playlistName);
        }
        ((androidx.room.RoomDatabase) playlistDao.name).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((androidx.room.RoomDatabase) playlistDao.name, query, false);
        try {
            int nameIndex = com.bumptech.glide.c_2.m(cursor, "name");
            int typeIndex = com.bumptech.glide.c_2.m(cursor, "type");
            int sortTypeIndex = com.bumptech.glide.c_2.m(cursor, "sortType");
            int countIndex = com.bumptech.glide.c_2.m(cursor, "count");
            int isSelectIndex = com.bumptech.glide.c_2.m(cursor, "isSelect");
            int isAlreadyHaveIndex = com.bumptech.glide.c_2.m(cursor, "isAlreadyHave");
            int playlistIdIndex = com.bumptech.glide.c_2.m(cursor, "playlistId");
            found = null;
            // Only the first row is read; further rows with the same name are ignored, and an
            // empty cursor leaves found null.
            if (cursor.moveToFirst()) {
                // isSelect and isAlreadyHave become true for any non-zero value, such as 1 or 2,
                // and false only for 0.
                Playlist playlist = new Playlist(cursor.isNull(nameIndex) ? (String) null : cursor.getString(nameIndex), cursor.getInt(typeIndex), cursor.getInt(sortTypeIndex), cursor.getInt(countIndex), cursor.getInt(isSelectIndex) != 0, cursor.getInt(isAlreadyHaveIndex) != 0, cursor.getInt(playlistIdIndex));
                found = playlist;
            }
            return found;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
