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
 * Sets playCount to 0 for every Video row whose videoDbId is in videoIds, as one statement inside
 * one transaction.
 */
public final class ResetVideoPlayCountsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List<Integer> $videoIds;

    public ResetVideoPlayCountsCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.$videoIds = list;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetVideoPlayCountsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetVideoPlayCountsCoroutine(this.$videoIds, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DaoHolder dao = MediaDaos.videoDao;
        RoomDatabase __db = (RoomDatabase) dao.database;

        __db.assertNotSuspendingTransaction();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UPDATE  Video  SET playCount=0 WHERE  videoDbId IN (");
        List<Integer> videoIds = $videoIds;
        // og.a_2.a builds the IN list from the id count, and the loop below binds one value per id
        // in list order.
        app.media2.MediaUtils.appendPlaceholders(videoIds.size(), stringBuilder);
        stringBuilder.append(")");
        String sql = stringBuilder.toString();

        SupportSQLiteStatement compiledStatement = __db.compileStatement(sql);

        int index = 1;
        // Binding starts at index 1; for ids [4, 9], 4 goes to index 1 and 9 to index 2. A null id
        // is bound through S instead of C.
        for (Integer id : videoIds) {
            if (id == null) {
                compiledStatement.bindNull(index);
            } else {
                compiledStatement.bindLong(index, id.intValue());
            }
            index = index + 1;
        }

        // endTransaction without setTransactionSuccessful rolls back, so a failed update leaves
        // every playCount unchanged.
        __db.beginTransaction();
        try {
            compiledStatement.executeUpdateDelete();
            __db.setTransactionSuccessful();

        } finally {
            __db.endTransaction();
        }

        return Unit.INSTANCE;
    }
}
