package app.media.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Playlist;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes Playlist rows. Kind 0 uses INSERT OR REPLACE, so a clash replaces the existing row; any
 * other kind uses INSERT OR ABORT, so a clash fails the insert.
 */
public final class PlaylistInsertionAdapter extends EntityInsertionAdapter {

    public final int _kind;

    public PlaylistInsertionAdapter(RoomDatabase database, int kind) {
        super(database);
        _kind = kind;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final String createQuery() {
        if (_kind == 0) {
            // nullif turns a playlistId of 0 into NULL, so 0 is never stored as an id value.
            return "INSERT OR REPLACE INTO `Playlist` (`name`,`type`,`sortType`,`count`,`isSelect`,`isAlreadyHave`,`playlistId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
        } else {
            return "INSERT OR ABORT INTO `Playlist` (`name`,`type`,`sortType`,`count`,`isSelect`,`isAlreadyHave`,`playlistId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        bindPlaylist(statement, (Playlist) entity);
    }

    public final void bindPlaylist(SupportSQLiteStatement statement, Playlist entity) {
        if (_kind == 0) {
            bind1(statement, entity);
        } else {
            bind2(statement, entity);
        }
    }

    /**
     * Bind indexes must follow the column order in createQuery: name 1, type 2, sortType 3, count
     * 4, isSelect 5, isAlreadyHave 6, playlistId 7. Booleans are stored as 1 or 0.
     */
    private void bind1(SupportSQLiteStatement statement, Playlist entity) {
        if (entity.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getSortType());
        statement.bindLong(4, entity.getCount());
        statement.bindLong(5, entity.isSelect() ? 1L : 0L);
        statement.bindLong(6, entity.isAlreadyHave() ? 1L : 0L);
        statement.bindLong(7, entity.getPlaylistId());
    }

    /**
     * Same bindings as bind1; only the SQL conflict clause differs between the two kinds.
     */
    private void bind2(SupportSQLiteStatement statement, Playlist entity) {
        if (entity.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getSortType());
        statement.bindLong(4, entity.getCount());
        statement.bindLong(5, entity.isSelect() ? 1L : 0L);
        statement.bindLong(6, entity.isAlreadyHave() ? 1L : 0L);
        statement.bindLong(7, entity.getPlaylistId());
    }
}
