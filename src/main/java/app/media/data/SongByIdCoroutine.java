/*
 * Reads at most one Song whose songId matches, directly from the Room database held in
 * MediaDaos.songDao rather than through a watched stream. e starts a fresh instance bound to the
 * completion, and create carries songId across. h binds songId to the query, looks up all 27
 * column indexes by name, and turns the first row into a Song. The lyrics text passes through the
 * DAO's LyricsConverter on the way, and the cursor and query are freed in finally on every path.
 */
package app.media.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.oblator.mp3musicplayer.bean.Song;

import converters.LyricsConverter;

public final class SongByIdCoroutine extends pf.h_2 {
    /**
     * Matched against the songId column, not the songDbId key that the playlist queries use.
     */
    public final long songId;

    public SongByIdCoroutine(long songId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.songId = songId;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Builds a fresh instance through f for the given completion and runs its body at once
        // with kotlin.Unit.INSTANCE as input.
        return ((SongByIdCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The scope argument is ignored, and the new instance keeps the same songId.
        return new SongByIdCoroutine(this.songId, completion);
    }

    @Override
    public final Object h(Object obj) {
        d7.l_2.J(obj);
        SongDao songDao = MediaDaos.songDao;
        songDao.getClass();
        // The count 1 matches the single placeholder; bindLong then fills position 1 with songId.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE songId =?", 1);
        acquire.bindLong(1, this.songId);
        ((RoomDatabase) songDao.database).assertNotSuspendingTransaction();
        Cursor query = w1.c_2.G((RoomDatabase) songDao.database, acquire, false);
        try {
            // All 27 indexes are fetched from the column names before any row is read, so the
            // constructor call below does not depend on the table's column order.
            int columnIndexOrThrow = com.bumptech.glide.c_2.m(query, "songId");
            int columnIndexOrThrow2 = com.bumptech.glide.c_2.m(query, "displayName");
            int columnIndexOrThrow3 = com.bumptech.glide.c_2.m(query, "trackNumber");
            int columnIndexOrThrow4 = com.bumptech.glide.c_2.m(query, "year");
            int columnIndexOrThrow5 = com.bumptech.glide.c_2.m(query, "duration");
            int columnIndexOrThrow6 = com.bumptech.glide.c_2.m(query, "path");
            int columnIndexOrThrow7 = com.bumptech.glide.c_2.m(query, "dateModified");
            int columnIndexOrThrow8 = com.bumptech.glide.c_2.m(query, "albumId");
            int columnIndexOrThrow9 = com.bumptech.glide.c_2.m(query, "albumName");
            int columnIndexOrThrow10 = com.bumptech.glide.c_2.m(query, "artistId");
            int columnIndexOrThrow11 = com.bumptech.glide.c_2.m(query, "artistName");
            int columnIndexOrThrow12 = com.bumptech.glide.c_2.m(query, "artistIcon");
            int columnIndexOrThrow13 = com.bumptech.glide.c_2.m(query, "genre");
            int columnIndexOrThrow14 = com.bumptech.glide.c_2.m(query, "genreId");
            int columnIndexOrThrow15 = com.bumptech.glide.c_2.m(query, "composer");
            int columnIndexOrThrow16 = com.bumptech.glide.c_2.m(query, "albumArtist");
            int columnIndexOrThrow17 = com.bumptech.glide.c_2.m(query, "size");
            int columnIndexOrThrow18 = com.bumptech.glide.c_2.m(query, "thumbnail");
            int columnIndexOrThrow19 = com.bumptech.glide.c_2.m(query, "lyrics");
            int columnIndexOrThrow20 = com.bumptech.glide.c_2.m(query, "folderName");
            int columnIndexOrThrow21 = com.bumptech.glide.c_2.m(query, "folderId");
            int columnIndexOrThrow22 = com.bumptech.glide.c_2.m(query, "folderPath");
            int columnIndexOrThrow23 = com.bumptech.glide.c_2.m(query, "isSelect");
            int columnIndexOrThrow24 = com.bumptech.glide.c_2.m(query, "isDelete");
            int columnIndexOrThrow25 = com.bumptech.glide.c_2.m(query, "playCount");
            int columnIndexOrThrow26 = com.bumptech.glide.c_2.m(query, "lastPlayTime");
            int columnIndexOrThrow27 = com.bumptech.glide.c_2.m(query, "songDbId");
            Song data = null;
            // Only the first row counts: an unknown songId gives null, and extra rows sharing a
            // songId are skipped.
            if (query.moveToFirst()) {
                // The arguments follow the Song constructor's order, so a new column must be added
                // in the same place here. Text columns keep NULL as null, and the lyrics text,
                // null or not, goes through toLyrics. isSelect becomes true for any nonzero value,
                // while isDelete, playCount and songDbId are passed as plain ints.
                data = new Song(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.getLong(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16), query.getLong(columnIndexOrThrow17), query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18), ((LyricsConverter) songDao.lyricsConverter).toLyrics(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19)), query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20), query.getLong(columnIndexOrThrow21), query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22), query.getInt(columnIndexOrThrow23) != 0, query.getInt(columnIndexOrThrow24), query.getInt(columnIndexOrThrow25), query.getLong(columnIndexOrThrow26), query.getInt(columnIndexOrThrow27));
            }
            return data;
        } finally {
            // The cursor is closed and the pooled query released even if building the Song throws.
            query.close();
            acquire.release();
        }
    }
}
