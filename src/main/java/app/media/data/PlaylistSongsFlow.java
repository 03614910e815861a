package app.media.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class PlaylistSongsFlow extends pf.h_2 implements uf.p_2 {
    public final int playlistId;

    public PlaylistSongsFlow(int playlistId, nf.f_2 completion) {
        super(2, completion);
        this.playlistId = playlistId;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((PlaylistSongsFlow) f((dg.y_2) obj, (nf.f_2) obj2)).h(jf.k_2.a);
    }

    @Override
    public final nf.f_2 f(Object obj, nf.f_2 completion) {
        return new PlaylistSongsFlow(this.playlistId, completion);
    }

    @Override
    public final Object h(Object obj) {
        d7.l_2.J(obj);
        PlaylistSongDao playlistSongDao = MediaDaos.playlistSongDao;
        playlistSongDao.getClass();
        // Returns at most 20 of the playlist's songs, lowest playCount first, matched through
        // song_playlist by songDbId.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.d(1, "SELECT * FROM Song WHERE songDbId IN (SELECT songDbId FROM song_playlist WHERE playlistId = ?) ORDER BY playCount LIMIT 20");
        acquire.bindLong(1, this.playlistId);
        // Both tables are observed, so the result is re-queried when either the songs or the
        // playlist membership changes.
        return ((RoomDatabase) playlistSongDao.database).getInvalidationTracker().createLiveData(new String[]{"Song", "song_playlist"}, false, new PlaylistSongsCallable(playlistSongDao, acquire, 3));
    }
}
