/*
 * Coroutine body that deletes the Song rows whose songDbId is in a list of Integer ids, using one
 * DELETE with a bound parameter per id inside a Room transaction. invoke2 makes a fresh instance
 * through create, runs invokeSuspend at once and returns Unit. The song DAO and its database come
 * from static fields of MediaDaos.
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

public final class DeleteSongsByIds extends SuspendLambda implements Function2 {
    /**
     * Each element is cast to Integer when bound, so an element of any other type throws
     * ClassCastException.
     */
    public final List songIds;

    public DeleteSongsByIds(List songIds, Continuation completion) {
        super(2, completion);
        this.songIds = songIds;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        ((DeleteSongsByIds)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeleteSongsByIds(this.songIds, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        MediaDaos daos = MediaDaos.instance;
        SongDao songDao = MediaDaos.songDao;
        ((RoomDatabase)songDao.database).assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM Song WHERE songDbId IN (");
        List ids = songIds;
        // The loop below binds exactly ids.size() values, at indexes 1 through size, so the
        // placeholder count written here has to equal the list size.
        MediaUtils.appendPlaceholders(ids.size(), builder);
        builder.append(")");
        SupportSQLiteStatement statement = ((RoomDatabase)songDao.database).compileStatement(builder.toString());
        Iterator iterator = ids.iterator();

        int index;
        // Bind indexes start at 1; for ids [4, null, 12] it binds 4 at 1, NULL at 2 and 12 at 3.
        for(index = 1; iterator.hasNext(); ++index) {
            Integer id = (Integer)iterator.next();
            // A null id is bound as SQL NULL, which matches no row under IN, so it deletes
            // nothing.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, (long)id);
            }
        }

        ((RoomDatabase)songDao.database).beginTransaction();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            statement.executeUpdateDelete();
            ((RoomDatabase)songDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase)songDao.database).endTransaction();
        }

        return Unit.INSTANCE;
    }
}
