/*
 * Declares the Room database with four abstract DAO accessors. It hands out one shared instance
 * through Companion.getDatabase, which uses double-checked locking on the volatile instance field.
 * The database file is named music_database. It is built from the application context with
 * dbMigration registered.
 */
package com.oblator.mp3musicplayer.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.media.data.CustomTabsSession;
import app.media.data.DaoHolder;
import app.media.data.PlaylistSongDao;
import app.media.data.SongDao;

import providers.MediaControllerProvider;

public abstract class AppDatabase extends androidx.room.d0_2 {
    public static final MediaControllerProvider dbMigration = new MediaControllerProvider(3, 0);

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built database, not a
     * partly constructed one.
     */
    public static volatile AppDatabase instance;

    public abstract CustomTabsSession playlistDao();

    public abstract SongDao songDao();

    public abstract PlaylistSongDao songPlaylistDao();

    public abstract DaoHolder videoDao();

    public static final Companion Companion = new Companion();

    /**
     * Opens the single database instance on first use; later calls return the same object.
     */
    public static final class Companion {
        /**
         * init only forces creation; callers still use getDatabase to obtain the instance.
         */
        public final void init(Context context) {
            getDatabase(context);
        }

        /**
         * The unlocked read returns quickly once the instance exists. Inside the lock the null
         * check is repeated, so two threads calling at the same moment cannot build two databases.
         * The application context is used so the database never holds on to an activity.
         */
        public final AppDatabase getDatabase(Context context) {
            AppDatabase db = instance;
            if (db != null) {
                return db;
            }
            synchronized (this) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "music_database")
                            .addMigrations(dbMigration)
                            .build();
                }
                return instance;
            }
        }
    }
}
