/*
 * Writes one Song through the song DAO's updateAdapter inside a Room transaction, as the body of a
 * coroutine. create binds the captured song to a new continuation, and e runs h on that copy,
 * discards h's result and returns Unit.
 */
package app.media.data;

import helpers.CoroutineHelpers;

import androidx.room.RoomDatabase;

import com.oblator.mp3musicplayer.bean.Song;

public final class InsertSongTransaction extends pf.h_2 {
    public final Song $song;

    public InsertSongTransaction(Song song, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$song = song;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        InsertSongTransaction insertSongTransaction = (InsertSongTransaction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        insertSongTransaction.h(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InsertSongTransaction(this.$song, continuation);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos mediaDaos = MediaDaos.instance;
        SongDao songDao = MediaDaos.songDao;
        Song song = this.$song;
        RoomDatabase roomDatabase = songDao.database;
        RoomDatabase roomDatabase2 = songDao.database;
        // The assertion runs before beginTransaction, so if it fails, no transaction is left open.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase2.beginTransaction();
        try {
            songDao.updateAdapter.handle(song);
            // The transaction is marked successful only after handle returns. If handle throws,
            // endTransaction in the finally block rolls the write back.
            roomDatabase2.setTransactionSuccessful();
            return jf.k_2.a;
        } finally {
            // endTransaction runs on every path, which closes the transaction whether the return
            // is reached or an exception escapes.
            roomDatabase2.endTransaction();
        }
    }
}
