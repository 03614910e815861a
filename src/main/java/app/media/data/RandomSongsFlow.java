/*
 * Returns a Room LiveData of up to a given number of Song rows with isDelete=0, in random order.
 * SongQueryTask maps the rows in mode 9. Because ORDER BY RANDOM() is evaluated again on every
 * run, each change to the Song table produces a new random selection.
 */
package app.media.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import helpers.CoroutineHelpers;

final public class RandomSongsFlow extends SuspendLambda implements Function2 {
    public final int limit;

    public RandomSongsFlow(int limit, Continuation completion) {
        super(2, completion);
        this.limit = limit;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        return ((RandomSongsFlow)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RandomSongsFlow(this.limit, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        SongDao songDao = MediaDaos.songDao;
        // Fails here with NullPointerException if MediaDaos.songDao is null.
        songDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE isDelete=0 ORDER BY RANDOM() LIMIT ?", 1);
        // The limit fills the LIMIT placeholder; a limit of 0 gives an empty list, and a negative
        // value means no upper bound in SQLite.
        query.bindLong(1, this.limit);
        // Only the Song table is watched, and the query runs outside a transaction.
        return ((RoomDatabase)songDao.database).getInvalidationTracker().createLiveData(new String[]{"Song"}, false, new SongQueryTask(songDao, query, 9));
    }
}
