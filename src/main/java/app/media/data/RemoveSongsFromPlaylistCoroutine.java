/*
 * Removes the given song ids from one playlist by deleting their song_playlist rows in a Room
 * transaction. The length of the IN list depends on the input, so h builds the SQL at run time,
 * compiles it, binds the ids and then the playlist id, and executes it; create carries both values
 * into each fresh instance.
 */
package app.media.data;

import androidx.room.RoomDatabase;
import d7.l_2;
import kotlinx.coroutines.CoroutineScope;
import h4.j_2;
import jf.k_2;
import kotlin.coroutines.Continuation;
import app.continuation.h_2;
import functions.p_2;

import java.util.List;
import kotlin.Unit;

public final class RemoveSongsFromPlaylistCoroutine extends h_2 implements p_2 {
    public final List<Integer> songIds;
    public final int playlistId;

    public RemoveSongsFromPlaylistCoroutine(List list, int playlistId, Continuation continuation) {
        super(2, continuation);
        this.songIds = list;
        this.playlistId = playlistId;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        // The result of invokeSuspend is discarded, and Unit.INSTANCE is always returned.
        RemoveSongsFromPlaylistCoroutine removeSongsFromPlaylistCoroutine = (RemoveSongsFromPlaylistCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        removeSongsFromPlaylistCoroutine.h(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RemoveSongsFromPlaylistCoroutine((List) this.songIds, this.playlistId, continuation);
    }

    @Override
    public final Object h(Object result) {
        l_2.J(result);

        final PlaylistSongDao dao = MediaDaos.playlistSongDao;

        ((RoomDatabase) dao.__db).assertNotSuspendingTransaction();


        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM song_playlist WHERE songDbId IN (");
        int size = songIds.size();
        // og.a_2.a receives the id count and the builder while the text is still open after IN (.
        og.a_2.a(size, builder);
        builder.append(") AND playlistId = ").append("?");
        final String sql = builder.toString();

        final j_2 compiledStatement = new j_2(((RoomDatabase) dao.database).compileStatement(sql));

        int index = 1;
        // Ids take indexes 1 to size in list order, and a null id goes through S instead of C.
        for (Integer num : songIds) {
            if (num == null) {
                compiledStatement.S(index);
            } else {
                compiledStatement.C(index, num.intValue());
            }

            index = index + 1;
        }

        // The playlist id takes the next index; for example, songIds [4, 9] with playlist 3 puts 4
        // at 1, 9 at 2 and 3 at 3.
        compiledStatement.C(size + 1, this.playlistId);
        ((RoomDatabase) dao.__db).beginTransaction();

        // o() runs inside the transaction, so if it throws, setTransactionSuccessful is skipped
        // and endTransaction rolls back.
        try {
            compiledStatement.o();
            ((RoomDatabase) dao.__db).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.__db).endTransaction();

        }

        return k_2.a;
    }
}
