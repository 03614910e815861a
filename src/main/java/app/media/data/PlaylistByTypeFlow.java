/*
 * Builds a Room LiveData of the playlists with a given type, without querying at call time.
 * invoke2 returns that LiveData directly, and Room runs PlaylistQueryCallable against the query
 * whenever the Playlist table changes while the LiveData is observed.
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

final public class PlaylistByTypeFlow extends SuspendLambda implements Function2 {
    public final int type;

    public PlaylistByTypeFlow(int type, Continuation completion) {
        super(2, completion);
        this.type = type;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        return ((PlaylistByTypeFlow)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistByTypeFlow(this.type, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        CustomTabsSession playlistDao = MediaDaos.playlistDao;
        // Throws NullPointerException here if the static DAO field has not been set.
        playlistDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *  FROM Playlist WHERE type= ?", 1);
        // The single parameter is 1-based, and the int type is widened to long.
        query.bindLong(1, type);
        // The false flag runs the callable outside a transaction, because only the Playlist table
        // is read.
        return ((RoomDatabase)playlistDao.name).getInvalidationTracker().createLiveData(new String[]{"Playlist"}, false, new PlaylistQueryCallable(playlistDao, query, 1));
    }
}
