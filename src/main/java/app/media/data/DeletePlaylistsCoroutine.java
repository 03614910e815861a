package app.media.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Playlist;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Deletes all the given playlists in one transaction; either every delete commits or none does.
 */
public final class DeletePlaylistsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Playlist> playlists;

    public DeletePlaylistsCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.playlists = list;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The result of h is discarded, and Unit.INSTANCE is always returned.
        DeletePlaylistsCoroutine deletePlaylistsCoroutine = (DeletePlaylistsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        deletePlaylistsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeletePlaylistsCoroutine((List) this.playlists, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);


        final CustomTabsSession dao = MediaDaos.playlistDao;
        final List<Playlist> list = playlists;
        final RoomDatabase database = (RoomDatabase) dao.name;

        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            ((EntityDeletionOrUpdateAdapter) dao.entry).handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

        }
        return Unit.INSTANCE;
    }
}
