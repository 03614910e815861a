/*
 * Writes one Video through the video DAO's updateAdapter inside a Room transaction, as the body of
 * a coroutine. create rebinds the captured video to a fresh continuation, and e runs h on that
 * copy and returns Unit whatever h produced.
 */
package app.media.data;

import helpers.CoroutineHelpers;

import androidx.room.RoomDatabase;

import com.oblator.mp3musicplayer.bean.Video;

public final class InsertVideoTransaction extends pf.h_2 {
    public final Video $video;

    public InsertVideoTransaction(Video video, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$video = video;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        InsertVideoTransaction insertVideoTransaction = (InsertVideoTransaction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        insertVideoTransaction.h(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InsertVideoTransaction(this.$video, continuation);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos mediaDaos = MediaDaos.instance;
        DaoHolder videoDao = MediaDaos.videoDao;
        Video video = this.$video;
        RoomDatabase roomDatabase = videoDao.database;
        RoomDatabase roomDatabase2 = videoDao.database;
        // The assertion comes before beginTransaction, so a failed check leaves no transaction
        // open on this database.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase2.beginTransaction();
        try {
            videoDao.updateAdapter.handle(video);
            // Success is recorded only once handle has returned. An exception from handle skips
            // this line, and endTransaction then rolls the write back.
            roomDatabase2.setTransactionSuccessful();
            return jf.k_2.a;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
