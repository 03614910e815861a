// Stand-in for the R8-renamed androidx.room.SharedSQLiteStatement (l0_2).
package androidx.room;

public abstract class l0_2 extends SharedSQLiteStatement {
    public l0_2(RoomDatabase database) {
        super(database);
    }
}
