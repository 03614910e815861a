package app.media.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.oblator.mp3musicplayer.bean.Song;

import converters.LyricsConverter;

/**
 * Looks up one Song row by songId and returns it as a Song, or null when no row matches.
 */
public final class SongByIdCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long songId;

    public SongByIdCoroutine(long songId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.songId = songId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through f for the given completion and runs its body at once
        // with kotlin.Unit.INSTANCE as input.
        return ((SongByIdCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Only songId carries over to the new instance; the first argument is not used.
        return new SongByIdCoroutine(this.songId, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SongDao songDao = MediaDaos.songDao;
        songDao.getClass();
        // The single ? is bound at index 1 below, because SQLite parameter indexes start at 1.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE songId =?", 1);
        acquire.bindLong(1, this.songId);
        ((RoomDatabase) songDao.database).assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query((RoomDatabase) songDao.database, acquire, false);
        try {
            // All 27 indexes are looked up by column name before the row is read, so the column
            // order in the table does not matter.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "songId");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "displayName");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "trackNumber");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "dateModified");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "albumId");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "albumName");
            int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "artistId");
            int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "artistName");
            int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "artistIcon");
            int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "genre");
            int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "genreId");
            int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "composer");
            int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "albumArtist");
            int columnIndexOrThrow17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
            int columnIndexOrThrow19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lyrics");
            int columnIndexOrThrow20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "folderName");
            int columnIndexOrThrow21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "folderId");
            int columnIndexOrThrow22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "folderPath");
            int columnIndexOrThrow23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isSelect");
            int columnIndexOrThrow24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isDelete");
            int columnIndexOrThrow25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "playCount");
            int columnIndexOrThrow26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastPlayTime");
            int columnIndexOrThrow27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "songDbId");
            Song data = null;
            // Only the first row is read. When there is no row, data stays null.
            if (query.moveToFirst()) {
                // Nullable text columns turn SQL NULL into null. Numeric columns are read
                // directly, so a NULL there comes back as 0. isSelect is true for any nonzero
                // value. Lyrics text goes through the converter. The arguments must stay in the
                // Song constructor's parameter order.
                data = new Song(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.getLong(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16), query.getLong(columnIndexOrThrow17), query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18), ((LyricsConverter) songDao.lyricsConverter).toLyrics(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19)), query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20), query.getLong(columnIndexOrThrow21), query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22), query.getInt(columnIndexOrThrow23) != 0, query.getInt(columnIndexOrThrow24), query.getInt(columnIndexOrThrow25), query.getLong(columnIndexOrThrow26), query.getInt(columnIndexOrThrow27));
            }
            return data;
        } finally {
            // Runs on both return and throw, so the cursor is closed and the query released even
            // if a column lookup fails.
            query.close();
            acquire.release();
        }
    }
}
