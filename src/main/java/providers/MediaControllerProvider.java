package providers;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.schema.SchemaOpenDelegate;

/**
 * Room migration of AppDatabase from startVersion to the current version 5 (kind 0, the only
 * kind). The older schema is not kept: its tables are dropped and the current ones created.
 */
public final class MediaControllerProvider extends Migration {
    public final int kind;

    public MediaControllerProvider(int startVersion, int kind) {
        super(startVersion, 5);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `song_playlist`");
        db.execSQL("DROP TABLE IF EXISTS `Song`");
        db.execSQL("DROP TABLE IF EXISTS `Playlist`");
        db.execSQL("DROP TABLE IF EXISTS `Video`");
        new SchemaOpenDelegate(null, 5, 1).createAllTables(db);
    }
}
