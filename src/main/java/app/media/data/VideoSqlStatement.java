/*
 * Gives the SQL text for one of three single-row Video statements, chosen by kind when createQuery
 * is called.
 */
package app.media.data;

import androidx.room.RoomDatabase;

public final class VideoSqlStatement extends androidx.room.l0_2 {
    // 0: delete, 1: rename, any other value: set play count
    public final int kind;

    public VideoSqlStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        if (i != 0) {
            // In both UPDATE forms the new value is the first placeholder and videoDbId the
            // second, so kind 5 gives the play count update.
            return i != 1 ? "UPDATE  Video  SET playCount=? WHERE  videoDbId =?" : "UPDATE  Video  SET title=? WHERE  videoDbId =?";
        }
        return "DELETE FROM Video WHERE videoDbId=?";
    }
}
