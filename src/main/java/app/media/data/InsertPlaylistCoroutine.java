/*
 * Inserts one playlist in a Room transaction and returns its new row id as a Long. The playlist
 * DAO is a CustomTabsSession whose name slot holds the RoomDatabase and whose array slot holds the
 * insertion adapter. invoke creates a fresh instance for the continuation and returns the result
 * of invokeSuspend.
 */
package app.media.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Playlist;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import helpers.CoroutineHelpers;

public final class InsertPlaylistCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Playlist playlist;

    public InsertPlaylistCoroutine(Playlist playlist, Continuation continuation) {
        super(2, continuation);
        this.playlist = playlist;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertPlaylistCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertPlaylistCoroutine(this.playlist, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed on resume is rethrown here, so nothing is inserted.
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos mediaDaos = MediaDaos.instance;
        CustomTabsSession playlistDao = MediaDaos.playlistDao;
        Playlist playlist = this.playlist;
        ((RoomDatabase) playlistDao.name)
                .assertNotSuspendingTransaction();
        ((RoomDatabase) playlistDao.name)
                .beginTransaction();
        // The return sits inside the try, so the finally block closes the transaction before the
        // id reaches the caller.
        try {
            long b = ((EntityInsertionAdapter) playlistDao.array)
                    .insertAndReturnId(playlist);
            ((RoomDatabase) playlistDao.name)
                    .setTransactionSuccessful();
            // Boxes the id, so the result is an Object as invokeSuspend requires.
            return new Long(b);
        } finally {
            ((RoomDatabase) playlistDao.name)
                    .endTransaction();
        }
    }
}
