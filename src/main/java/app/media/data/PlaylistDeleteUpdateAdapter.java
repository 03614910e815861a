/*
 * Room adapter for Playlist rows that deletes by playlistId when _kind is 0 and otherwise updates
 * every column of the row with that playlistId. createQuery and bindPlaylist both branch on _kind,
 * so the statement text and the indexes filled always match.
 */
package app.media.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Playlist;
import h4.j_2;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlaylistDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int _kind;

    public PlaylistDeleteUpdateAdapter(RoomDatabase database, int _kind) {
        super(database);
        this._kind = _kind;
        cc.a1_2.j(database, "database");
    }

    @Override
    public final String createQuery() {
        String str;
        // Any _kind other than 0, not just 1, selects the UPDATE OR ABORT form.
        if (this._kind == 0) {
            str = "DELETE FROM `Playlist` WHERE `playlistId` = ?";
        } else {
            str = "UPDATE OR ABORT `Playlist` SET `name` = ?,`type` = ?,`sortType` = ?,`count` = ?,`isSelect` = ?,`isAlreadyHave` = ?,`playlistId` = ? WHERE `playlistId` = ?";
        }
        return str;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object value) {
        j_2 statement = new j_2(supportStatement);
        bindPlaylist(statement, (Playlist) value);
    }

    public final void bindPlaylist(j_2 statement, Playlist playlist) {
        if (this._kind == 0) {
            statement.C(1, playlist.getPlaylistId());

        } else {

            if (playlist.getName() == null) {
                statement.S(1);
            } else {
                statement.l(1, playlist.getName());
            }
            statement.C(2, (long) playlist.getType());
            statement.C(3, (long) playlist.getSortType());
            statement.C(4, (long) playlist.getCount());
            // Booleans go in as 1 or 0, matching PlaylistQueryCallable, which treats any non-zero
            // value as true when reading them back.
            statement.C(5, playlist.isSelect() ? 1 : 0);
            statement.C(6, playlist.isAlreadyHave() ? 1 : 0);
            // Indexes 7 and 8 both take getPlaylistId(), for SET playlistId and WHERE playlistId,
            // so an update rewrites the key with its own value.
            statement.C(7, (long) playlist.getPlaylistId());
            statement.C(8, playlist.getPlaylistId());

        }
    }
}
