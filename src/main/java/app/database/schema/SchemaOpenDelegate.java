/*
 * Creates, drops, opens and checks one of two fixed SQLite schemas, picked by variant: seven
 * WorkManager tables (Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName, WorkProgress,
 * Preference) or four media tables (Song, Playlist, song_playlist, Video). Every override switches
 * on variant. dropAllTables, onCreate and onOpen also cast the held database object to the
 * matching generated implementation, so variant and database type must agree. createAllTables runs
 * CREATE statements and writes an identity row into room_master_table. onOpen passes the
 * connection to the implementation, enables foreign keys and starts invalidation tracking before
 * open callbacks run. onValidateSchema rebuilds the expected table descriptions and compares them
 * one table at a time with those read from the connection, stopping at the first mismatch.
 */
package app.database.schema;

import androidx.room.RoomDatabase;
import androidx.room.d0_2;
import androidx.room.e0_2;
import androidx.room.f0_2;
import androidx.work.impl.WorkDatabase_Impl;

import com.oblator.mp3musicplayer.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One instance serves exactly one schema for its whole life, because variant and database are
 * final and only the constructor sets them.
 */
public final class SchemaOpenDelegate extends e0_2 {

    // 0 selects the WorkManager schema, any other value the app's own schema.
    public final int variant;
    /**
     * Read only by dropAllTables, onCreate and onOpen. They cast it to WorkDatabase_Impl when
     * variant is 0 and to AppDatabase_Impl otherwise, so a mismatched pair fails there with
     * ClassCastException.
     */
    public final d0_2 database;

    /**
     * version is handed to the superclass constructor unchanged; no method in this class reads it
     * again.
     */
    public SchemaOpenDelegate(final d0_2 database, final int version, final int variant) {
        super(version);
        this.variant = variant;
        this.database = database;
    }

