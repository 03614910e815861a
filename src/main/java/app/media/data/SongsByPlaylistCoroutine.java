/*
 * Returns Room LiveData of the songs linked to one playlist through the song_playlist table. h
 * binds the playlist id to a subquery that picks songDbIds from song_playlist. It wraps the query
 * in a PlaylistSongsCallable built with 2, which the tracker reruns when either table changes. e
 * creates a fresh instance and returns its invokeSuspend result.
 */
package app.media.data;

import helpers.CoroutineHelpers;

public final class SongsByPlaylistCoroutine extends pf.h_2 {
    public final int $playlistId;

    public SongsByPlaylistCoroutine(int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$playlistId = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SongsByPlaylistCoroutine(this.$playlistId, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((SongsByPlaylistCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        PlaylistSongDao method = MediaDaos.playlistSongDao;
        // LIMIT 20 caps the subquery at 20 link rows, so at most 20 songs come back. Because IN
        // matches each id once, a song linked 3 times among those rows appears once, leaving fewer
        // than 20 results.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE songDbId IN (SELECT songDbId FROM song_playlist WHERE playlistId = ? LIMIT 20)", 1);
        acquire.bindLong(1, (long) this.$playlistId);
        // Both table names are listed, so adding or removing a song_playlist link refreshes the
        // LiveData as well as edits to Song rows. The query is read when the callable runs, not
        // here.
        return ((androidx.room.RoomDatabase) method.database).getInvalidationTracker().createLiveData(new String[]{"Song", "song_playlist"}, false, new PlaylistSongsCallable(method, acquire, 2));
    }
}
