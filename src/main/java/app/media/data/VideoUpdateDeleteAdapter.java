/*
 * Binds a Video entity to one of two statements on the Video table, chosen by kind. With kind 0 it
 * deletes the row that has the entity's videoDbId. Any other kind overwrites all 18 columns of
 * that row. createQuery and bindVideo switch on the same value, so the placeholders that are bound
 * always match the SQL that was built.
 */
package app.media.data;

import androidx.room.RoomDatabase;

import com.oblator.mp3musicplayer.bean.Video;

public final class VideoUpdateDeleteAdapter extends androidx.room.i_2 {
    // 0: delete by videoDbId, any other value: update of all columns
    public final int kind;

    public VideoUpdateDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        cc.a1_2.j(database, "database");
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        if (i == 0) {
            return "DELETE FROM `Video` WHERE `videoDbId` = ?";
        }
        // 18 SET placeholders plus the WHERE key make 19 in all, and OR ABORT cancels this
        // statement's change when a constraint fails.
        return "UPDATE OR ABORT `Video` SET `videoId` = ?,`title` = ?,`displayName` = ?,`duration` = ?,`thumbnail` = ?,`quality` = ?,`size` = ?,`path` = ?,`isSelect` = ?,`isDelete` = ?,`timeAdded` = ?,`playCount` = ?,`playDuration` = ?,`lastPlayTime` = ?,`folderName` = ?,`folderId` = ?,`folderPath` = ?,`videoDbId` = ? WHERE `videoDbId` = ?";
    }

    @Override
    public final void bind(h4.j_2 statement, Object entity) {
        // Both branches make the same call, because bindVideo makes its own choice on kind.
        switch (this.kind) {
            case 0:
                bindVideo(statement, (Video) entity);
                return;
            default:
                bindVideo(statement, (Video) entity);
                return;
        }
    }

    public final void bindVideo(h4.j_2 statement, Video entity) {
        switch (this.kind) {
            case 0:
                // The delete form has one placeholder, filled with the entity's videoDbId.
                statement.C(1, entity.getVideoDbId());
                return;
            default:
                statement.C(1, entity.getVideoId());
                // Each nullable text field is checked first, so l only ever gets a non-null
                // string.
                if (entity.getTitle() == null) {
                    statement.S(2);
                } else {
                    statement.l(2, entity.getTitle());
                }
                if (entity.getDisplayName() == null) {
                    statement.S(3);
                } else {
                    statement.l(3, entity.getDisplayName());
                }
                statement.C(4, entity.getDuration());
                if (entity.getThumbnail() == null) {
                    statement.S(5);
                } else {
                    statement.l(5, entity.getThumbnail());
                }
                if (entity.getQuality() == null) {
                    statement.S(6);
                } else {
                    statement.l(6, entity.getQuality());
                }
                statement.C(7, entity.getSize());
                if (entity.getPath() == null) {
                    statement.S(8);
                } else {
                    statement.l(8, entity.getPath());
                }
                // isSelect is stored as 1 or 0, while isDelete on the next line is passed as its
                // own number.
                statement.C(9, entity.isSelect() ? 1L : 0L);
                statement.C(10, entity.isDelete());
                statement.C(11, entity.getTimeAdded());
                statement.C(12, entity.getPlayCount());
                statement.C(13, entity.getPlayDuration());
                statement.C(14, entity.getLastPlayTime());
                if (entity.getFolderName() == null) {
                    statement.S(15);
                } else {
                    statement.l(15, entity.getFolderName());
                }
                statement.C(16, entity.getFolderId());
                if (entity.getFolderPath() == null) {
                    statement.S(17);
                } else {
                    statement.l(17, entity.getFolderPath());
                }
                // videoDbId fills both the SET slot 18 and the WHERE slot 19, so the key keeps its
                // value and the row that changes is the entity's own.
                statement.C(18, entity.getVideoDbId());
                statement.C(19, entity.getVideoDbId());
                return;
        }
    }
}
