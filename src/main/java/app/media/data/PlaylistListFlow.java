/*
 * Returns a LiveData of every Playlist row, highest playlistId first, built from the invalidation
 * tracker of the Room database in MediaDaos.playlistDao. Because Playlist is the watched table, a
 * change to it makes the LiveData run PlaylistQueryCallable again.
 */
package app.media.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class PlaylistListFlow extends pf.h_2 {
    public PlaylistListFlow(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((PlaylistListFlow) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The constructor value is not copied: every new instance is given 2.
        return new PlaylistListFlow(2, continuation);
    }

    @Override
    public final Object h(Object obj) {
        d7.l_2.J(obj);
        CustomTabsSession playlistDao = MediaDaos.playlistDao;
        playlistDao.getClass();
        // The query has no placeholders, hence 0, and it is handed on to PlaylistQueryCallable
        // rather than released here.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Playlist ORDER BY playlistId DESC", 0);
        return ((RoomDatabase) playlistDao.name).getInvalidationTracker().createLiveData(new String[]{"Playlist"}, false, new PlaylistQueryCallable(playlistDao, acquire, 0));
    }
}
