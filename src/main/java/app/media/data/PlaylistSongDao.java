/*
 * Reads and writes the links between playlists and songs. fillRelations takes a map from playlist
 * id to a list, runs one IN query over the song_playlist junction joined with Song, and appends
 * each row to the list of its playlist. readSong rebuilds each row into a Song, decoding lyrics
 * through this DAO's converter. Callers must put a mutable ArrayList under each key before
 * calling, since this method only fills lists that already exist. The insertion adapter is built
 * once in the constructor and reused for every link write.
 */
package app.media.data;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.SongPlaylist;

import converters.LyricsConverter;

import java.util.ArrayList;

/**
 * Room DAO implementation for song_playlist and the Playlist-to-Song relation.
 */
public final class PlaylistSongDao {
    public final int kind;
    public final RoomDatabase database;
    // the same database under the name the first-commit callers read (dao.__db)
    public final RoomDatabase __db;
    public final EntityInsertionAdapter songPlaylistInsertionAdapter;
    /**
     * Converter used by readSong to turn the stored lyrics text back into a Lyrics object.
     */
    public final LyricsConverter lyricsConverter = new LyricsConverter();

    public PlaylistSongDao(RoomDatabase database, int kind) {
        this.kind = kind;
        this.database = database;
        this.__db = database;
        this.songPlaylistInsertionAdapter = new SongPlaylistInsertionAdapter(database);
    }

    /**
     * Fills the list kept under each playlist id of the map with the songs linked to that
     * playlist. Ids missing from song_playlist keep their empty list.
     */
    public final void fillRelations(LongSparseArray map) {
        // With no keys there is nothing to fill, so no query is run.
        if (map.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder();
        // The junction's playlistId is selected after all Song columns, which makes it the last
        // column of every row.
        sql.append("SELECT `Song`.*,_junction.`playlistId` FROM `song_playlist` AS _junction INNER JOIN `Song` ON (_junction.`songDbId` = `Song`.`songDbId`) WHERE _junction.`playlistId` IN (");
        int size = map.size();
        // Adds one placeholder per key; for example, three playlists give IN (?,?,?).
        StringUtil.appendPlaceholders(sql, size);
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), size);
        for (int i = 0; i < size; i++) {
            // SQL placeholders are 1-based, so key i binds to slot i + 1.
            query.bindLong(i + 1, map.keyAt(i));
        }
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // The last column is the playlistId appended after Song.*; it picks the list that the
            // row belongs to.
            int keyIndex = cursor.getColumnCount() - 1;
            while (cursor.moveToNext()) {
                // A song linked to two of the requested playlists is read twice and added to both
                // lists. The cast requires every value in the map to be an ArrayList.
                ArrayList songs = (ArrayList) map.get(cursor.getLong(keyIndex));
                // A key mapped to null is skipped instead of throwing.
                if (songs != null) {
                    songs.add(readSong(cursor));
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Columns are looked up by name for every row, so their order in the query does not matter,
     * but a missing column throws. isSelect becomes true for any non-zero value.
     */
    private Song readSong(Cursor cursor) {
        return new Song(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "songId")),
                text(cursor, "displayName"),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "trackNumber")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "year")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "duration")),
                text(cursor, "path"),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "dateModified")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "albumId")),
                text(cursor, "albumName"),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "artistId")),
                text(cursor, "artistName"),
                text(cursor, "artistIcon"),
                text(cursor, "genre"),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "genreId")),
                text(cursor, "composer"),
                text(cursor, "albumArtist"),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "size")),
                text(cursor, "thumbnail"),
                lyricsConverter.toLyrics(text(cursor, "lyrics")),
                text(cursor, "folderName"),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "folderId")),
                text(cursor, "folderPath"),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSelect")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isDelete")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "playCount")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayTime")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "songDbId")));
    }

    /**
     * Returns null for a NULL column instead of reading it as a string.
     */
    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Links a song to a playlist; a link that already exists is left as it is.
     */
    public static final class SongPlaylistInsertionAdapter extends EntityInsertionAdapter {
        public SongPlaylistInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // nullif turns a songPlaylistId of 0 into NULL, so SQLite assigns a new key. For
            // example, a SongPlaylist built with playlistId 3 and songDbId 12 and no own id gets a
            // fresh key.
            return "INSERT OR IGNORE INTO `song_playlist` (`playlistId`,`songDbId`,`songPlaylistId`) VALUES (?,?,nullif(?, 0))";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            // Bind order follows the column list: playlistId, then songDbId, then songPlaylistId.
            SongPlaylist link = (SongPlaylist) entity;
            statement.bindLong(1, link.getPlaylistId());
            statement.bindLong(2, link.getSongDbId());
            statement.bindLong(3, link.getSongPlaylistId());
        }
    }
}
