// Stand-in for the R8-renamed framework SQLite database (i4.SqliteDatabase): execSql runs on the wrapped SupportSQLiteDatabase.
package i4;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class SqliteDatabase extends h4.Database {
    public SqliteDatabase(SupportSQLiteDatabase db) {
        super(db);
    }

    public void execSql(String sql) {
        db.execSQL(sql);
    }

    public android.database.Cursor query(String sql) {
        return db.query(sql);
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }
}
