// Stand-in for the R8-merged Room helper w1.ViewFinder: prepareMigration = androidx.room.util.DBUtil.dropFtsSyncTriggers.
package w1;

import androidx.room.util.DBUtil;

public final class ViewFinder {
    private ViewFinder() {}

    public static void prepareMigration(h4.Database connection) {
        DBUtil.dropFtsSyncTriggers(connection.db);
    }
}
