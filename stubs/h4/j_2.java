// Stand-in for the R8-renamed SupportSQLiteStatement (h4.j_2): C/l/S/o delegate to bindLong/bindString/bindNull/executeUpdateDelete.
package h4;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class j_2 {
    public final SupportSQLiteStatement statement;

    public j_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void C(int index, long value) {
        statement.bindLong(index, value);
    }

    public void l(int index, String value) {
        statement.bindString(index, value);
    }

    public void S(int index) {
        statement.bindNull(index);
    }

    public int o() {
        return statement.executeUpdateDelete();
    }
}
