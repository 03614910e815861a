/*
 * Room insertion adapter for Playlist whose conflict policy is chosen by _kind: 0 gives INSERT OR
 * REPLACE and any other value gives INSERT OR ABORT. bind passes each entity through bindPlaylist
 * to bind1 or bind2, which fill the same seven indexes in the same order, so the two kinds differ
 * only in their SQL.
 */
package app.media.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Playlist;
import h4.j_2;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlaylistInsertionAdapter extends EntityInsertionAdapter {

    public final int _kind;

    public PlaylistInsertionAdapter(RoomDatabase database, int kind) {
        super(database);
        _kind = kind;
        cc.a1_2.j(database, "database");
    }

    @Override
    public final String createQuery() {
        if (_kind == 0) {
            // On a conflict, OR REPLACE deletes the existing row and writes this one, while OR
            // ABORT fails the statement and leaves the table as it was.
            return "INSERT OR REPLACE INTO `Playlist` (`name`,`type`,`sortType`,`count`,`isSelect`,`isAlreadyHave`,`playlistId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
        } else {
            return "INSERT OR ABORT INTO `Playlist` (`name`,`type`,`sortType`,`count`,`isSelect`,`isAlreadyHave`,`playlistId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object entity) {
        j_2 statement = new j_2(supportStatement);
        bindPlaylist(statement, (Playlist) entity);
    }

    public final void bindPlaylist(j_2 statement, Playlist entity) {
        if (_kind == 0) {
            bind1(statement, entity);
        } else {
            bind2(statement, entity);
        }
    }

    private void bind1(j_2 statement, Playlist entity) {
        if (entity.getName() == null) {
            statement.S(1);
        } else {
            statement.l(1, entity.getName());
        }
        statement.C(2, entity.getType());
        statement.C(3, entity.getSortType());
        statement.C(4, entity.getCount());
        statement.C(5, entity.isSelect() ? 1L : 0L);
        statement.C(6, entity.isAlreadyHave() ? 1L : 0L);
        // Index 7 feeds nullif(?, 0), so a playlistId of 0 reaches the table as NULL while, for
        // example, 5 is stored as 5.
        statement.C(7, entity.getPlaylistId());
    }

    private void bind2(j_2 statement, Playlist entity) {
        if (entity.getName() == null) {
            statement.S(1);
        } else {
            statement.l(1, entity.getName());
        }
        statement.C(2, entity.getType());
        statement.C(3, entity.getSortType());
        statement.C(4, entity.getCount());
        statement.C(5, entity.isSelect() ? 1L : 0L);
        statement.C(6, entity.isAlreadyHave() ? 1L : 0L);
        statement.C(7, entity.getPlaylistId());
    }
}
