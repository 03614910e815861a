/*
 * Returns a Room LiveData for one playlist, looked up by playlistId, and mapped by
 * PlaylistSongsCallable in mode 0. The LiveData is re-evaluated when any of song_playlist, Song or
 * Playlist changes, so edits to the playlist's songs refresh it as well as edits to the playlist
 * row.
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

final public class PlaylistFlow extends SuspendLambda implements Function2 {
    public final int playlistId;

    public PlaylistFlow(int playlistId, Continuation completion) {
        super(2, completion);
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        return ((PlaylistFlow)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistFlow(this.playlistId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        PlaylistSongDao playlistSongDao = MediaDaos.playlistSongDao;
        // Fails with NullPointerException right away if MediaDaos.playlistSongDao is null.
        playlistSongDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Playlist WHERE Playlist.playlistId = ?", 1);
        query.bindLong(1, this.playlistId);
        // Passing true makes Room run the callable inside a transaction, so the reads the callable
        // makes across the three watched tables see one consistent state.
        return ((RoomDatabase)playlistSongDao.database).getInvalidationTracker().createLiveData(new String[]{"song_playlist", "Song", "Playlist"}, true, new PlaylistSongsCallable(playlistSongDao, query, 0));
    }
}
