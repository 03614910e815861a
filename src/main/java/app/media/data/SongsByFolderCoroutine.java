/*
 * Returns Room LiveData of the non-deleted songs in the folder with the captured id. h binds the
 * long id to a one-placeholder query. It then wraps the query in a SongQueryTask built with 6,
 * which the invalidation tracker reruns when Song changes. e creates a fresh instance and returns
 * its invokeSuspend result.
 */
package app.media.data;

import helpers.CoroutineHelpers;

public final class SongsByFolderCoroutine extends pf.h_2 {
    public final long $folderId;

    public SongsByFolderCoroutine(long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$folderId = j;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SongsByFolderCoroutine(this.$folderId, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((SongsByFolderCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        SongDao method = MediaDaos.songDao;
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE isDelete=0 AND folderId =?", 1);
        // folderId is a primitive long, so there is no null branch here, unlike the album and
        // artist lookups.
        acquire.bindLong(1, this.$folderId);
        // Rows with isDelete set to anything but 0 are filtered out by the SQL, so a song flagged
        // as deleted drops out of the LiveData on the next Song invalidation.
        return ((androidx.room.RoomDatabase) method.database).getInvalidationTracker().createLiveData(new String[]{"Song"}, false, new SongQueryTask(method, acquire, 6));
    }
}
