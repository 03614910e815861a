package app.media.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import flow.FlowWrapper;

public final class SongListFlow extends pf.h_2 implements uf.p_2 {
    public SongListFlow(int i, nf.f_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((SongListFlow) f((dg.y_2) obj, (nf.f_2) obj2)).h(jf.k_2.a);
    }

    @Override
    public final nf.f_2 f(Object obj, nf.f_2 continuation) {
        // Always uses arity 2, whatever value the original instance was constructed with.
        return new SongListFlow(2, continuation);
    }

    @Override
    public final Object h(Object obj) {
        d7.l_2.J(obj);
        SongDao songDao = MediaDaos.songDao;
        songDao.getClass();
        // Only rows with isDelete=0 are included, most recent dateModified first. The query has no
        // parameters, so the count is 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.d(0, "SELECT * FROM Song WHERE isDelete=0 order by dateModified desc");
        // The flow re-runs the query whenever the Song table changes.
        gg.t_2 data = CoroutinesRoom.createFlow((RoomDatabase) songDao.database, false, new String[]{"Song"}, new SongQueryCallable(songDao, acquire, 7));
        return dg.z_2.q(new FlowWrapper(data, 1), dg.h0_2.b);
    }
}
