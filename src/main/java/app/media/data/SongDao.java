/*
 * Keeps the Room plumbing for the Song table. The constructor builds the insertion adapter, two
 * write adapters and two update statements once against one database. countById runs a blocking
 * count. Each observeSongs call wraps a caller-supplied SELECT in a Flow whose SongQueryTask
 * re-runs the query whenever Room reports a change to Song. The insertion adapter reaches back
 * into this DAO for its lyrics converter, so the DAO and its adapters share that one converter.
 */
package app.media.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblator.mp3musicplayer.bean.Song;

import converters.LyricsConverter;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the Song table. The statements and adapters are built once here;
 * the query and write bodies live in the coroutine and callable classes of this package.
 */
public final class SongDao {
    public final RoomDatabase database;
    // the same database under the name the first-commit callers read (dao.__db)
    public final RoomDatabase __db;
    /**
     * Uses INSERT OR ABORT, so a row whose songDbId already exists makes the insert fail instead
     * of overwriting it.
     */
    public final EntityInsertionAdapter insertAdapter;
    // deletes by songDbId
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    // updates every column of the row with the same songDbId
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement updateArtistStatement;
    public final SharedSQLiteStatement updateAlbumStatement;
    /**
     * Shared with SongInsertionAdapter, which encodes each song's lyrics to text through it.
     */
    public final LyricsConverter lyricsConverter = new LyricsConverter();

    public SongDao(androidx.room.d0_2 database) {
        this.database = database;
        this.__db = database;
        // Java runs field initialisers before the constructor body, so lyricsConverter is already
        // set when this adapter receives this.
        this.insertAdapter = new SongInsertionAdapter(this, database);
        // The same adapter class serves both the delete and the update field; only the kind
        // argument, 0 or 1, separates them.
        this.deleteAdapter = new SongWriteAdapter(this, database, 0);
        this.updateAdapter = new SongWriteAdapter(this, database, 1);
        // Kinds 1 and 2 select which statement SongUpdateStatement builds.
        this.updateArtistStatement = new SongUpdateStatement(database, 1);
        this.updateAlbumStatement = new SongUpdateStatement(database, 2);
    }

    /**
     * Number of stored rows with this MediaStore id.
     */
    public final int countById(long songId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Song WHERE songId = ?", 1);
        query.bindLong(1, songId);
        // This read blocks, and Room throws here if the thread holds a suspending transaction, so
        // call it from a background thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // A songId with no stored row gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Songs of a query over the Song table, read again whenever that table changes.
     */
    public final Flow observeSongs(String sql) {
        // No argument is bound, so sql must contain no ? placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // Only Song is watched. A query that also reads other tables will not re-run when only
        // those tables change. The false argument means no transaction wraps each run.
        return CoroutinesRoom.createFlow(database, false, new String[]{"Song"}, new SongQueryTask(this, query, 7));
    }

    /**
     * Same, for a query with one text argument.
     */
    public final Flow observeSongs(String sql, String arg) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // sql must contain exactly one ?, which is filled with arg; bindString rejects a null arg.
        query.bindString(1, arg);
        return CoroutinesRoom.createFlow(database, false, new String[]{"Song"}, new SongQueryTask(this, query, 7));
    }

    /**
     * Inserts a Song row; a songDbId of 0 lets SQLite assign the key.
     */
    public static final class SongInsertionAdapter extends EntityInsertionAdapter {
        public final SongDao songDao;

        public SongInsertionAdapter(SongDao songDao, RoomDatabase database) {
            super(database);
            this.songDao = songDao;
        }

        @Override
        public final String createQuery() {
            // nullif turns a bound songDbId of 0 into NULL so SQLite picks the key. A non-zero
            // songDbId is inserted as given, and aborts if it already exists.
            return "INSERT OR ABORT INTO `Song` (`songId`,`displayName`,`trackNumber`,`year`,`duration`,`path`,`dateModified`,`albumId`,`albumName`,`artistId`,`artistName`,`artistIcon`,`genre`,`genreId`,`composer`,`albumArtist`,`size`,`thumbnail`,`lyrics`,`folderName`,`folderId`,`folderPath`,`isSelect`,`isDelete`,`playCount`,`lastPlayTime`,`songDbId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            Song song = (Song) entity;
            statement.bindLong(1, song.getSongId());
            bindText(statement, 2, song.getDisplayName());
            statement.bindLong(3, song.getTrackNumber());
            statement.bindLong(4, song.getYear());
            statement.bindLong(5, song.getDuration());
            bindText(statement, 6, song.getPath());
            statement.bindLong(7, song.getDateModified());
            statement.bindLong(8, song.getAlbumId());
            bindText(statement, 9, song.getAlbumName());
            statement.bindLong(10, song.getArtistId());
            bindText(statement, 11, song.getArtistName());
            bindText(statement, 12, song.getArtistIcon());
            bindText(statement, 13, song.getGenre());
            statement.bindLong(14, song.getGenreId());
            bindText(statement, 15, song.getComposer());
            bindText(statement, 16, song.getAlbumArtist());
            statement.bindLong(17, song.getSize());
            bindText(statement, 18, song.getThumbnail());
            // Lyrics are bound as the converter's text with bindString, which rejects null, so
            // fromLyrics must return non-null text.
            statement.bindString(19, songDao.lyricsConverter.fromLyrics(song.getLyrics()));
            bindText(statement, 20, song.getFolderName());
            statement.bindLong(21, song.getFolderId());
            bindText(statement, 22, song.getFolderPath());
            // The boolean is stored as 1 or 0.
            statement.bindLong(23, song.isSelect() ? 1L : 0L);
            statement.bindLong(24, song.isDelete());
            statement.bindLong(25, song.getPlayCount());
            statement.bindLong(26, song.getLastPlayTime());
            // songDbId fills the nullif slot, so a value of 0 gets a new key.
            statement.bindLong(27, song.getSongDbId());
        }

        /**
         * Text columns may hold null, and bindString rejects null, so a null value is bound with
         * bindNull instead.
         */
        private static void bindText(SupportSQLiteStatement statement, int index, String value) {
            if (value == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, value);
            }
        }
    }
}
