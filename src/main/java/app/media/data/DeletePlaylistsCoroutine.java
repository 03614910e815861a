package app.media.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Playlist;
import d7.l_2;
import coroutines.job.y_2;
import jf.k_2;
import context.f_2;
import app.continuation.h_2;
import functions.p_2;

import java.util.List;

/**
 * Deletes all the given playlists in one transaction; either every delete commits or none does.
 */
public final class DeletePlaylistsCoroutine extends h_2 implements p_2 {
    public final List<Playlist> playlists;

    public DeletePlaylistsCoroutine(List list, f_2 continuation) {
        super(2, continuation);
        this.playlists = list;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        // The result of h is discarded, and k_2.a is always returned.
        DeletePlaylistsCoroutine deletePlaylistsCoroutine = (DeletePlaylistsCoroutine) f((y_2) scope, (f_2) completion);
        k_2 unit = k_2.a;
        deletePlaylistsCoroutine.h(unit);
        return unit;
    }

    @Override
    public final f_2 f(Object value, f_2 continuation) {
        return new DeletePlaylistsCoroutine((List) this.playlists, continuation);
    }

    @Override
    public final Object h(Object result) {
        l_2.J(result);


        final PlaylistDao dao = MediaDaos.playlistDao;
        final List<Playlist> list = playlists;
        final RoomDatabase database = (RoomDatabase) dao.__db;

        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            ((EntityDeletionOrUpdateAdapter) dao.deleteAdapter).handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

        }
        return k_2.a;
    }
}
