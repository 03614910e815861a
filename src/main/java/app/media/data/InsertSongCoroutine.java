/*
 * Inserts one song unless a row with its songId already exists, and returns the new row id or -1.
 * h asks MediaDaos.songDao.countById first and opens a Room transaction for the insert only when
 * the count is 0; create copies the song into a fresh instance for each run.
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
import kotlin.Unit;

public final class InsertSongCoroutine extends h_2 implements p_2 {

    public final Song song;

    public InsertSongCoroutine(Song song, Continuation continuation) {
        super(2, continuation);
        this.song = song;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((InsertSongCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InsertSongCoroutine(song, continuation);
    }

    @Override
    public final Object h(Object result) {
        long insertedId;
        l_2.J(result);
        SongDao dao = MediaDaos.songDao;
        // Any count above 0 skips the write entirely, so an existing row is never replaced or
        // updated here.
        if (dao.countById(song.getSongId()) == 0) {
            // insert
            RoomDatabase __db = (RoomDatabase) dao.__db;
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
                long id = ((EntityInsertionAdapter) dao.insertAdapter).insertAndReturnId(song);
                __db.setTransactionSuccessful();
                insertedId = id;
            } finally {
                __db.endTransaction();
            }
        } else {
            // -1 tells callers such as MediaDaos.insertSong that nothing was inserted.
            insertedId = -1L;
        }
        return insertedId;
    }
}
