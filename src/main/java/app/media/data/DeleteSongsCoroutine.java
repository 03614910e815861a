package app.media.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * Deletes all the given songs in one transaction; either every delete commits or none does.
 */
public final class DeleteSongsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Song> songs;

    public DeleteSongsCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.songs = list;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The result of h is discarded, and Unit.INSTANCE is always returned.
        DeleteSongsCoroutine deleteSongsCoroutine = (DeleteSongsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        deleteSongsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteSongsCoroutine((List) this.songs, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);


        final SongDao dao = MediaDaos.songDao;
        final List<Song> list = songs;
        final RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if handleMultiple returns normally; otherwise
        // endTransaction rolls back every delete.
        database.beginTransaction();

        try {
            ((EntityDeletionOrUpdateAdapter) dao.deleteAdapter).handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

        }
        return Unit.INSTANCE;
    }
}
