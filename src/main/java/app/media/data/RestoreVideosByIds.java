/*
 * Coroutine body that sets isDelete=0 on the Video rows whose videoId is in a list of Long ids,
 * using one parameterised UPDATE inside a Room transaction. The statement is compiled and every id
 * bound before the transaction opens. invoke2 runs a copy made by create and returns Unit.
 */
package app.media.data;

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import app.media2.MediaUtils;
import helpers.CoroutineHelpers;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;

public final class RestoreVideosByIds extends SuspendLambda implements Function2 {
    /**
     * Elements are cast to Long while binding, so Integer elements here throw ClassCastException.
     */
    public final List videoIds;

    public RestoreVideosByIds(List videoIds, Continuation completion) {
        super(2, completion);
        this.videoIds = videoIds;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        ((RestoreVideosByIds)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RestoreVideosByIds(this.videoIds, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        MediaDaos daos = MediaDaos.instance;
        DaoHolder videoDao = MediaDaos.videoDao;
        ((RoomDatabase)videoDao.database).assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE  Video  SET isDelete=0 WHERE  videoId IN (");
        List ids = videoIds;
        // The placeholder count has to equal ids.size(), because the loop binds indexes 1 through
        // size.
        MediaUtils.appendPlaceholders(ids.size(), builder);
        builder.append(")");
        SupportSQLiteStatement statement = ((RoomDatabase)videoDao.database).compileStatement(builder.toString());
        Iterator iterator = ids.iterator();

        int index;
        // For ids [10L, 42L] it binds 10 at index 1 and 42 at index 2.
        for(index = 1; iterator.hasNext(); ++index) {
            Long id = (Long)iterator.next();
            // A null id binds SQL NULL, which no videoId equals under IN, so it restores no row.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, (long)id);
            }
        }

        ((RoomDatabase)videoDao.database).beginTransaction();
        try {
            // The row count returned by executeUpdateDelete is discarded; if the update throws,
            // the finally block ends the transaction uncommitted.
            statement.executeUpdateDelete();
            ((RoomDatabase)videoDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase)videoDao.database).endTransaction();
        }

        return Unit.INSTANCE;
    }
}
