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

/**
 * Inserts the song only if no row with its songId exists yet. It returns the new row id, or -1
 * when the song was already present.
 */
public final class InsertSongCoroutine extends h_2 implements p_2 {

    public final Song song;

    public InsertSongCoroutine(Song song, f_2 continuation) {
        super(2, continuation);
        this.song = song;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((InsertSongCoroutine) f((y_2) scope, (f_2) completion)).h(k_2.a);
    }

    @Override
    public final f_2 f(Object value, f_2 continuation) {
        return new InsertSongCoroutine(song, continuation);
    }

    @Override
    public final Object h(Object result) {
        long insertedId;
        l_2.J(result);
        SongDao dao = MediaDaos.songDao;
        // The insert below runs only when countById returns 0, so an existing song is never
        // overwritten.
        if (dao.countById(song.getSongId()) == 0) {
            // insert
            RoomDatabase __db = (RoomDatabase) dao.__db;
            __db.assertNotSuspendingTransaction();
            // The transaction is committed only if insertAndReturnId returns normally; an
            // exception rolls it back.
            __db.beginTransaction();
            try {
                long id = ((EntityInsertionAdapter) dao.insertAdapter).insertAndReturnId(song);
                __db.setTransactionSuccessful();
                insertedId = id;
            } finally {
                __db.endTransaction();
            }
        } else {
            insertedId = -1L;
        }
        return insertedId;
    }
}
