/*
 * Coroutine body that passes one Playlist to the EntityDeletionOrUpdateAdapter stored in the
 * playlist DAO's intent field, inside a transaction on the RoomDatabase stored in its name field.
 * invoke2 runs a fresh copy made by create and returns Unit, discarding what invokeSuspend gives
 * back.
 */
package app.media.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Playlist;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import helpers.CoroutineHelpers;

final public class InsertPlaylist extends SuspendLambda implements Function2 {
    public final Playlist playlist;

    public InsertPlaylist(Playlist playlist, Continuation completion) {
        super(2, completion);
        this.playlist = playlist;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        ((InsertPlaylist)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InsertPlaylist(this.playlist, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        MediaDaos daos = MediaDaos.instance;
        // The DAO holder keeps the database in name and the adapter in intent; both are cast at
        // the point of use, so a holder with other types there fails with ClassCastException.
        CustomTabsSession playlistDao = MediaDaos.playlistDao;
        Playlist target = playlist;
        ((RoomDatabase)playlistDao.name).assertNotSuspendingTransaction();
        ((RoomDatabase)playlistDao.name).beginTransaction();

        // The handle call sits between begin and setTransactionSuccessful, so if it throws, the
        // finally block ends the transaction without committing.
        try {
            ((EntityDeletionOrUpdateAdapter)playlistDao.intent).handle(target);
            ((RoomDatabase)playlistDao.name).setTransactionSuccessful();
        } finally {
            ((RoomDatabase)playlistDao.name).endTransaction();
        }

        return Unit.INSTANCE;
    }
}
