/*
 * Inserts a list of songs in one Room transaction and returns the generated row ids. Unlike
 * InsertSongCoroutine it makes no countById check first, so an id that already exists is handled
 * by the insert adapter's own SQL.
 */
package app.media.data;

import androidx.room.EntityInsertionAdapter;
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

public final class InsertSongsCoroutine extends h_2 implements p_2 {
    public final List songs;

    public InsertSongsCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.songs = list;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((InsertSongsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InsertSongsCoroutine((List) this.songs, continuation);
    }

    @Override
    public final Object h(Object result) {
        l_2.J(result);


        final SongDao dao = MediaDaos.songDao;
        final List<Song> list = songs;
        final RoomDatabase database = (RoomDatabase) dao.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        // Declared outside the try so it can be returned after endTransaction; the return is
        // reached only when the insert did not throw.
        final List<Long> ids;
        try {
            // Room returns one id per song, in the order of the input list.
            ids = ((EntityInsertionAdapter) dao.insertAdapter).insertAndReturnIdsList(list);
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();

        }
        return ids;
    }
}
