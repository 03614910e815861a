/*
 * Deletes a list of Playlist rows in one Room transaction, packaged as a coroutine block.
 * MediaDaos builds it with the list, create copies that list into each fresh instance, and h does
 * the work against the shared MediaDaos.playlistDao.
 */
package app.media.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Playlist;
import d7.l_2;
import kotlinx.coroutines.CoroutineScope;
import jf.k_2;
import kotlin.coroutines.Continuation;
import app.continuation.h_2;
import functions.p_2;

import java.util.List;
import kotlin.Unit;

public final class DeletePlaylistsCoroutine extends h_2 implements p_2 {
    public final List<Playlist> playlists;

    public DeletePlaylistsCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.playlists = list;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        // The result of invokeSuspend is discarded, and Unit.INSTANCE is always returned.
        DeletePlaylistsCoroutine deletePlaylistsCoroutine = (DeletePlaylistsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        deletePlaylistsCoroutine.h(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeletePlaylistsCoroutine((List) this.playlists, continuation);
    }

    @Override
    public final Object h(Object result) {
        l_2.J(result);


        final CustomTabsSession dao = MediaDaos.playlistDao;
        final List<Playlist> list = playlists;
        // On the playlist DAO, the name field is cast to the RoomDatabase and the entry field to
        // the deletion adapter used below.
        final RoomDatabase database = (RoomDatabase) dao.name;

        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        // handleMultiple deletes the playlists one by one and its row count is discarded; if any
        // delete throws, setTransactionSuccessful is skipped and endTransaction rolls the whole
        // batch back.
        try {
            ((EntityDeletionOrUpdateAdapter) dao.entry).handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

        }
        return k_2.a;
    }
}
