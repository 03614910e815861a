/*
 * Inserts a list of video entities in one Room transaction and returns the generated row ids as a
 * list. invoke creates a new instance for the given continuation and returns whatever
 * invokeSuspend produces. invokeSuspend reads the video DAO holder from MediaDaos, opens the
 * transaction and then calls the insertion adapter.
 */
package app.media.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import helpers.CoroutineHelpers;

import java.util.List;

public final class InsertListAndReturnIds extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List items;

    public InsertListAndReturnIds(List items, Continuation continuation) {
        super(2, continuation);
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertListAndReturnIds) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertListAndReturnIds(this.items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos mediaDaos = MediaDaos.instance;
        DaoHolder daoHolder = MediaDaos.videoDao;
        List to = this.items;
        ((RoomDatabase) daoHolder.database).assertNotSuspendingTransaction();
        ((RoomDatabase) daoHolder.database).beginTransaction();
        List<Long> ids;
        try {
            // Returns one id per item, in list order.
            ids = ((EntityInsertionAdapter) daoHolder.insertAdapter).insertAndReturnIdsList(to);
            ((RoomDatabase) daoHolder.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) daoHolder.database).endTransaction();
        }
        // The ids are returned only after endTransaction has committed. If the insert throws, the
        // transaction is rolled back and the exception propagates.
        return ids;
    }
}