    /**
     * Never touches the database field, only the connection cast to SqliteDatabase. Every CREATE
     * statement uses IF NOT EXISTS, so running this on a database that already has some of the
     * tables creates only the missing ones.
     */
    @Override
    public void createAllTables(h4.Database connection) {
        // Only the exact value 0 selects the WorkManager tables. Any other value falls to default,
        // so for example 1 and -5 both build the media tables.
        switch (variant) {
            case 0:
                i4.SqliteDatabase _db = (i4.SqliteDatabase) connection;
                // Dependency refers to WorkSpec before WorkSpec exists. SQLite accepts this
                // because a foreign key target is resolved when rows are written, not when the
                // table is created.
                _db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                _db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // The three nullable columns here (input_merger_class_name, required_network_type,
                // content_uri_triggers) are the ones onValidateSchema marks with false as the last
                // TableColumn argument. The two places must stay in step or validation reports a
                // WorkSpec mismatch.
                _db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                _db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                _db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // The composite key lets one tag belong to many work specs and one spec carry many
                // tags, but each (tag, work_spec_id) pair can appear only once.
                _db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // Keyed by work_spec_id alone, so each WorkSpec row has at most one SystemIdInfo
                // row; WorkProgress below follows the same rule.
                _db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                _db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference has no foreign key, so cascading deletes from WorkSpec never reach
                // it.
                _db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // The bookkeeping table is created after the schema tables, and dropAllTables does
                // not remove it.
                _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps a single row, so running creation again
                // overwrites the stored value instead of adding a row. The literal differs between
                // the two variants.
                _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            default:
                i4.SqliteDatabase db = (i4.SqliteDatabase) connection;
                // songDbId is declared last but is the only primary key column. With
                // AUTOINCREMENT, SQLite assigns it when an insert leaves it null and never reuses
                // a value that belonged to a deleted row.
                db.execSql("CREATE TABLE IF NOT EXISTS `Song` (`songId` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `trackNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `path` TEXT NOT NULL, `dateModified` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `albumName` TEXT NOT NULL, `artistId` INTEGER NOT NULL, `artistName` TEXT NOT NULL, `artistIcon` TEXT NOT NULL, `genre` TEXT NOT NULL, `genreId` INTEGER NOT NULL, `composer` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `size` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `lyrics` TEXT NOT NULL, `folderName` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `folderPath` TEXT NOT NULL, `isSelect` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `lastPlayTime` INTEGER NOT NULL, `songDbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSql("CREATE TABLE IF NOT EXISTS `Playlist` (`name` TEXT NOT NULL, `type` INTEGER NOT NULL, `sortType` INTEGER NOT NULL, `count` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `isAlreadyHave` INTEGER NOT NULL, `playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Deleting a Playlist or Song row deletes its linking rows. Under NO ACTION, an
                // update to a referenced key that would leave a linking row without its parent is
                // rejected rather than propagated. Both rules hold only while foreign_keys is on,
                // which onOpen enables.
                db.execSql("CREATE TABLE IF NOT EXISTS `song_playlist` (`playlistId` INTEGER NOT NULL, `songDbId` INTEGER NOT NULL, `songPlaylistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `Playlist`(`playlistId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songDbId`) REFERENCES `Song`(`songDbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The unique pair makes adding the same song twice to one playlist fail with a
                // constraint error. For example, a second insert of playlistId 3 with songDbId 17
                // fails even though it would get a new songPlaylistId.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_song_playlist_playlistId_songDbId` ON `song_playlist` (`playlistId`, `songDbId`)");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_song_playlist_playlistId` ON `song_playlist` (`playlistId`)");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_song_playlist_songDbId` ON `song_playlist` (`songDbId`)");
                // Video has no foreign keys and is referenced by none, so deleting songs or
                // playlists never touches it.
                db.execSql("CREATE TABLE IF NOT EXISTS `Video` (`videoId` INTEGER NOT NULL, `title` TEXT NOT NULL, `displayName` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `quality` TEXT NOT NULL, `size` INTEGER NOT NULL, `path` TEXT NOT NULL, `isSelect` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `timeAdded` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `playDuration` INTEGER NOT NULL, `lastPlayTime` INTEGER NOT NULL, `folderName` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `folderPath` TEXT NOT NULL, `videoDbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b203f1005722500b01cd3b1e04727bf2')");
                break;
        }
    }

    /**
     * Removes every table that createAllTables makes for the variant but leaves room_master_table
     * and its identity row in place.
     */
    @Override
    public void dropAllTables(h4.Database connection) {
        switch (variant) {
            case 0:
                i4.SqliteDatabase db = (i4.SqliteDatabase) connection;
                // IF EXISTS lets each drop run without error on a database where some or none of
                // these tables exist, for example after a partly completed creation.
                db.execSql("DROP TABLE IF EXISTS `Dependency`");
                db.execSql("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSql("DROP TABLE IF EXISTS `WorkTag`");
                db.execSql("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSql("DROP TABLE IF EXISTS `WorkName`");
                db.execSql("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSql("DROP TABLE IF EXISTS `Preference`");
                // The cast happens after all seven drops have run. If the constructor received
                // anything other than a WorkDatabase_Impl, the ClassCastException surfaces only
                // after the tables are already gone.
                WorkDatabase_Impl impl = (WorkDatabase_Impl) database;
                if (WorkDatabase_Impl.j(impl) != null) {
                    int _size = WorkDatabase_Impl.k(impl).size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WorkDatabase_Impl.m(impl).get(_i)).getClass();
                    }
                }
                break;
            default:
                i4.SqliteDatabase _db = (i4.SqliteDatabase) connection;
                // Song and Playlist are dropped before song_playlist, which references both, and
                // each drop tolerates a missing table.
                _db.execSql("DROP TABLE IF EXISTS `Song`");
                _db.execSql("DROP TABLE IF EXISTS `Playlist`");
                _db.execSql("DROP TABLE IF EXISTS `song_playlist`");
                _db.execSql("DROP TABLE IF EXISTS `Video`");
                // As in the other branch, a wrong database type is detected only after the four
                // drops have already run.
                AppDatabase_Impl _aimpl = (AppDatabase_Impl) database;
                if (AppDatabase_Impl.getCallbacks(_aimpl) != null) {
                    int _size = AppDatabase_Impl.getCallbacksList(_aimpl).size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacksCopy(_aimpl).get(_i)).getClass();
                    }
                }
                break;
        }
    }

    /**
     * Issues no SQL of its own. It only hands each registered callback, in list order, the
     * connection's db handle.
     */
    @Override
    public void onCreate(h4.Database connection) {
        switch (variant) {
            case 0:
                // This cast to the WorkManager implementation is the only step that can fail
                // before any callback runs.
                WorkDatabase_Impl impl = (WorkDatabase_Impl) database;
                if (WorkDatabase_Impl.n(impl) != null) {
                    int _size = WorkDatabase_Impl.o(impl).size();
                    // Callbacks are invoked by index and receive connection.db, the handle held
                    // inside the connection, not the connection object this method was given.
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WorkDatabase_Impl.p(impl).get(_i)).onCreate(connection.db);
                    }
                }
                break;
            default:
                AppDatabase_Impl _aimpl = (AppDatabase_Impl) database;
                if (AppDatabase_Impl.getCallbacksSnapshot(_aimpl) != null) {
                    int _size = AppDatabase_Impl.getCallbacksQueue(_aimpl).size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacksSet(_aimpl).get(
                                _i)).onCreate(connection.db);
                    }
                }
                break;
        }
    }

    /**
     * The order of steps matters. The implementation receives the connection first, foreign keys
     * are turned on next, and invalidation tracking starts before any open callback runs.
     * Callbacks therefore always see a connection with foreign key enforcement active.
     */
    @Override
    public void onOpen(h4.Database connection) {
        switch (variant) {
            case 0:
                WorkDatabase_Impl impl = (WorkDatabase_Impl) database;
                i4.SqliteDatabase db = (i4.SqliteDatabase) connection;
                WorkDatabase_Impl.q(impl, db);
                db.execSql("PRAGMA foreign_keys = ON");
                impl.internalInitInvalidationTracker(connection);
                if (WorkDatabase_Impl.r(impl) != null) {
                    int _size = WorkDatabase_Impl.s(impl).size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) WorkDatabase_Impl.l(impl).get(_i)).onOpen(connection.db);
                    }
                }
                break;
            default:
                AppDatabase_Impl _aimpl = (AppDatabase_Impl) database;
                i4.SqliteDatabase _db = (i4.SqliteDatabase) connection;
                AppDatabase_Impl.setDatabase(_aimpl, _db);
                _db.execSql("PRAGMA foreign_keys = ON");
                // Same position as in the WorkManager branch: after foreign keys are on and before
                // the open callbacks.
                _aimpl.internalInitInvalidationTracker(connection);
                if (AppDatabase_Impl.getCallbacksMain(_aimpl) != null) {
                    int _size = AppDatabase_Impl.getCallbacksBackup(_aimpl).size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacksView(_aimpl).get(_i)).onOpen(connection.db);
                    }
                }
                break;
        }
    }

    /**
     * Both variants make the identical call with the unchanged connection, so the variant switch
     * does not change the outcome here.
     */
    @Override
    public void onPreMigrate(h4.Database connection) {
        switch (variant) {
            case 0:
                w1.ViewFinder.prepareMigration(connection);
                break;
            default:
                w1.ViewFinder.prepareMigration(connection);
                break;
        }
    }

    /**
     * Neither variant performs any step after migration.
     */
    @Override
    public void onPostMigrate(h4.Database connection) {}

    /**
     * Compares each expected table with the one read from the connection, in a fixed order, and
     * returns at the first difference. The null-and-true result comes back only when every table
     * of the variant matches. Example: if WorkTag differs, the result carries the WorkTag message,
     * and SystemIdInfo, WorkName, WorkProgress and Preference are never read.
     */
    @Override
    public f0_2 onValidateSchema(h4.Database connection) {
        switch (variant) {
            case 0:
                // Keys are column names. Each map's initial capacity equals its table's column
                // count, here 2, which sizes the map but does not limit it.
                final HashMap<String, f4.TableColumn> _columnsDependency = new HashMap<String, f4.TableColumn>(
                        2);
                // The first TableColumn argument matches the column's place in the PRIMARY KEY
                // clause of createAllTables: 1 for work_spec_id, 2 for prerequisite_id, 0 for
                // columns outside the key. The final boolean matches NOT NULL.
                _columnsDependency.put("work_spec_id", new f4.TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
                _columnsDependency.put("prerequisite_id", new f4.TableColumn(2, 1, "prerequisite_id", "TEXT", null, true));
                final HashSet<f4.TableForeignKey> _foreignKeysDependency = new HashSet<f4.TableForeignKey>(2);
                // Arguments follow the DDL: referenced table, delete action, update action, local
                // columns, referenced columns. Both keys here point at WorkSpec.id with CASCADE
                // for both actions.
                _foreignKeysDependency.add(new f4.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                _foreignKeysDependency.add(new f4.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                final HashSet<f4.TableIndex> _indicesDependency = new HashSet<f4.TableIndex>(2);
                // This two-argument form gives only the index name and its columns, with no unique
                // flag or sort order, unlike the four-argument form used for song_playlist.
                _indicesDependency.add(new f4.TableIndex("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                _indicesDependency.add(new f4.TableIndex("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                final f4.TableSchema _infoDependency = new f4.TableSchema("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
                // Reads the live description of the table from the connection. equals then decides
                // the match, so the expected object must describe exactly what the DDL in
                // createAllTables produces.
                final f4.TableSchema _existingDependency = f4.TableSchema.read(connection, "Dependency");
                if (!_infoDependency.equals(_existingDependency)) {
                    // The message names the table, then prints the expected and found descriptions
                    // on separate lines; false marks the check as failed.
                    return new f0_2("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + _infoDependency + "\n" + " Found:\n" + _existingDependency, false);
                }
                // Capacity 25 equals the number of WorkSpec columns put below. Only id carries
                // primary key position 1, since it is the table's single key column.
                final HashMap<String, f4.TableColumn> _columnsWorkSpec = new HashMap<String, f4.TableColumn>(25);
                _columnsWorkSpec.put("id", new f4.TableColumn(1, 1, "id", "TEXT", null, true));
                _columnsWorkSpec.put("state", new f4.TableColumn(0, 1, "state", "INTEGER", null, true));
                _columnsWorkSpec.put("worker_class_name", new f4.TableColumn(0, 1, "worker_class_name", "TEXT", null, true));
                // Nullable column, so the final flag is false; required_network_type and
                // content_uri_triggers follow the same rule.
                _columnsWorkSpec.put("input_merger_class_name", new f4.TableColumn(0, 1, "input_merger_class_name", "TEXT", null, false));
                _columnsWorkSpec.put("input", new f4.TableColumn(0, 1, "input", "BLOB", null, true));
                _columnsWorkSpec.put("output", new f4.TableColumn(0, 1, "output", "BLOB", null, true));
                _columnsWorkSpec.put("initial_delay", new f4.TableColumn(0, 1, "initial_delay", "INTEGER", null, true));
                _columnsWorkSpec.put("interval_duration", new f4.TableColumn(0, 1, "interval_duration", "INTEGER", null, true));
                _columnsWorkSpec.put("flex_duration", new f4.TableColumn(0, 1, "flex_duration", "INTEGER", null, true));
                _columnsWorkSpec.put("run_attempt_count", new f4.TableColumn(0, 1, "run_attempt_count", "INTEGER", null, true));
                _columnsWorkSpec.put("backoff_policy", new f4.TableColumn(0, 1, "backoff_policy", "INTEGER", null, true));
                _columnsWorkSpec.put("backoff_delay_duration", new f4.TableColumn(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                _columnsWorkSpec.put("period_start_time", new f4.TableColumn(0, 1, "period_start_time", "INTEGER", null, true));
                _columnsWorkSpec.put("minimum_retention_duration", new f4.TableColumn(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                _columnsWorkSpec.put("schedule_requested_at", new f4.TableColumn(0, 1, "schedule_requested_at", "INTEGER", null, true));
                _columnsWorkSpec.put("run_in_foreground", new f4.TableColumn(0, 1, "run_in_foreground", "INTEGER", null, true));
                _columnsWorkSpec.put("out_of_quota_policy", new f4.TableColumn(0, 1, "out_of_quota_policy", "INTEGER", null, true));
                _columnsWorkSpec.put("required_network_type", new f4.TableColumn(0, 1, "required_network_type", "INTEGER", null, false));
                _columnsWorkSpec.put("requires_charging", new f4.TableColumn(0, 1, "requires_charging", "INTEGER", null, true));
                _columnsWorkSpec.put("requires_device_idle", new f4.TableColumn(0, 1, "requires_device_idle", "INTEGER", null, true));
                _columnsWorkSpec.put("requires_battery_not_low", new f4.TableColumn(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                _columnsWorkSpec.put("requires_storage_not_low", new f4.TableColumn(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                _columnsWorkSpec.put("trigger_content_update_delay", new f4.TableColumn(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                _columnsWorkSpec.put("trigger_max_content_delay", new f4.TableColumn(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                _columnsWorkSpec.put("content_uri_triggers", new f4.TableColumn(0, 1, "content_uri_triggers", "BLOB", null, false));
                // Other tables reference WorkSpec, but WorkSpec declares no foreign keys of its
                // own, so an empty set is expected.
                final HashSet<f4.TableForeignKey> _foreignKeysWorkSpec = new HashSet<f4.TableForeignKey>(0);
                final HashSet<f4.TableIndex> _indicesWorkSpec = new HashSet<f4.TableIndex>(2);
                _indicesWorkSpec.add(new f4.TableIndex("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                _indicesWorkSpec.add(new f4.TableIndex("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                final f4.TableSchema _infoWorkSpec = new f4.TableSchema("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
                final f4.TableSchema _existingWorkSpec = f4.TableSchema.read(connection, "WorkSpec");
                if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                    return new f0_2("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + _infoWorkSpec + "\n" + " Found:\n" + _existingWorkSpec, false);
                }
                final HashMap<String, f4.TableColumn> _columnsWorkTag = new HashMap<String, f4.TableColumn>(2);
                _columnsWorkTag.put("tag", new f4.TableColumn(1, 1, "tag", "TEXT", null, true));
                _columnsWorkTag.put("work_spec_id", new f4.TableColumn(2, 1, "work_spec_id", "TEXT", null, true));
                final HashSet<f4.TableForeignKey> _foreignKeysWorkTag = new HashSet<f4.TableForeignKey>(1);
                _foreignKeysWorkTag.add(new f4.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<f4.TableIndex> _indicesWorkTag = new HashSet<f4.TableIndex>(1);
                _indicesWorkTag.add(new f4.TableIndex("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                final f4.TableSchema _infoWorkTag = new f4.TableSchema("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag);
                final f4.TableSchema _existingWorkTag = f4.TableSchema.read(connection, "WorkTag");
                if (!_infoWorkTag.equals(_existingWorkTag)) {
                    return new f0_2("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + _infoWorkTag + "\n" + " Found:\n" + _existingWorkTag, false);
                }
                final HashMap<String, f4.TableColumn> _columnsSystemIdInfo = new HashMap<String, f4.TableColumn>(2);
                _columnsSystemIdInfo.put("work_spec_id", new f4.TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
                _columnsSystemIdInfo.put("system_id", new f4.TableColumn(0, 1, "system_id", "INTEGER", null, true));
                final HashSet<f4.TableForeignKey> _foreignKeysSystemIdInfo = new HashSet<f4.TableForeignKey>(1);
                _foreignKeysSystemIdInfo.add(new f4.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // SystemIdInfo declares no index in createAllTables, so the expected index set is
                // empty; WorkProgress and Preference below are the same.
                final HashSet<f4.TableIndex> _indicesSystemIdInfo = new HashSet<f4.TableIndex>(0);
                final f4.TableSchema _infoSystemIdInfo = new f4.TableSchema("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
                final f4.TableSchema _existingSystemIdInfo = f4.TableSchema.read(connection, "SystemIdInfo");
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                    return new f0_2("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + _infoSystemIdInfo + "\n" + " Found:\n" + _existingSystemIdInfo, false);
                }
                final HashMap<String, f4.TableColumn> _columnsWorkName = new HashMap<String, f4.TableColumn>(2);
                _columnsWorkName.put("name", new f4.TableColumn(1, 1, "name", "TEXT", null, true));
                _columnsWorkName.put("work_spec_id", new f4.TableColumn(2, 1, "work_spec_id", "TEXT", null, true));
                final HashSet<f4.TableForeignKey> _foreignKeysWorkName = new HashSet<f4.TableForeignKey>(1);
                _foreignKeysWorkName.add(new f4.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<f4.TableIndex> _indicesWorkName = new HashSet<f4.TableIndex>(1);
                _indicesWorkName.add(new f4.TableIndex("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                final f4.TableSchema _infoWorkName = new f4.TableSchema("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName);
                final f4.TableSchema _existingWorkName = f4.TableSchema.read(connection, "WorkName");
                if (!_infoWorkName.equals(_existingWorkName)) {
                    return new f0_2("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + _infoWorkName + "\n" + " Found:\n" + _existingWorkName, false);
                }
                final HashMap<String, f4.TableColumn> _columnsWorkProgress = new HashMap<String, f4.TableColumn>(2);
                _columnsWorkProgress.put("work_spec_id", new f4.TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
                _columnsWorkProgress.put("progress", new f4.TableColumn(0, 1, "progress", "BLOB", null, true));
                final HashSet<f4.TableForeignKey> _foreignKeysWorkProgress = new HashSet<f4.TableForeignKey>(1);
                _foreignKeysWorkProgress.add(new f4.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<f4.TableIndex> _indicesWorkProgress = new HashSet<f4.TableIndex>(0);
                final f4.TableSchema _infoWorkProgress = new f4.TableSchema("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
                final f4.TableSchema _existingWorkProgress = f4.TableSchema.read(connection, "WorkProgress");
                if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                    return new f0_2("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + _infoWorkProgress + "\n" + " Found:\n" + _existingWorkProgress, false);
                }
                // Preference is checked last, so reaching it means the six earlier tables all
                // matched.
                final HashMap<String, f4.TableColumn> _columnsPreference = new HashMap<String, f4.TableColumn>(2);
                _columnsPreference.put("key", new f4.TableColumn(1, 1, "key", "TEXT", null, true));
                // long_value is declared without NOT NULL, so its flag is false; key, the primary
                // key, is the table's only required column.
                _columnsPreference.put("long_value", new f4.TableColumn(0, 1, "long_value", "INTEGER", null, false));
                final HashSet<f4.TableForeignKey> _foreignKeysPreference = new HashSet<f4.TableForeignKey>(0);
                final HashSet<f4.TableIndex> _indicesPreference = new HashSet<f4.TableIndex>(0);
                final f4.TableSchema _infoPreference = new f4.TableSchema("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
                final f4.TableSchema _existingPreference = f4.TableSchema.read(connection, "Preference");
                if (!_infoPreference.equals(_existingPreference)) {
                    return new f0_2("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + _infoPreference + "\n" + " Found:\n" + _existingPreference, false);
                }
                // Success result with a null message and a true flag, reached only after all seven
                // tables compared equal.
                return new f0_2(null, true);
            default:
                // Capacity 27 gives one entry per column in the Song DDL. songDbId, put last, is
                // the only column with a nonzero key position.
                final HashMap<String, f4.TableColumn> _columnsSong = new HashMap<String, f4.TableColumn>(27);
                _columnsSong.put("songId", new f4.TableColumn(0, 1, "songId", "INTEGER", null, true));
                _columnsSong.put("displayName", new f4.TableColumn(0, 1, "displayName", "TEXT", null, true));
                _columnsSong.put("trackNumber", new f4.TableColumn(0, 1, "trackNumber", "INTEGER", null, true));
                _columnsSong.put("year", new f4.TableColumn(0, 1, "year", "INTEGER", null, true));
                _columnsSong.put("duration", new f4.TableColumn(0, 1, "duration", "INTEGER", null, true));
                _columnsSong.put("path", new f4.TableColumn(0, 1, "path", "TEXT", null, true));
                _columnsSong.put("dateModified", new f4.TableColumn(0, 1, "dateModified", "INTEGER", null, true));
                _columnsSong.put("albumId", new f4.TableColumn(0, 1, "albumId", "INTEGER", null, true));
                _columnsSong.put("albumName", new f4.TableColumn(0, 1, "albumName", "TEXT", null, true));
                _columnsSong.put("artistId", new f4.TableColumn(0, 1, "artistId", "INTEGER", null, true));
                _columnsSong.put("artistName", new f4.TableColumn(0, 1, "artistName", "TEXT", null, true));
                _columnsSong.put("artistIcon", new f4.TableColumn(0, 1, "artistIcon", "TEXT", null, true));
                _columnsSong.put("genre", new f4.TableColumn(0, 1, "genre", "TEXT", null, true));
                _columnsSong.put("genreId", new f4.TableColumn(0, 1, "genreId", "INTEGER", null, true));
                _columnsSong.put("composer", new f4.TableColumn(0, 1, "composer", "TEXT", null, true));
                _columnsSong.put("albumArtist", new f4.TableColumn(0, 1, "albumArtist", "TEXT", null, true));
                _columnsSong.put("size", new f4.TableColumn(0, 1, "size", "INTEGER", null, true));
                _columnsSong.put("thumbnail", new f4.TableColumn(0, 1, "thumbnail", "TEXT", null, true));
                _columnsSong.put("lyrics", new f4.TableColumn(0, 1, "lyrics", "TEXT", null, true));
                _columnsSong.put("folderName", new f4.TableColumn(0, 1, "folderName", "TEXT", null, true));
                _columnsSong.put("folderId", new f4.TableColumn(0, 1, "folderId", "INTEGER", null, true));
                _columnsSong.put("folderPath", new f4.TableColumn(0, 1, "folderPath", "TEXT", null, true));
                _columnsSong.put("isSelect", new f4.TableColumn(0, 1, "isSelect", "INTEGER", null, true));
                _columnsSong.put("isDelete", new f4.TableColumn(0, 1, "isDelete", "INTEGER", null, true));
                _columnsSong.put("playCount", new f4.TableColumn(0, 1, "playCount", "INTEGER", null, true));
                _columnsSong.put("lastPlayTime", new f4.TableColumn(0, 1, "lastPlayTime", "INTEGER", null, true));
                // Primary key position 1 even though the column is listed last, because the
                // position counts within the PRIMARY KEY, not within the table's column order.
                _columnsSong.put("songDbId", new f4.TableColumn(1, 1, "songDbId", "INTEGER", null, true));
                // Song declares no foreign keys or indices; its links to playlists live in
                // song_playlist.
                final HashSet<f4.TableForeignKey> _foreignKeysSong = new HashSet<f4.TableForeignKey>(0);
                final HashSet<f4.TableIndex> _indicesSong = new HashSet<f4.TableIndex>(0);
                final f4.TableSchema _infoSong = new f4.TableSchema("Song", _columnsSong, _foreignKeysSong, _indicesSong);
                final f4.TableSchema _existingSong = f4.TableSchema.read(connection, "Song");
                if (!_infoSong.equals(_existingSong)) {
                    return new f0_2("Song(com.oblator.mp3musicplayer.bean.Song).\n Expected:\n" + _infoSong + "\n" + " Found:\n" + _existingSong, false);
                }
                final HashMap<String, f4.TableColumn> _columnsPlaylist = new HashMap<String, f4.TableColumn>(7);
                _columnsPlaylist.put("name", new f4.TableColumn(0, 1, "name", "TEXT", null, true));
                _columnsPlaylist.put("type", new f4.TableColumn(0, 1, "type", "INTEGER", null, true));
                _columnsPlaylist.put("sortType", new f4.TableColumn(0, 1, "sortType", "INTEGER", null, true));
                _columnsPlaylist.put("count", new f4.TableColumn(0, 1, "count", "INTEGER", null, true));
                _columnsPlaylist.put("isSelect", new f4.TableColumn(0, 1, "isSelect", "INTEGER", null, true));
                _columnsPlaylist.put("isAlreadyHave", new f4.TableColumn(0, 1, "isAlreadyHave", "INTEGER", null, true));
                _columnsPlaylist.put("playlistId", new f4.TableColumn(1, 1, "playlistId", "INTEGER", null, true));
                final HashSet<f4.TableForeignKey> _foreignKeysPlaylist = new HashSet<f4.TableForeignKey>(0);
                final HashSet<f4.TableIndex> _indicesPlaylist = new HashSet<f4.TableIndex>(0);
                final f4.TableSchema _infoPlaylist = new f4.TableSchema("Playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
                final f4.TableSchema _existingPlaylist = f4.TableSchema.read(connection, "Playlist");
                if (!_infoPlaylist.equals(_existingPlaylist)) {
                    return new f0_2("Playlist(com.oblator.mp3musicplayer.bean.Playlist).\n Expected:\n" + _infoPlaylist + "\n" + " Found:\n" + _existingPlaylist, false);
                }
                final HashMap<String, f4.TableColumn> _columnsSongPlaylist = new HashMap<String, f4.TableColumn>(3);
                _columnsSongPlaylist.put("playlistId", new f4.TableColumn(0, 1, "playlistId", "INTEGER", null, true));
                _columnsSongPlaylist.put("songDbId", new f4.TableColumn(0, 1, "songDbId", "INTEGER", null, true));
                // songPlaylistId is the surrogate key. playlistId and songDbId stay at position 0
                // because their pair is made unique through an index, not through the primary key.
                _columnsSongPlaylist.put("songPlaylistId", new f4.TableColumn(1, 1, "songPlaylistId", "INTEGER", null, true));
                final HashSet<f4.TableForeignKey> _foreignKeysSongPlaylist = new HashSet<f4.TableForeignKey>(2);
                // CASCADE as the delete action and NO ACTION as the update action, mirroring ON
                // DELETE CASCADE and ON UPDATE NO ACTION in the song_playlist DDL.
                _foreignKeysSongPlaylist.add(new f4.TableForeignKey("Playlist", "CASCADE", "NO ACTION", Arrays.asList("playlistId"), Arrays.asList("playlistId")));
                _foreignKeysSongPlaylist.add(new f4.TableForeignKey("Song", "CASCADE", "NO ACTION", Arrays.asList("songDbId"), Arrays.asList("songDbId")));
                final HashSet<f4.TableIndex> _indicesSongPlaylist = new HashSet<f4.TableIndex>(3);
                // Four-argument form: true marks the unique index, and the order list has one ASC
                // per column, two here for the two indexed columns.
                _indicesSongPlaylist.add(new f4.TableIndex("index_song_playlist_playlistId_songDbId", true, Arrays.asList("playlistId", "songDbId"), Arrays.asList("ASC", "ASC")));
                // false marks the plain single-column indices. All three indices are expected,
                // matching the three CREATE INDEX statements for this table.
                _indicesSongPlaylist.add(new f4.TableIndex("index_song_playlist_playlistId", false, Arrays.asList("playlistId"), Arrays.asList("ASC")));
                _indicesSongPlaylist.add(new f4.TableIndex("index_song_playlist_songDbId", false, Arrays.asList("songDbId"), Arrays.asList("ASC")));
                final f4.TableSchema _infoSongPlaylist = new f4.TableSchema("song_playlist", _columnsSongPlaylist, _foreignKeysSongPlaylist, _indicesSongPlaylist);
                final f4.TableSchema _existingSongPlaylist = f4.TableSchema.read(connection, "song_playlist");
                // This failure returns before Video is read, so a mismatched song_playlist hides
                // any Video mismatch from the same check.
                if (!_infoSongPlaylist.equals(_existingSongPlaylist)) {
                    return new f0_2("song_playlist(com.oblator.mp3musicplayer.bean.SongPlaylist).\n Expected:\n" + _infoSongPlaylist + "\n" + " Found:\n" + _existingSongPlaylist, false);
                }
                // Capacity 18 equals the Video column count, and videoDbId at the end is the
                // table's only primary key column.
                final HashMap<String, f4.TableColumn> _columnsVideo = new HashMap<String, f4.TableColumn>(18);
                _columnsVideo.put("videoId", new f4.TableColumn(0, 1, "videoId", "INTEGER", null, true));
                _columnsVideo.put("title", new f4.TableColumn(0, 1, "title", "TEXT", null, true));
                _columnsVideo.put("displayName", new f4.TableColumn(0, 1, "displayName", "TEXT", null, true));
                _columnsVideo.put("duration", new f4.TableColumn(0, 1, "duration", "INTEGER", null, true));
                _columnsVideo.put("thumbnail", new f4.TableColumn(0, 1, "thumbnail", "TEXT", null, true));
                _columnsVideo.put("quality", new f4.TableColumn(0, 1, "quality", "TEXT", null, true));
                _columnsVideo.put("size", new f4.TableColumn(0, 1, "size", "INTEGER", null, true));
                _columnsVideo.put("path", new f4.TableColumn(0, 1, "path", "TEXT", null, true));
                _columnsVideo.put("isSelect", new f4.TableColumn(0, 1, "isSelect", "INTEGER", null, true));
                _columnsVideo.put("isDelete", new f4.TableColumn(0, 1, "isDelete", "INTEGER", null, true));
                _columnsVideo.put("timeAdded", new f4.TableColumn(0, 1, "timeAdded", "INTEGER", null, true));
                _columnsVideo.put("playCount", new f4.TableColumn(0, 1, "playCount", "INTEGER", null, true));
                _columnsVideo.put("playDuration", new f4.TableColumn(0, 1, "playDuration", "INTEGER", null, true));
                _columnsVideo.put("lastPlayTime", new f4.TableColumn(0, 1, "lastPlayTime", "INTEGER", null, true));
                _columnsVideo.put("folderName", new f4.TableColumn(0, 1, "folderName", "TEXT", null, true));
                _columnsVideo.put("folderId", new f4.TableColumn(0, 1, "folderId", "INTEGER", null, true));
                _columnsVideo.put("folderPath", new f4.TableColumn(0, 1, "folderPath", "TEXT", null, true));
                _columnsVideo.put("videoDbId", new f4.TableColumn(1, 1, "videoDbId", "INTEGER", null, true));
                final HashSet<f4.TableForeignKey> _foreignKeysVideo = new HashSet<f4.TableForeignKey>(0);
                final HashSet<f4.TableIndex> _indicesVideo = new HashSet<f4.TableIndex>(0);
                final f4.TableSchema _infoVideo = new f4.TableSchema("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                final f4.TableSchema _existingVideo = f4.TableSchema.read(connection, "Video");
                if (!_infoVideo.equals(_existingVideo)) {
                    return new f0_2("Video(com.oblator.mp3musicplayer.bean.Video).\n Expected:\n" + _infoVideo + "\n" + " Found:\n" + _existingVideo, false);
                }
                // Reached only after Song, Playlist, song_playlist and Video have all compared
                // equal.
                return new f0_2(null, true);
        }
    }
}
