// Stand-in for the R8-renamed androidx.room.EntityDeletionOrUpdateAdapter (i_2): Room's statement is
// handed to the code's bind(h4.j_2, T) wrapped in the h4.j_2 statement adapter.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class i_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public i_2(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(h4.j_2 statement, T entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind(new h4.j_2(statement), entity);
    }
}
