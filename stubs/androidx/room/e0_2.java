// Stand-in for the R8-renamed androidx.room.RoomOpenHelper.Delegate (e0_2): Room's calls are passed on
// with the connection wrapped as i4.SqliteDatabase, and the f0_2 result turned into a ValidationResult.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Unlike RoomOpenHelper.Delegate, whose hooks subclasses implement with a SupportSQLiteDatabase,
 * this stub makes those overrides final and has subclasses implement h4.Database overloads
 * instead. Each Room call wraps the connection in a new i4.SqliteDatabase.
 */
public abstract class e0_2 extends RoomOpenHelper.Delegate {
    public e0_2(int version) {
        super(version);
    }

    public abstract void createAllTables(h4.Database connection);

    public abstract void dropAllTables(h4.Database connection);

    public abstract void onCreate(h4.Database connection);

    public abstract void onOpen(h4.Database connection);

    public void onPreMigrate(h4.Database connection) {
        super.onPreMigrate(connection.db);
    }

    public void onPostMigrate(h4.Database connection) {
        super.onPostMigrate(connection.db);
    }

    public f0_2 onValidateSchema(h4.Database connection) {
        RoomOpenHelper.ValidationResult result = super.onValidateSchema(connection.db);
        return new f0_2(result.expectedFoundMsg, result.isValid);
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        createAllTables(new i4.SqliteDatabase(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        dropAllTables(new i4.SqliteDatabase(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        onCreate(new i4.SqliteDatabase(db));
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        onOpen(new i4.SqliteDatabase(db));
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        onPreMigrate(new i4.SqliteDatabase(db));
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        onPostMigrate(new i4.SqliteDatabase(db));
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        f0_2 result = onValidateSchema(new i4.SqliteDatabase(db));
        return new RoomOpenHelper.ValidationResult(result.isValid, result.expectedFoundMsg);
    }
}
