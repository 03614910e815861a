/*
 * Sets playCount back to 0 for each Video whose videoDbId is in the given list, as one statement
 * run in a Room transaction. h assembles the IN clause for the list, binds each id in order and
 * executes it; create copies $videoIds into a fresh instance for every run.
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

public final class ResetVideoPlayCountsCoroutine extends h_2 implements p_2 {

    public final List<Integer> $videoIds;

    public ResetVideoPlayCountsCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.$videoIds = list;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((ResetVideoPlayCountsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetVideoPlayCountsCoroutine(this.$videoIds, continuation);
    }

    @Override
    public final Object h(Object result) {
        l_2.J(result);
        DaoHolder dao = MediaDaos.videoDao;
        RoomDatabase __db = (RoomDatabase) dao.__db;

        __db.assertNotSuspendingTransaction();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UPDATE  Video  SET playCount=0 WHERE  videoDbId IN (");
        List<Integer> videoIds = $videoIds;
        // og.a_2.a gets the list size and the open builder, so the SQL text is built on each call
        // rather than fixed.
        og.a_2.a(videoIds.size(), stringBuilder);
        stringBuilder.append(")");
        String sql = stringBuilder.toString();

        j_2 compiledStatement = new j_2(__db.compileStatement(sql));

        int index = 1;
        // Ids are bound from index 1 in list order; for example, [3, 7] puts 3 at 1 and 7 at 2,
        // and a null id goes through S.
        for (Integer id : videoIds) {
            if (id == null) {
                compiledStatement.S(index);
            } else {
                compiledStatement.C(index, id.intValue());
            }
            index = index + 1;
        }

        // The transaction opens only after binding, so a failure while building the statement
        // never starts one.
        __db.beginTransaction();
        try {
            compiledStatement.o();
            __db.setTransactionSuccessful();

        } finally {
            __db.endTransaction();
        }

        return k_2.a;
    }
}
