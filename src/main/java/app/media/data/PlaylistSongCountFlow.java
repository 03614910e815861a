/*
 * Returns a Room LiveData of how many song_playlist rows belong to one playlist, built here and
 * evaluated later by PlaylistSongsCallable in mode 5. Only song_playlist is watched, so the count
 * refreshes whenever a song is added to or removed from any playlist.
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

final public class PlaylistSongCountFlow extends SuspendLambda implements Function2 {
    public final int playlistId;

    public PlaylistSongCountFlow(int playlistId, Continuation completion) {
        super(2, completion);
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        return ((PlaylistSongCountFlow)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistSongCountFlow(this.playlistId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        PlaylistSongDao playlistSongDao = MediaDaos.playlistSongDao;
        // Dereferences the DAO so a missing MediaDaos.playlistSongDao fails here with
        // NullPointerException.
        playlistSongDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM song_playlist WHERE playlistId = ?", 1);
        // playlistId fills the only parameter at index 1.
        query.bindLong(1, this.playlistId);
        // The false flag runs the count outside a transaction, since a single COUNT(*) on one
        // table needs none.
        return ((RoomDatabase)playlistSongDao.database).getInvalidationTracker().createLiveData(new String[]{"song_playlist"}, false, new PlaylistSongsCallable(playlistSongDao, query, 5));
    }
}
