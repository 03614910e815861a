package app.database.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.oblator.mp3musicplayer.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Serves two schemas from one class. Every method switches on variant the same way, so the create,
 * drop and validate branches of one variant have to list the same tables, columns, keys and
 * indices.
 */
public final class SchemaOpenDelegate extends RoomOpenHelper.Delegate {

    // 0 selects the WorkManager schema, any other value the app's own schema.
    public final int variant;
    /**
     * Its runtime type has to match variant: WorkDatabase_Impl for 0, AppDatabase_Impl for
     * anything else. Every method casts it without checking.
     */
    public final RoomDatabase database;

    /**
     * version goes to the base class unchanged. Both fields are final, so the schema chosen by
     * variant stays fixed for the object's life.
     */
    public SchemaOpenDelegate(final RoomDatabase database, final int version, final int variant) {
        super(version);
        this.variant = variant;
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                SupportSQLiteDatabase _db = (SupportSQLiteDatabase) connection;
                // Dependency references WorkSpec before WorkSpec exists. SQLite accepts this
                // because foreign keys are only checked when rows change, so the creation order
                // here is free.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Only the columns without NOT NULL (input_merger_class_name,
                // required_network_type, content_uri_triggers) are validated with the last
                // argument false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // Like every statement here it uses IF NOT EXISTS, so running createAllTables over
                // a partly built file skips what exists instead of failing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Exactly one row with id 42 is kept, and INSERT OR REPLACE overwrites it instead
                // of adding a second. This hash has to be replaced along with any change to the
                // tables above, or the stored schema and the expected one disagree on the next
                // open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            default:
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) connection;
                // songDbId is the AUTOINCREMENT key, so SQLite never hands out a deleted row's id
                // again. songId is a separate ordinary column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Song` (`songId` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `trackNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `path` TEXT NOT NULL, `dateModified` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `albumName` TEXT NOT NULL, `artistId` INTEGER NOT NULL, `artistName` TEXT NOT NULL, `artistIcon` TEXT NOT NULL, `genre` TEXT NOT NULL, `genreId` INTEGER NOT NULL, `composer` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `size` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `lyrics` TEXT NOT NULL, `folderName` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `folderPath` TEXT NOT NULL, `isSelect` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `lastPlayTime` INTEGER NOT NULL, `songDbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Playlist` (`name` TEXT NOT NULL, `type` INTEGER NOT NULL, `sortType` INTEGER NOT NULL, `count` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `isAlreadyHave` INTEGER NOT NULL, `playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Both references cascade on delete, so removing a Playlist or a Song removes its
                // link rows, but only while foreign keys are enforced (see onOpen). Changes to the
                // referenced ids are not propagated, since updates are NO ACTION.
                db.execSQL("CREATE TABLE IF NOT EXISTS `song_playlist` (`playlistId` INTEGER NOT NULL, `songDbId` INTEGER NOT NULL, `songPlaylistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `Playlist`(`playlistId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songDbId`) REFERENCES `Song`(`songDbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Unique over the pair, so a song can appear at most once in a playlist, and
                // inserting the same (playlistId, songDbId) again violates the constraint. The two
                // single-column indices below are kept as well, and validation expects all three.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_song_playlist_playlistId_songDbId` ON `song_playlist` (`playlistId`, `songDbId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_playlist_playlistId` ON `song_playlist` (`playlistId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_playlist_songDbId` ON `song_playlist` (`songDbId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`videoId` INTEGER NOT NULL, `title` TEXT NOT NULL, `displayName` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `quality` TEXT NOT NULL, `size` INTEGER NOT NULL, `path` TEXT NOT NULL, `isSelect` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `timeAdded` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `playDuration` INTEGER NOT NULL, `lastPlayTime` INTEGER NOT NULL, `folderName` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `folderPath` TEXT NOT NULL, `videoDbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same single-row rule as the WorkManager branch. This hash belongs to the app
                // schema and has to change whenever Song, Playlist, song_playlist or Video change.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b203f1005722500b01cd3b1e04727bf2')");
                break;
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) connection;
                // If foreign keys are enforced, dropping a referenced table first deletes its
                // rows, which fires ON DELETE CASCADE on its children. Dependency goes before
                // WorkSpec, so its rows are gone before that happens.
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");
                // database must be a WorkDatabase_Impl whenever variant is 0. Any other type
                // throws ClassCastException here, and in onCreate and onOpen.
                WorkDatabase_Impl impl = (WorkDatabase_Impl) database;
                if (WorkDatabase_Impl.j(impl) != null) {
                    int _size = WorkDatabase_Impl.k(impl).size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WorkDatabase_Impl.m(impl).get(_i)).getClass();
                    }
                }
                break;
            default:
                SupportSQLiteDatabase _db = (SupportSQLiteDatabase) connection;
                // Song and Playlist go before song_playlist. With foreign keys enforced, their
                // implicit row deletion cascades into song_playlist, which is dropped right after.
                _db.execSQL("DROP TABLE IF EXISTS `Song`");
                _db.execSQL("DROP TABLE IF EXISTS `Playlist`");
                _db.execSQL("DROP TABLE IF EXISTS `song_playlist`");
                _db.execSQL("DROP TABLE IF EXISTS `Video`");
                // Here it must be an AppDatabase_Impl, which every non-zero variant assumes.
                AppDatabase_Impl _aimpl = (AppDatabase_Impl) database;
                if (AppDatabase_Impl.getCallbacks(_aimpl) != null) {
                    int _size = AppDatabase_Impl.callbacksOf(_aimpl).size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.callbacksFor(_aimpl).get(_i)).getClass();
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                WorkDatabase_Impl impl = (WorkDatabase_Impl) database;
                if (WorkDatabase_Impl.n(impl) != null) {
                    int _size = WorkDatabase_Impl.o(impl).size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WorkDatabase_Impl.p(impl).get(_i)).onCreate(connection);
                    }
                }
                break;
            default:
                AppDatabase_Impl _aimpl = (AppDatabase_Impl) database;
                if (AppDatabase_Impl.callbackList(_aimpl) != null) {
                    int _size = AppDatabase_Impl.readCallbacks(_aimpl).size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.loadCallbacks(_aimpl).get(
                                _i)).onCreate(connection);
                    }
                }
                break;
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                WorkDatabase_Impl impl = (WorkDatabase_Impl) database;
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) connection;
                WorkDatabase_Impl.q(impl, db);
                // SQLite starts each connection with foreign key enforcement off, so this runs on
                // every open rather than once at creation. Without it the ON DELETE CASCADE
                // clauses declared in createAllTables are never applied, and deleting a parent row
                // leaves its child rows behind.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Set up before the registered list runs, so it is in place for whatever those
                // calls do on the connection.
                impl.internalInitInvalidationTracker(connection);
                if (WorkDatabase_Impl.r(impl) != null) {
                    int _size = WorkDatabase_Impl.s(impl).size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WorkDatabase_Impl.l(impl).get(_i)).onOpen(connection);
                    }
                }
                break;
            default:
                AppDatabase_Impl _aimpl = (AppDatabase_Impl) database;
                SupportSQLiteDatabase _db = (SupportSQLiteDatabase) connection;
                AppDatabase_Impl.setDatabase(_aimpl, _db);
                _db.execSQL("PRAGMA foreign_keys = ON");
                _aimpl.internalInitInvalidationTracker(connection);
                if (AppDatabase_Impl.fetchCallbacks(_aimpl) != null) {
                    int _size = AppDatabase_Impl.currentCallbacks(_aimpl).size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.registeredCallbacks(_aimpl).get(_i)).onOpen(connection);
                    }
                }
                break;
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                // Both variants make the same call, so the switch has no effect here.
                DBUtil.dropFtsSyncTriggers(connection);
                break;
            default:
                DBUtil.dropFtsSyncTriggers(connection);
                break;
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase connection) {}

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
        switch (variant) {
            case 0:
                // The capacity equals the column count, 2. It only sizes the map and has no effect
                // on the comparison.
                final HashMap<String, TableInfo.Column> _columnsDependency = new HashMap<String, TableInfo.Column>(
                        2);
                // The fourth argument is the column's position in the primary key, or 0 when the
                // column is not part of it. PRIMARY KEY(`work_spec_id`, `prerequisite_id`) gives 1
                // here and 2 on the next line. The third argument mirrors NOT NULL.
                _columnsDependency.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                _columnsDependency.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDependency = new HashSet<TableInfo.ForeignKey>(2);
                // Two keys point to the same parent and differ only in the local column, so the
                // set keeps both. The second and third arguments are the delete and update
                // actions, as the song_playlist keys show.
                _foreignKeysDependency.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                _foreignKeysDependency.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesDependency = new HashSet<TableInfo.Index>(2);
                _indicesDependency.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
                _indicesDependency.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
                final TableInfo _infoDependency = new TableInfo("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
                final TableInfo _existingDependency = TableInfo.read(connection, "Dependency");
                if (!_infoDependency.equals(_existingDependency)) {
                    // The text names the table, then its entity class in parentheses, then the
                    // expected and found schemas for diagnosis.
                    return new RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + _infoDependency + "\n" + " Found:\n" + _existingDependency);
                }
                final HashMap<String, TableInfo.Column> _columnsWorkSpec = new HashMap<String, TableInfo.Column>(25);
                _columnsWorkSpec.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsWorkSpec.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
                // false because this column has no NOT NULL in the CREATE TABLE. Changing one side
                // without the other fails validation.
                _columnsWorkSpec.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                _columnsWorkSpec.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
                _columnsWorkSpec.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
                _columnsWorkSpec.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
                _columnsWorkSpec.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                _columnsWorkSpec.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1));
                // WorkSpec is only ever the parent side, so its own key set is empty. An empty set
                // still has to equal what is read back.
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkSpec = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWorkSpec = new HashSet<TableInfo.Index>(2);
                _indicesWorkSpec.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
                _indicesWorkSpec.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
                final TableInfo _infoWorkSpec = new TableInfo("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
                final TableInfo _existingWorkSpec = TableInfo.read(connection, "WorkSpec");
                if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + _infoWorkSpec + "\n" + " Found:\n" + _existingWorkSpec);
                }
                final HashMap<String, TableInfo.Column> _columnsWorkTag = new HashMap<String, TableInfo.Column>(2);
                // tag comes first in PRIMARY KEY(`tag`, `work_spec_id`), so it has position 1 and
                // work_spec_id has 2. Reordering the key in the SQL means swapping these numbers.
                _columnsWorkTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
                _columnsWorkTag.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkTag = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysWorkTag.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesWorkTag = new HashSet<TableInfo.Index>(1);
                _indicesWorkTag.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
                final TableInfo _infoWorkTag = new TableInfo("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag);
                final TableInfo _existingWorkTag = TableInfo.read(connection, "WorkTag");
                if (!_infoWorkTag.equals(_existingWorkTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + _infoWorkTag + "\n" + " Found:\n" + _existingWorkTag);
                }
                final HashMap<String, TableInfo.Column> _columnsSystemIdInfo = new HashMap<String, TableInfo.Column>(2);
                // A single-column key gives position 1, and system_id stays 0 because it is
                // outside the key.
                _columnsSystemIdInfo.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                _columnsSystemIdInfo.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSystemIdInfo = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysSystemIdInfo.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesSystemIdInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSystemIdInfo = new TableInfo("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
                final TableInfo _existingSystemIdInfo = TableInfo.read(connection, "SystemIdInfo");
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + _infoSystemIdInfo + "\n" + " Found:\n" + _existingSystemIdInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsWorkName = new HashMap<String, TableInfo.Column>(2);
                _columnsWorkName.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsWorkName.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkName = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysWorkName.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesWorkName = new HashSet<TableInfo.Index>(1);
                _indicesWorkName.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
                final TableInfo _infoWorkName = new TableInfo("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName);
                final TableInfo _existingWorkName = TableInfo.read(connection, "WorkName");
                if (!_infoWorkName.equals(_existingWorkName)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + _infoWorkName + "\n" + " Found:\n" + _existingWorkName);
                }
                final HashMap<String, TableInfo.Column> _columnsWorkProgress = new HashMap<String, TableInfo.Column>(2);
                _columnsWorkProgress.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                _columnsWorkProgress.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkProgress = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysWorkProgress.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesWorkProgress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWorkProgress = new TableInfo("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
                final TableInfo _existingWorkProgress = TableInfo.read(connection, "WorkProgress");
                if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + _infoWorkProgress + "\n" + " Found:\n" + _existingWorkProgress);
                }
                final HashMap<String, TableInfo.Column> _columnsPreference = new HashMap<String, TableInfo.Column>(2);
                _columnsPreference.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsPreference.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPreference = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPreference = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPreference = new TableInfo("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
                final TableInfo _existingPreference = TableInfo.read(connection, "Preference");
                if (!_infoPreference.equals(_existingPreference)) {
                    return new RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + _infoPreference + "\n" + " Found:\n" + _existingPreference);
                }
                // Reached only after all seven WorkManager tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            default:
                // 27 entries, one per column in the Song CREATE TABLE. Each map key must equal the
                // name passed to its TableColumn.
                final HashMap<String, TableInfo.Column> _columnsSong = new HashMap<String, TableInfo.Column>(27);
                _columnsSong.put("songId", new TableInfo.Column("songId", "INTEGER", true, 0, null, 1));
                _columnsSong.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
                _columnsSong.put("trackNumber", new TableInfo.Column("trackNumber", "INTEGER", true, 0, null, 1));
                _columnsSong.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
                _columnsSong.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsSong.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsSong.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", true, 0, null, 1));
                _columnsSong.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
                _columnsSong.put("albumName", new TableInfo.Column("albumName", "TEXT", true, 0, null, 1));
                _columnsSong.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 0, null, 1));
                _columnsSong.put("artistName", new TableInfo.Column("artistName", "TEXT", true, 0, null, 1));
                _columnsSong.put("artistIcon", new TableInfo.Column("artistIcon", "TEXT", true, 0, null, 1));
                _columnsSong.put("genre", new TableInfo.Column("genre", "TEXT", true, 0, null, 1));
                _columnsSong.put("genreId", new TableInfo.Column("genreId", "INTEGER", true, 0, null, 1));
                _columnsSong.put("composer", new TableInfo.Column("composer", "TEXT", true, 0, null, 1));
                _columnsSong.put("albumArtist", new TableInfo.Column("albumArtist", "TEXT", true, 0, null, 1));
                _columnsSong.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsSong.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
                _columnsSong.put("lyrics", new TableInfo.Column("lyrics", "TEXT", true, 0, null, 1));
                _columnsSong.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, 1));
                _columnsSong.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, 1));
                _columnsSong.put("folderPath", new TableInfo.Column("folderPath", "TEXT", true, 0, null, 1));
                _columnsSong.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, 1));
                _columnsSong.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, 1));
                _columnsSong.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, 1));
                _columnsSong.put("lastPlayTime", new TableInfo.Column("lastPlayTime", "INTEGER", true, 0, null, 1));
                // Listed last, but it is the primary key, so its position is 1. Every other Song
                // column is 0.
                _columnsSong.put("songDbId", new TableInfo.Column("songDbId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSong = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSong = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSong = new TableInfo("Song", _columnsSong, _foreignKeysSong, _indicesSong);
                final TableInfo _existingSong = TableInfo.read(connection, "Song");
                if (!_infoSong.equals(_existingSong)) {
                    return new RoomOpenHelper.ValidationResult(false, "Song(com.oblator.mp3musicplayer.bean.Song).\n Expected:\n" + _infoSong + "\n" + " Found:\n" + _existingSong);
                }
                final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(7);
                _columnsPlaylist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPlaylist.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsPlaylist.put("sortType", new TableInfo.Column("sortType", "INTEGER", true, 0, null, 1));
                _columnsPlaylist.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                _columnsPlaylist.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, 1));
                _columnsPlaylist.put("isAlreadyHave", new TableInfo.Column("isAlreadyHave", "INTEGER", true, 0, null, 1));
                _columnsPlaylist.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlaylist = new TableInfo("Playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
                final TableInfo _existingPlaylist = TableInfo.read(connection, "Playlist");
                if (!_infoPlaylist.equals(_existingPlaylist)) {
                    return new RoomOpenHelper.ValidationResult(false, "Playlist(com.oblator.mp3musicplayer.bean.Playlist).\n Expected:\n" + _infoPlaylist + "\n" + " Found:\n" + _existingPlaylist);
                }
                final HashMap<String, TableInfo.Column> _columnsSongPlaylist = new HashMap<String, TableInfo.Column>(3);
                _columnsSongPlaylist.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, 1));
                _columnsSongPlaylist.put("songDbId", new TableInfo.Column("songDbId", "INTEGER", true, 0, null, 1));
                _columnsSongPlaylist.put("songPlaylistId", new TableInfo.Column("songPlaylistId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSongPlaylist = new HashSet<TableInfo.ForeignKey>(2);
                // The order is on-delete, then on-update. The SQL says ON UPDATE NO ACTION ON
                // DELETE CASCADE, which appears here as "CASCADE", "NO ACTION". Swapping them
                // makes the comparison fail.
                _foreignKeysSongPlaylist.add(new TableInfo.ForeignKey("Playlist", "CASCADE", "NO ACTION", Arrays.asList("playlistId"), Arrays.asList("playlistId")));
                _foreignKeysSongPlaylist.add(new TableInfo.ForeignKey("Song", "CASCADE", "NO ACTION", Arrays.asList("songDbId"), Arrays.asList("songDbId")));
                final HashSet<TableInfo.Index> _indicesSongPlaylist = new HashSet<TableInfo.Index>(3);
                // true matches CREATE UNIQUE INDEX, while the two plain indices below carry false.
                // Each index lists one ASC entry per column.
                _indicesSongPlaylist.add(new TableInfo.Index("index_song_playlist_playlistId_songDbId", true, Arrays.asList("playlistId", "songDbId"), Arrays.asList("ASC", "ASC")));
                _indicesSongPlaylist.add(new TableInfo.Index("index_song_playlist_playlistId", false, Arrays.asList("playlistId"), Arrays.asList("ASC")));
                _indicesSongPlaylist.add(new TableInfo.Index("index_song_playlist_songDbId", false, Arrays.asList("songDbId"), Arrays.asList("ASC")));
                final TableInfo _infoSongPlaylist = new TableInfo("song_playlist", _columnsSongPlaylist, _foreignKeysSongPlaylist, _indicesSongPlaylist);
                final TableInfo _existingSongPlaylist = TableInfo.read(connection, "song_playlist");
                if (!_infoSongPlaylist.equals(_existingSongPlaylist)) {
                    return new RoomOpenHelper.ValidationResult(false, "song_playlist(com.oblator.mp3musicplayer.bean.SongPlaylist).\n Expected:\n" + _infoSongPlaylist + "\n" + " Found:\n" + _existingSongPlaylist);
                }
                final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(18);
                _columnsVideo.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsVideo.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
                _columnsVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
                _columnsVideo.put("quality", new TableInfo.Column("quality", "TEXT", true, 0, null, 1));
                _columnsVideo.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsVideo.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("timeAdded", new TableInfo.Column("timeAdded", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("playDuration", new TableInfo.Column("playDuration", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("lastPlayTime", new TableInfo.Column("lastPlayTime", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, 1));
                _columnsVideo.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("folderPath", new TableInfo.Column("folderPath", "TEXT", true, 0, null, 1));
                _columnsVideo.put("videoDbId", new TableInfo.Column("videoDbId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                final TableInfo _existingVideo = TableInfo.read(connection, "Video");
                if (!_infoVideo.equals(_existingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "Video(com.oblator.mp3musicplayer.bean.Video).\n Expected:\n" + _infoVideo + "\n" + " Found:\n" + _existingVideo);
                }
                // Reached only after Song, Playlist, song_playlist and Video all matched.
                return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
