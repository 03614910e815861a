/*
 * Runs as a coroutine body that deletes or updates a list of video rows in one Room transaction.
 * invoke makes a fresh instance bound to the given continuation, runs it to completion and returns
 * Unit. invokeSuspend gets the video DAO holder through MediaDaos, asserts that no suspending
 * transaction is open, and then applies the adapter to the whole list.
 */
package app.media.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import helpers.CoroutineHelpers;

import java.util.List;

public final class HandleMultipleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List items;

    public HandleMultipleCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HandleMultipleCoroutine handleMultipleCoroutine = (HandleMultipleCoroutine)
                create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handleMultipleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleMultipleCoroutine(this.items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the resumed value is one, before any database work starts.
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos mediaDaos = MediaDaos.instance;
        DaoHolder daoHolder = MediaDaos.videoDao;
        List to = this.items;
        ((RoomDatabase) daoHolder.database).assertNotSuspendingTransaction();
        ((RoomDatabase) daoHolder.database).beginTransaction();
        // If handleMultiple throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back every row in the list.
        try {
            ((EntityDeletionOrUpdateAdapter) daoHolder.deleteOrUpdateAdapter).handleMultiple(to);
            ((RoomDatabase) daoHolder.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) daoHolder.database).endTransaction();
        }
        return Unit.INSTANCE;
    }
}
