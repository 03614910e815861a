package app.media.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class PlaylistListFlow extends pf.h_2 implements uf.p_2 {
    public PlaylistListFlow(int i, nf.f_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((PlaylistListFlow) f((dg.y_2) obj, (nf.f_2) obj2)).h(jf.k_2.a);
    }

    @Override
    public final nf.f_2 f(Object obj, nf.f_2 continuation) {
        return new PlaylistListFlow(2, continuation);
    }

    @Override
    public final Object h(Object obj) {
        d7.l_2.J(obj);
        PlaylistDao playlistDao = MediaDaos.playlistDao;
        playlistDao.getClass();
        // Highest playlistId first. The query has no parameters, so the count is 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.d(0, "SELECT * FROM Playlist ORDER BY playlistId DESC");
        // Only the Playlist table is observed. Changes elsewhere do not refresh this LiveData.
        return ((RoomDatabase) playlistDao.database).getInvalidationTracker().createLiveData(new String[]{"Playlist"}, false, new PlaylistQueryCallable(playlistDao, acquire, 0));
    }
}
