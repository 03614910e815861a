/*
 * Sets isDelete to 1 on every Video row whose videoId is in a given list, using one UPDATE with an
 * IN clause, as the body of a coroutine. h builds the SQL text with one placeholder per list
 * element, compiles it, and binds each id by position. Only after that does it open a transaction
 * to run the statement. e runs a fresh instance from create and returns Unit.
 */
package app.media.data;

import helpers.CoroutineHelpers;
import app.media2.MediaUtils;

import androidx.room.RoomDatabase;

import java.util.Iterator;
import java.util.List;

public final class MarkVideosDeleted extends pf.h_2 {
    /**
     * List of Long ids to mark. An element may be null and is then bound through a separate call.
     */
    public final List $videoIds;

    public MarkVideosDeleted(List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$videoIds = list;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        MarkVideosDeleted markVideosDeleted = (MarkVideosDeleted) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        markVideosDeleted.h(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MarkVideosDeleted(this.$videoIds, continuation);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos mediaDaos = MediaDaos.instance;
        DaoHolder videoDao = MediaDaos.videoDao;
        RoomDatabase roomDatabase = videoDao.database;
        RoomDatabase roomDatabase2 = videoDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE  Video  SET isDelete=1 WHERE  videoId IN (");
        // The placeholder count equals the list size, so the binding loop below fills exactly as
        // many positions as the SQL declares. For example, three ids need three placeholders.
        MediaUtils.appendPlaceholders(this.$videoIds.size(), sb);
        sb.append(")");
        h4.j_2 supportSQLiteStatementCompileStatement = new h4.j_2(roomDatabase2.compileStatement(sb.toString()));
        Iterator it = this.$videoIds.iterator();
        // SQLite bind positions are 1-based, so the first id goes to position 1. For example, ids
        // [5, 9, 12] are bound at positions 1, 2 and 3.
        int i = 1;
        // The loop ends only through the return in the else branch, which is reached once every id
        // has been bound.
        while (true) {
            if (it.hasNext()) {
                Long l = (Long) it.next();
                // Null elements take a different bind call, because calling longValue on a null
                // Long would throw NullPointerException.
                if (l == null) {
                    supportSQLiteStatementCompileStatement.S(i);
                } else {
                    supportSQLiteStatementCompileStatement.C(i, l.longValue());
                }
                i++;
            } else {
                // Binding happens outside the transaction, and only the execution is wrapped in
                // it. A failure before setTransactionSuccessful is rolled back by endTransaction.
                roomDatabase2.beginTransaction();
                try {
                    supportSQLiteStatementCompileStatement.o();
                    roomDatabase2.setTransactionSuccessful();
                    return jf.k_2.a;
                } finally {
                    roomDatabase2.endTransaction();
                }
            }
        }
    }
}
