package app.media.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.oblator.mp3musicplayer.bean.Song;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Inserts every song in one transaction and returns the new row ids, one per song, in list order.
 */
public final class InsertSongsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List songs;

    public InsertSongsCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.songs = list;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InsertSongsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InsertSongsCoroutine((List) this.songs, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);


        final SongDao dao = MediaDaos.songDao;
        final List<Song> list = songs;
        final RoomDatabase database = (RoomDatabase) dao.database;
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
