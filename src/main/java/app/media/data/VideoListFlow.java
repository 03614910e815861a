/*
 * Builds a cold Flow of the non-deleted Video rows, newest first, which re-queries whenever the
 * Video table changes, then wraps it in FlowWrapper and moves its upstream onto
 * DispatcherHolder.background with flowOn. invoke2 returns that Flow without collecting it.
 */
package app.media.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import helpers.DispatcherHolder;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import functions.Function2;
import flow.FlowWrapper;
import helpers.CoroutineHelpers;

final public class VideoListFlow extends SuspendLambda implements Function2 {
    public VideoListFlow(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        return ((VideoListFlow)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The arity given to the constructor is ignored here; every copy made by create uses 2.
        return new VideoListFlow(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        DaoHolder videoDao = MediaDaos.videoDao;
        videoDao.getClass();
        // The query has no parameters, so acquire reserves 0 argument slots; rows with isDelete=0
        // are kept and sorted by timeAdded descending.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE isDelete=0 order by timeAdded desc", 0);
        // The false flag makes Room run VideoQueryCallable (mode 2) outside a transaction, and
        // watching Video makes the Flow emit again after each change to that table.
        Flow videos = CoroutinesRoom.createFlow((RoomDatabase) videoDao.database, false, new String[]{"Video"}, new VideoQueryCallable(videoDao, query, 2));
        // flowOn shifts the query work and FlowWrapper upstream to the background dispatcher,
        // while collectors receive values on their own context.
        return FlowKt.flowOn(new FlowWrapper(videos, 2), DispatcherHolder.background);
    }
}
