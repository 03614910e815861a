/*
 * Removes a list of Song rows inside a single Room transaction through MediaDaos.songDao's
 * deleteAdapter. The list given at construction is carried into each copy that create makes, and h
 * performs the deletion and returns k_2.a.
 */
package app.media.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Song;
import d7.l_2;
import kotlinx.coroutines.CoroutineScope;
import jf.k_2;
import kotlin.coroutines.Continuation;
import app.continuation.h_2;
import functions.p_2;

import java.util.List;
import kotlin.Unit;

public final class DeleteSongsCoroutine extends h_2 implements p_2 {
    public final List<Song> songs;

    public DeleteSongsCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.songs = list;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        // The result of invokeSuspend is discarded, and Unit.INSTANCE is always returned.
        DeleteSongsCoroutine deleteSongsCoroutine = (DeleteSongsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        deleteSongsCoroutine.h(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteSongsCoroutine((List) this.songs, continuation);
    }

    @Override
    public final Object h(Object result) {
        l_2.J(result);


        final SongDao dao = MediaDaos.songDao;
        final List<Song> list = songs;
        // __db is cast to the song DAO's RoomDatabase, and the check and all three transaction
        // calls go through it.
        final RoomDatabase database = (RoomDatabase) dao.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        // The adapter deletes each song in turn; a failure part-way skips
        // setTransactionSuccessful, so endTransaction undoes the songs already deleted.
        try {
            ((EntityDeletionOrUpdateAdapter) dao.deleteAdapter).handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

        }
        return k_2.a;
    }
}
