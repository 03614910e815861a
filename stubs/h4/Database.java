// Stand-in for the R8-renamed SupportSQLiteDatabase type (h4.Database) the schema delegate is given: wraps the real database.
package h4;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class Database {
    public final SupportSQLiteDatabase db;

    public Database(SupportSQLiteDatabase db) {
        this.db = db;
    }
}
