/*
 * Coroutine body that writes a Video's title through the video DAO's shared update statement,
 * matched by the video's videoDbId, inside a Room transaction. Unlike the other writers, it
 * returns the number of rows the update changed, and invoke2 passes that value back to the caller.
 */
package app.media.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.oblator.mp3musicplayer.bean.Video;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import helpers.CoroutineHelpers;
import androidx.sqlite.db.SupportSQLiteStatement;

final public class UpdateVideoTitle extends SuspendLambda implements Function2 {
    public final Video video;

    public UpdateVideoTitle(Video video, Continuation completion) {
        super(2, completion);
        this.video = video;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        return ((UpdateVideoTitle)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateVideoTitle(this.video, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        MediaDaos daos = MediaDaos.instance;
        DaoHolder videoDao = MediaDaos.videoDao;
        String title = video.getTitle();
        // videoDbId is an int and is widened to long when bound as parameter 2.
        int videoDbId = video.getVideoDbId();
        ((RoomDatabase)videoDao.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement)videoDao.updateTitleStatement).acquire();
        // A null title is stored as SQL NULL, because bindString does not take null.
        if (title == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, title);
        }

        statement.bindLong(2, (long)videoDbId);
        ((RoomDatabase)videoDao.database).beginTransaction();

        int updatedRows;
        try {
            // The count is 1 when a Video row has this videoDbId and 0 when none does.
            updatedRows = statement.executeUpdateDelete();
            ((RoomDatabase)videoDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase)videoDao.database).endTransaction();
            ((SharedSQLiteStatement)videoDao.updateTitleStatement).release(statement);
        }

        // The int is autoboxed to Integer for the Object return type; if an exception occurred, it
        // has already propagated and no value is returned.
        return updatedRows;
    }
}
