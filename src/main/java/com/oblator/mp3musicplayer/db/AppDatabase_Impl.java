/*
 * Supplies the Room plumbing for the database. createOpenHelper wraps a SchemaOpenDelegate in a
 * RoomOpenHelper and asks the configured factory for the SQLite helper. createInvalidationTracker
 * watches the four tables Song, Playlist, song_playlist and Video. Each DAO getter builds its DAO
 * at most once, using double-checked locking on a volatile field. Static methods read the
 * inherited mCallbacks list or set mDatabase from outside the class. clearAllTables empties all
 * four tables in one transaction, then checkpoints and vacuums.
 */
package com.oblator.mp3musicplayer.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.media.data.CustomTabsSession;
import app.media.data.DaoHolder;
import app.media.data.PlaylistDeleteUpdateAdapter;
import app.media.data.PlaylistInsertionAdapter;
import app.media.data.PlaylistSongDao;
import app.media.data.SongDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.schema.SchemaOpenDelegate;

import i4.SqliteDatabase;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile SongDao songDao;

    public volatile CustomTabsSession playlistDao;

    public volatile PlaylistSongDao songPlaylistDao;

    public volatile DaoHolder videoDao;

    // Static accessors to the protected callback list and database fields.
    public static List callbacksOf(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksFor(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackList(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List readCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List loadCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List fetchCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Replaces the database handle this instance uses for queries.
     */
    public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List currentCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List registeredCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksList(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Despite its name, this returns the same list object as every other accessor here. Changes
     * made through it therefore change the database's own callbacks.
     */
    public static List getCallbacksCopy(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksSnapshot(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksQueue(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksSet(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksMain(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksBackup(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksView(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Overload that stores the db field of its argument as this instance's handle.
     */
    public static void setDatabase(AppDatabase_Impl impl, h4.Database mDatabase) {
        impl.mDatabase = mDatabase.db;
    }

    /**
     * Unwraps the db field of its argument and starts the invalidation tracker on it.
     */
    public final void internalInitInvalidationTracker(h4.Database db) {
        super.internalInitInvalidationTracker(db.db);
    }

    // Widened so SchemaOpenDelegate can start the tracker when the database opens.
    @Override
    public final void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // SchemaOpenDelegate receives this database along with 5 and 1. The two strings fill
        // RoomOpenHelper's identity-hash and legacy-hash parameters.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new SchemaOpenDelegate(this, 5, 1), "b203f1005722500b01cd3b1e04727bf2", "dc9e014cb446377c07177888337455af");
        // Only the context and name are copied from Room's configuration. The RoomOpenHelper
        // becomes the callback, so create, upgrade and open events reach Room.
        SupportSQLiteOpenHelper.Configuration.Builder builder = Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(roomOpenHelper);
        Configuration config = builder.build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty. Observers are notified only for changes to the
        // four named tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Song", "Playlist", "song_playlist", "Video");
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No automatic migrations exist, so schema changes rely on the manual migration that
        // AppDatabase registers.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // None of the four DAOs needs a type converter.
        hashMap.put(SongDao.class, Collections.emptyList());
        hashMap.put(CustomTabsSession.class, Collections.emptyList());
        hashMap.put(PlaylistSongDao.class, Collections.emptyList());
        hashMap.put(DaoHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the deletes, checkpoint and VACUUM block on
        // disk I/O.
        super.assertNotMainThread();
        SqliteDatabase database = new SqliteDatabase(super.getOpenHelper().getWritableDatabase());
        try {
            super.beginTransaction();
            // Defers foreign-key checks to commit, so the order of the four DELETEs cannot trip a
            // constraint partway through the transaction.
            database.execSql("PRAGMA defer_foreign_keys = TRUE");
            database.execSql("DELETE FROM `Song`");
            database.execSql("DELETE FROM `Playlist`");
            database.execSql("DELETE FROM `song_playlist`");
            database.execSql("DELETE FROM `Video`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if a DELETE throws. It rolls everything back when
            // setTransactionSuccessful was not reached.
            super.endTransaction();
            // The full checkpoint writes the log back into the main file. VACUUM cannot run inside
            // a transaction, so it runs only when none is open.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSql("VACUUM");
            }
        }
    }

    @Override
    public final SongDao songDao() {
        // Fast path without the lock. The locked recheck below ensures only one SongDao is
        // created, and the value read under the lock is the one returned.
        if (this.songDao != null) {
            return this.songDao;
        }
        SongDao songDao2;
        synchronized (this) {
            if (this.songDao == null) {
                this.songDao = new SongDao(this);
            }
            songDao2 = this.songDao;
        }
        return songDao2;
    }

    @Override
    public final CustomTabsSession playlistDao() {
        if (this.playlistDao != null) {
            return this.playlistDao;
        }
        CustomTabsSession playlistDao2;
        synchronized (this) {
            if (this.playlistDao == null) {
                // The playlist DAO is assembled field by field from two insertion adapters (0 and
                // 1) and two delete/update adapters (0 and 1), all bound to this database. It is
                // published only after every field is set.
                CustomTabsSession session = new CustomTabsSession();
                session.name = this;
                session.array = new PlaylistInsertionAdapter(this, 0);
                session.collection = new PlaylistInsertionAdapter(this, 1);
                session.entry = new PlaylistDeleteUpdateAdapter(this, 0);
                session.intent = new PlaylistDeleteUpdateAdapter(this, 1);
                this.playlistDao = session;
            }
            playlistDao2 = this.playlistDao;
        }
        return playlistDao2;
    }

    @Override
    public final PlaylistSongDao songPlaylistDao() {
        if (this.songPlaylistDao != null) {
            return this.songPlaylistDao;
        }
        PlaylistSongDao songPlaylistDao2;
        synchronized (this) {
            if (this.songPlaylistDao == null) {
                // Same once-only construction as songDao, here building PlaylistSongDao with
                // variant 0.
                this.songPlaylistDao = new PlaylistSongDao(this, 0);
            }
            songPlaylistDao2 = this.songPlaylistDao;
        }
        return songPlaylistDao2;
    }

    @Override
    public final DaoHolder videoDao() {
        if (this.videoDao != null) {
            return this.videoDao;
        }
        DaoHolder videoDao2;
        synchronized (this) {
            // Same double-checked pattern; DaoHolder receives this database and is built once.
            if (this.videoDao == null) {
                this.videoDao = new DaoHolder(this);
            }
            videoDao2 = this.videoDao;
        }
        return videoDao2;
    }
}
