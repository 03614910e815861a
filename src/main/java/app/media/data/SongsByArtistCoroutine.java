/*
 * Returns Room LiveData of the songs by one artist that are not marked deleted. h binds the artist
 * name to a one-placeholder query over Song. It registers a SongQueryTask, built with the DAO, the
 * query and 4, with the database's invalidation tracker on the Song table. e creates a fresh
 * instance and returns its invokeSuspend result.
 */
package app.media.data;

import helpers.CoroutineHelpers;

public final class SongsByArtistCoroutine extends pf.h_2 {
    public final String $artistName;

    public SongsByArtistCoroutine(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$artistName = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SongsByArtistCoroutine(this.$artistName, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((SongsByArtistCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        SongDao method = MediaDaos.songDao;
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE isDelete=0 AND artistName =?", 1);
        String str = this.$artistName;
        // Binding NULL for a null artist makes artistName = NULL false for every row, so the
        // result is empty rather than songs with no artist.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Only changes to the Song table refresh this LiveData. The database is read when the task
        // runs, not when h returns.
        return ((androidx.room.RoomDatabase) method.database).getInvalidationTracker().createLiveData(new String[]{"Song"}, false, new SongQueryTask(method, acquire, 4));
    }
}
