/*
 * Runs a prepared Room query and turns every cursor row into a Playlist, as a Callable. The same
 * RoomSQLiteQuery is kept for this object's lifetime, so call can be repeated, and it is released
 * only when finalize runs.
 */
package app.media.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.oblator.mp3musicplayer.bean.Playlist;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PlaylistQueryCallable implements Callable {

    public final int kind;
    public final RoomSQLiteQuery acquire;
    public final CustomTabsSession dao;

    public PlaylistQueryCallable(CustomTabsSession dao, RoomSQLiteQuery acquire, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.acquire = acquire;
    }

    public final ArrayList query() {
        final Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) dao.name, acquire, false);
        try {
            // c_2.m is called once per column name before the loop, and its seven results are
            // reused for every row.
            final int nameIndex = com.bumptech.glide.c_2.m(cursor, "name");
            final int typeIndex = com.bumptech.glide.c_2.m(cursor, "type");
            final int sortTypeIndex = com.bumptech.glide.c_2.m(cursor, "sortType");
            final int countIndex = com.bumptech.glide.c_2.m(cursor, "count");
            final int isSelectIndex = com.bumptech.glide.c_2.m(cursor, "isSelect");
            final int isAlreadyHaveIndex = com.bumptech.glide.c_2.m(cursor, "isAlreadyHave");
            final int playlistIdIndex = com.bumptech.glide.c_2.m(cursor, "playlistId");
            // Presized to the row count; an empty result gives an empty list, never null.
            ArrayList<Playlist> playlists = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor order is name, type, sortType, count, isSelect, isAlreadyHave,
                // playlistId; a NULL name stays null and any non-zero flag becomes true.
                playlists.add(new Playlist(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getInt(typeIndex), cursor.getInt(sortTypeIndex), cursor.getInt(countIndex), cursor.getInt(isSelectIndex) != 0, cursor.getInt(isAlreadyHaveIndex) != 0, cursor.getInt(playlistIdIndex)));
            }
            return playlists;
        } finally {
            // Closed on every exit, including a failure while reading a row.
            cursor.close();
        }
    }

    @Override
    public final Object call() {
        return query();
    }

    @Override
    public final void finalize() {
        acquire.release();
    }
}
