/*
 * Adds a Video through MediaDaos.videoDao only when countById finds no row for its videoId. The
 * result is the row id from insertAndReturnId, or -1 when the video was already there, in which
 * case nothing is changed.
 */
package app.media.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Video;
import d7.l_2;
import kotlinx.coroutines.CoroutineScope;
import jf.k_2;
import kotlin.coroutines.Continuation;
import app.continuation.h_2;
import functions.p_2;
import kotlin.Unit;

public final class InsertVideoCoroutine extends h_2 implements p_2 {

    public final Video video;

    public InsertVideoCoroutine(Video video, Continuation continuation) {
        super(2, continuation);
        this.video = video;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((InsertVideoCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InsertVideoCoroutine(video, continuation);
    }

    @Override
    public final Object h(Object result) {
        long insertedId;
        l_2.J(result);
        final DaoHolder dao = MediaDaos.videoDao;
        // Only a count of exactly 0 leads to the insert; for example, a videoId already stored
        // once gives 1 and takes the else branch.
        if (dao.countById(video.getVideoId()) == 0) {
            final RoomDatabase database = (RoomDatabase) dao.__db;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                long id = ((EntityInsertionAdapter) dao.insertAdapter).insertAndReturnId(video);
                // Marking success before endTransaction commits the row; if insertAndReturnId
                // throws, this line is skipped and the transaction is rolled back.
                database.setTransactionSuccessful();
                insertedId = id;
            } finally {
                database.endTransaction();
            }
        } else {
            insertedId = -1L;
        }
        return insertedId;
    }
}
