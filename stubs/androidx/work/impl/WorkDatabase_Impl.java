// Stand-in for WorkManager's generated WorkDatabase_Impl (work-runtime is not on the class path).
// Only the accessors SchemaOpenDelegate's WorkManager branch (variant 0) calls: R8-named statics
// that read the database's callback list and set its database handle.
package androidx.work.impl;

import androidx.room.d0_2;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public abstract class WorkDatabase_Impl extends d0_2 {
    public static List j(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List k(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List l(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List m(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List n(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List o(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List p(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List r(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List s(WorkDatabase_Impl impl) { return impl.mCallbacks; }

    public static void q(WorkDatabase_Impl impl, SupportSQLiteDatabase db) { impl.mDatabase = db; }

    public static void q(WorkDatabase_Impl impl, h4.Database db) { impl.mDatabase = db.db; }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    public void internalInitInvalidationTracker(h4.Database db) {
        internalInitInvalidationTracker(db.db);
    }
}
