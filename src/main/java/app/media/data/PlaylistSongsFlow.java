/*
 * Returns a LiveData of up to 20 songs linked to playlistId through song_playlist, using the
 * invalidation tracker of the database held by MediaDaos.playlistSongDao. Row mapping is left to
 * PlaylistSongsCallable with mode 3. Both Song and song_playlist are watched, so adding a song to
 * the playlist or editing a song both lead to a new result.
 */
package app.media.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class PlaylistSongsFlow extends pf.h_2 {
    public final int playlistId;

    public PlaylistSongsFlow(int playlistId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.playlistId = playlistId;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((PlaylistSongsFlow) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Only playlistId and the completion go to the new instance.
        return new PlaylistSongsFlow(this.playlistId, completion);
    }

    @Override
    public final Object h(Object obj) {
        d7.l_2.J(obj);
        PlaylistSongDao playlistSongDao = MediaDaos.playlistSongDao;
        playlistSongDao.getClass();
        // The subquery gathers songDbIds linked to the playlist, and ascending playCount puts the
        // least-played first; a playlist of 50 songs yields only its 20 least-played.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE songDbId IN (SELECT songDbId FROM song_playlist WHERE playlistId = ?) ORDER BY playCount LIMIT 20", 1);
        acquire.bindLong(1, this.playlistId);
        // Both tables are listed because the query reads both; leaving one out would miss changes
        // made to it.
        return ((RoomDatabase) playlistSongDao.database).getInvalidationTracker().createLiveData(new String[]{"Song", "song_playlist"}, false, new PlaylistSongsCallable(playlistSongDao, acquire, 3));
    }
}
