/*
 * Inserts a list of songs through the insertion adapter held in the playlistDao's array field,
 * inside a transaction on the database held in its name field. As in the other insert coroutine, e
 * calls h directly and returns Unit, and h does the write synchronously. The list is passed to the
 * adapter as is, without copying it to an array.
 */
package app.media.data;

import helpers.CoroutineHelpers;
import java.util.List;

public final class InsertSongsCoroutine2 extends pf.h_2 {
    public final List $songs;

    public InsertSongsCoroutine2(List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$songs = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InsertSongsCoroutine2(this.$songs, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        InsertSongsCoroutine2 insertSongs = (InsertSongsCoroutine2) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        insertSongs.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos localSongDao = MediaDaos.instance;
        // The fields name and array are only cast here, to RoomDatabase and
        // EntityInsertionAdapter, so whatever fills them must hold objects of those types.
        CustomTabsSession create = MediaDaos.playlistDao;
        List list = this.$songs;
        ((androidx.room.RoomDatabase) create.name).assertNotSuspendingTransaction();
        ((androidx.room.RoomDatabase) create.name).beginTransaction();
        // Only an insert that completes marks the transaction successful, and endTransaction in
        // finally runs on both paths, so the list is written in full or not at all.
        try {
            ((androidx.room.EntityInsertionAdapter) create.array).insert(list);
            ((androidx.room.RoomDatabase) create.name).setTransactionSuccessful();
        } finally {
            ((androidx.room.RoomDatabase) create.name).endTransaction();
        }
        return jf.k_2.a;
    }
}
