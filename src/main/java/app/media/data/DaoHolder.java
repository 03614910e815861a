/*
 * Keeps the Room plumbing for the Video table. The constructor builds the insertion adapter, the
 * two delete/update adapters and the shared statement once, all against one RoomDatabase, and code
 * elsewhere reuses them for every Video write. countById is a blocking, one-off count query.
 * Because it blocks, it must not run on a thread that holds a suspending transaction.
 */
package app.media.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblator.mp3musicplayer.bean.Video;

/**
 * Room DAO implementation for the Video table (the video DAO of AppDatabase).
 */
public final class DaoHolder {
    /**
     * The single database that every adapter, statement and query here runs against; __db refers
     * to the same instance.
     */
    public final RoomDatabase database;
    // the same database under the name the first-commit callers read (dao.__db)
    public final RoomDatabase __db;
    /**
     * Uses INSERT OR ABORT, so inserting a row whose videoDbId already exists fails with a
     * constraint error instead of replacing the stored row.
     */
    public final EntityInsertionAdapter insertAdapter;
    // deletes by videoDbId
    public final EntityDeletionOrUpdateAdapter deleteOrUpdateAdapter;
    // updates every column of the row with the same videoDbId
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Built by VideoSqlStatement with kind 1; its SQL is defined in that class.
     */
    public final SharedSQLiteStatement updateTitleStatement;

    public DaoHolder(RoomDatabase database) {
        this.database = database;
        this.__db = database;
        this.insertAdapter = new VideoInsertionAdapter(database);
        // The delete adapter and the update adapter are the same class; only the kind argument, 0
        // or 1, tells them apart.
        this.deleteOrUpdateAdapter = new VideoUpdateDeleteAdapter(database, 0);
        this.updateAdapter = new VideoUpdateDeleteAdapter(database, 1);
        this.updateTitleStatement = new VideoSqlStatement(database, 1);
    }

    /**
     * Number of stored rows with this MediaStore id.
     */
    public final int countById(long videoId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Video WHERE videoId = ?", 1);
        query.bindLong(1, videoId);
        // Room throws here if the calling thread is inside a suspending transaction, so call this
        // from a plain background thread.
        database.assertNotSuspendingTransaction();
        // The false argument means the cursor is not first copied into memory.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // COUNT(*) returns exactly one row, so the 0 fallback covers only an empty cursor; for
            // example, two stored rows with videoId 42 return 2.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closing and releasing in finally returns the pooled query even when reading throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts a Video row; a videoDbId of 0 lets SQLite assign the key.
     */
    public static final class VideoInsertionAdapter extends EntityInsertionAdapter {
        public VideoInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // For a videoDbId of 7, the insert uses key 7, and it aborts if 7 is already stored.
            return "INSERT OR ABORT INTO `Video` (`videoId`,`title`,`displayName`,`duration`,`thumbnail`,`quality`,`size`,`path`,`isSelect`,`isDelete`,`timeAdded`,`playCount`,`playDuration`,`lastPlayTime`,`folderName`,`folderId`,`folderPath`,`videoDbId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            Video video = (Video) entity;
            statement.bindLong(1, video.getVideoId());
            bindText(statement, 2, video.getTitle());
            bindText(statement, 3, video.getDisplayName());
            statement.bindLong(4, video.getDuration());
            bindText(statement, 5, video.getThumbnail());
            bindText(statement, 6, video.getQuality());
            statement.bindLong(7, video.getSize());
            bindText(statement, 8, video.getPath());
            // The boolean is stored as 1 or 0.
            statement.bindLong(9, video.isSelect() ? 1L : 0L);
            statement.bindLong(10, video.isDelete());
            statement.bindLong(11, video.getTimeAdded());
            statement.bindLong(12, video.getPlayCount());
            statement.bindLong(13, video.getPlayDuration());
            statement.bindLong(14, video.getLastPlayTime());
            bindText(statement, 15, video.getFolderName());
            statement.bindLong(16, video.getFolderId());
            bindText(statement, 17, video.getFolderPath());
            // videoDbId fills the last placeholder, the one wrapped in nullif.
            statement.bindLong(18, video.getVideoDbId());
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
