/*
 * Turns the rows of one Video query into a list of Video objects. call looks up every column index
 * once by name, then builds one Video per row in cursor order, and closes the cursor whether or
 * not reading succeeds. The query object is not released after a call, so the same callable can
 * run it again. The dao supplies only the database, and kind is only stored.
 */
package app.media.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.oblator.mp3musicplayer.bean.Video;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a Video query and maps every row to a Video. Used as the body of Room flows, so the
 * query runs again on each table change and is released only in finalize.
 */
public final class VideoQueryCallable implements Callable {
    public final DaoHolder dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public VideoQueryCallable(DaoHolder dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // The false argument means the cursor is not first copied into memory.
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // All 18 index lookups happen before the loop. The query must select every one of
            // these columns, or a lookup throws before any row is read.
            int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int isSelectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect");
            int isDeleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDelete");
            int timeAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeAdded");
            int playCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playCount");
            int playDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playDuration");
            int lastPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayTime");
            int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
            int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
            int videoDbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDbId");
            // Sized from the row count; an empty result gives an empty list, never null.
            ArrayList videos = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the Video constructor order. isSelect becomes true for any
                // non-zero value, folderId and videoDbId are read as int, and getString yields
                // null for NULL text.
                videos.add(new Video(cursor.getLong(videoIdIndex), cursor.getString(titleIndex), cursor.getString(displayNameIndex), cursor.getLong(durationIndex), cursor.getString(thumbnailIndex), cursor.getString(qualityIndex), cursor.getLong(sizeIndex), cursor.getString(pathIndex), cursor.getInt(isSelectIndex) != 0, cursor.getInt(isDeleteIndex), cursor.getLong(timeAddedIndex), cursor.getInt(playCountIndex), cursor.getLong(playDurationIndex), cursor.getLong(lastPlayTimeIndex), cursor.getString(folderNameIndex), cursor.getInt(folderIdIndex), cursor.getString(folderPathIndex), cursor.getInt(videoDbIdIndex)));
            }
            return videos;
        } finally {
            // Only the cursor is closed here; the query stays acquired for the next call.
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        // Returns the query to Room's pool only when this callable is garbage-collected, not after
        // each call.
        query.release();
    }
}
