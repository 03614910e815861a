/*
 * Builds the LiveData of every song not marked deleted. invoke makes a fresh instance through
 * create and runs invokeSuspend, which acquires an argument-free query and hands it, with the
 * shared song DAO, to Room's invalidation tracker.
 */
package app.media.data;

import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * All songs not marked deleted, newest first, as LiveData that re-queries whenever the Song table
 * changes.
 */
public final class LoadAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadAllCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadAllCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run starts from a new instance, so no state carries over between runs.
        return new LoadAllCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resumed result before any query is built.
        kotlin.ResultKt.throwOnFailure(result);
        SongDao songDao = MediaDaos.songDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE isDelete=0 order by dateModified desc", 0);
        // The false argument means the query does not run inside a transaction; only changes to
        // Song trigger a re-query.
        return songDao.database.getInvalidationTracker().createLiveData(new String[]{"Song"}, false, new SongQueryTask(songDao, query, 0));
    }
}
