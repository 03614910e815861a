package app.media.data;

import androidx.room.RoomDatabase;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Removes the given songs from one playlist by deleting their song_playlist rows. Songs outside
 * that playlist are not touched.
 */
public final class RemoveSongsFromPlaylistCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Integer> songIds;
    public final int playlistId;

    public RemoveSongsFromPlaylistCoroutine(List list, int playlistId, Continuation continuation) {
        super(2, continuation);
        this.songIds = list;
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The result of h is discarded, and Unit.INSTANCE is always returned.
        RemoveSongsFromPlaylistCoroutine removeSongsFromPlaylistCoroutine = (RemoveSongsFromPlaylistCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        removeSongsFromPlaylistCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RemoveSongsFromPlaylistCoroutine((List) this.songIds, this.playlistId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        final PlaylistSongDao dao = MediaDaos.playlistSongDao;

        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();


        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM song_playlist WHERE songDbId IN (");
        int size = songIds.size();
        // og.a_2.a builds the IN list from size. The loop below binds the ids at indexes 1 to
        // size, in list order.
        app.media2.MediaUtils.appendPlaceholders(size, builder);
        builder.append(") AND playlistId = ").append("?");
        final String sql = builder.toString();

        final SupportSQLiteStatement compiledStatement = ((RoomDatabase) dao.database).compileStatement(sql);

        int index = 1;
        for (Integer num : songIds) {
            if (num == null) {
                compiledStatement.bindNull(index);
            } else {
                compiledStatement.bindLong(index, num.intValue());
            }

            index = index + 1;
        }

        // playlistId always takes the last index; with 3 song ids it is bound at index 4. It must
        // follow the id loop, or the indexes would shift.
        compiledStatement.bindLong(size + 1, this.playlistId);
        ((RoomDatabase) dao.database).beginTransaction();

        // The delete either commits as a whole or is rolled back by endTransaction.
        try {
            compiledStatement.executeUpdateDelete();
            ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.database).endTransaction();

        }

        return Unit.INSTANCE;
    }
}
