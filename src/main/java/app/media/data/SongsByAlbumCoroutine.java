/*
 * Looks up non-deleted songs in one album and returns them as Room LiveData rather than a list. h
 * binds the album name to a one-argument query and asks the invalidation tracker for LiveData.
 * That LiveData watches the Song table and recomputes its value through a SongQueryTask built with
 * the DAO, the query and 3. e creates a fresh instance and returns its invokeSuspend result.
 */
package app.media.data;

import helpers.CoroutineHelpers;

public final class SongsByAlbumCoroutine extends pf.h_2 {
    public final String $albumName;

    public SongsByAlbumCoroutine(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$albumName = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SongsByAlbumCoroutine(this.$albumName, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((SongsByAlbumCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        SongDao method = MediaDaos.songDao;
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE isDelete=0 AND albumName =?", 1);
        String str = this.$albumName;
        // A null album binds SQL NULL, and albumName = NULL matches nothing, so the LiveData would
        // hold no songs.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The query is not run here. The tracker reruns the task whenever the Song table is
        // invalidated while the LiveData is observed, and false says the callable does not run
        // inside a transaction.
        return ((androidx.room.RoomDatabase) method.database).getInvalidationTracker().createLiveData(new String[]{"Song"}, false, new SongQueryTask(method, acquire, 3));
    }
}
