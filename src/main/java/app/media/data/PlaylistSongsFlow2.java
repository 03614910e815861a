/*
 * Returns a Room LiveData of up to 20 Song rows that are linked to one playlist through
 * song_playlist, evaluated by PlaylistSongsCallable in mode 4. The subquery picks the songDbIds
 * for the playlist, and the outer query loads those songs.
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

final public class PlaylistSongsFlow2 extends SuspendLambda implements Function2 {
    public final int playlistId;

    public PlaylistSongsFlow2(int playlistId, Continuation completion) {
        super(2, completion);
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        return ((PlaylistSongsFlow2)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistSongsFlow2(this.playlistId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        PlaylistSongDao playlistSongDao = MediaDaos.playlistSongDao;
        playlistSongDao.getClass();
        // ORDER BY lastPlayTime without DESC is ascending, so the songs with the smallest
        // lastPlayTime come first; LIMIT 20 keeps at most twenty rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE songDbId IN (SELECT songDbId FROM song_playlist WHERE playlistId = ?) ORDER BY lastPlayTime LIMIT 20", 1);
        query.bindLong(1, this.playlistId);
        // Watching both Song and song_playlist makes the list refresh when a song's own columns
        // change, such as lastPlayTime, and when the playlist's membership changes.
        return ((RoomDatabase)playlistSongDao.database).getInvalidationTracker().createLiveData(new String[]{"Song", "song_playlist"}, false, new PlaylistSongsCallable(playlistSongDao, query, 4));
    }
}
