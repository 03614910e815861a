package app.media.data;

import app.coroutines.CoroutineHelpers;

import androidx.room.RoomDatabase;

import com.oblator.mp3musicplayer.bean.Song;

/**
 * Inserts one Song through the song DAO inside a single database transaction.
 */
public final class InsertSongTransaction extends pf.h_2 implements uf.p_2 {
    public final Song $song;

    public InsertSongTransaction(Song song, nf.f_2 continuation) {
        super(2, continuation);
        this.$song = song;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        InsertSongTransaction insertSongTransaction = (InsertSongTransaction) f((dg.y_2) obj, (nf.f_2) obj2);
        jf.k_2 unit = jf.k_2.a;
        insertSongTransaction.h(unit);
        return unit;
    }

    @Override
    public final nf.f_2 f(Object obj, nf.f_2 continuation) {
        return new InsertSongTransaction(this.$song, continuation);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos mediaDaos = MediaDaos.INSTANCE;
        SongDao songDao = MediaDaos.songDao;
        Song song = this.$song;
        RoomDatabase roomDatabase = songDao.database;
        RoomDatabase roomDatabase2 = songDao.database;
        // Both locals point at the same database. endTransaction sits in finally so the
        // transaction always closes. A throwing insert skips setTransactionSuccessful, so the
        // insert is rolled back.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase2.beginTransaction();
        try {
            songDao.songInsertionAdapter.handle(song);
            roomDatabase2.setTransactionSuccessful();
            return jf.k_2.a;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
