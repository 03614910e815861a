// Stand-in for the R8-merged Room helper w1.c_2: G = androidx.room.util.DBUtil.query.
package w1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c_2 {
    private c_2() {}

    public static Cursor G(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return DBUtil.query(db, sqLiteQuery, maybeCopy, null);
    }
}
