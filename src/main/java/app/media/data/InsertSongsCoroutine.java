package app.media.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Song;
import d7.l_2;
import coroutines.job.y_2;
import jf.k_2;
import context.f_2;
import app.continuation.h_2;
import functions.p_2;

import java.util.List;

/**
 * Inserts every song in one transaction and returns the new row ids, one per song, in list order.
 */
public final class InsertSongsCoroutine extends h_2 implements p_2 {
    public final List songs;

    public InsertSongsCoroutine(List list, f_2 continuation) {
        super(2, continuation);
        this.songs = list;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((InsertSongsCoroutine) f((y_2) scope, (f_2) completion)).h(k_2.a);
    }

    @Override
    public final f_2 f(Object value, f_2 continuation) {
        return new InsertSongsCoroutine((List) this.songs, continuation);
    }

    @Override
    public final Object h(Object result) {
        l_2.J(result);


        final SongDao dao = MediaDaos.songDao;
        final List<Song> list = songs;
        final RoomDatabase database = (RoomDatabase) dao.__db;
        database.assertNotSuspendingTransaction();
        // If any insert throws, none of the songs are kept, because setTransactionSuccessful is
        // never reached.
        database.beginTransaction();

        final List<Long> ids;
        try {
            ids = ((EntityInsertionAdapter) dao.insertAdapter).insertAndReturnIdsList(list);
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();

        }
        return ids;
    }
}
