/*
 * Produces a Flow of the songs whose isDelete is 0, newest dateModified first. The Flow comes from
 * CoroutinesRoom.createFlow on the Room database in MediaDaos.songDao, with SongQueryTask mode 7
 * reading the rows. Song is the watched table, so a change to it makes the Flow emit again. The
 * stream is then wrapped in FlowWrapper with mode 1 and moved to the IO dispatcher.
 */
package app.media.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import flow.FlowWrapper;

public final class SongListFlow extends pf.h_2 {
    public SongListFlow(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((SongListFlow) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The constructor value is dropped, and every new instance gets 2.
        return new SongListFlow(2, continuation);
    }

    @Override
    public final Object h(Object obj) {
        d7.l_2.J(obj);
        SongDao songDao = MediaDaos.songDao;
        songDao.getClass();
        // Rows flagged with any nonzero isDelete are left out, and the query has no placeholders,
        // hence 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE isDelete=0 order by dateModified desc", 0);
        kotlinx.coroutines.flow.Flow data = CoroutinesRoom.createFlow((RoomDatabase) songDao.database, false, new String[]{"Song"}, new SongQueryTask(songDao, acquire, 7));
        // flowOn makes the query and the wrapper run on the IO dispatcher, whatever context the
        // collector uses.
        return kotlinx.coroutines.flow.FlowKt.flowOn(new FlowWrapper(data, 1), kotlinx.coroutines.Dispatchers.getIO());
    }
}
