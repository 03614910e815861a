package app.media.data;

import androidx.room.RoomDatabase;

import com.oblator.mp3musicplayer.bean.Video;

/**
 * Binds a Video to the statement that kind selects: a delete keyed by videoDbId, or an update of
 * every column.
 */
public final class VideoUpdateDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0: delete by videoDbId, any other value: update of all columns
    public final int kind;

    public VideoUpdateDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        if (i == 0) {
            return "DELETE FROM `Video` WHERE `videoDbId` = ?";
        }
        // OR ABORT stops this statement on a constraint violation and undoes its partial changes.
        // There are 19 placeholders: 18 in SET and 1 in WHERE.
        return "UPDATE OR ABORT `Video` SET `videoId` = ?,`title` = ?,`displayName` = ?,`duration` = ?,`thumbnail` = ?,`quality` = ?,`size` = ?,`path` = ?,`isSelect` = ?,`isDelete` = ?,`timeAdded` = ?,`playCount` = ?,`playDuration` = ?,`lastPlayTime` = ?,`folderName` = ?,`folderId` = ?,`folderPath` = ?,`videoDbId` = ? WHERE `videoDbId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Both branches do the same thing here; bindVideo makes the per-kind split.
        switch (this.kind) {
            case 0:
                bindVideo(statement, (Video) entity);
                return;
            default:
                bindVideo(statement, (Video) entity);
                return;
        }
    }

    public final void bindVideo(androidx.sqlite.db.SupportSQLiteStatement statement, Video entity) {
        switch (this.kind) {
            case 0:
                // The delete statement has a single placeholder, the row key.
                statement.bindLong(1, entity.getVideoDbId());
                return;
            default:
                statement.bindLong(1, entity.getVideoId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDisplayName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDisplayName());
                }
                statement.bindLong(4, entity.getDuration());
                if (entity.getThumbnail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getThumbnail());
                }
                if (entity.getQuality() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getQuality());
                }
                statement.bindLong(7, entity.getSize());
                if (entity.getPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPath());
                }
                // The boolean is stored as 1 or 0.
                statement.bindLong(9, entity.isSelect() ? 1L : 0L);
                statement.bindLong(10, entity.isDelete());
                statement.bindLong(11, entity.getTimeAdded());
                statement.bindLong(12, entity.getPlayCount());
                statement.bindLong(13, entity.getPlayDuration());
                statement.bindLong(14, entity.getLastPlayTime());
                if (entity.getFolderName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getFolderName());
                }
                statement.bindLong(16, entity.getFolderId());
                if (entity.getFolderPath() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getFolderPath());
                }
                // videoDbId is bound twice. Index 18 writes the column and index 19 picks the row,
                // so the key is written back unchanged.
                statement.bindLong(18, entity.getVideoDbId());
                statement.bindLong(19, entity.getVideoDbId());
                return;
        }
    }
}
