package com.oblator.mp3musicplayer.db;

import androidx.room.RoomDatabase;

import app.media.data.CustomTabsSession;
import app.media.data.DaoHolder;
import app.media.data.PlaylistSongDao;
import app.media.data.SongDao;

import providers.MediaControllerProvider;

/**
 * Room database exposing four DAOs. instance is volatile, so a value written on one thread is
 * visible on others.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final MediaControllerProvider dbMigration = new MediaControllerProvider(3, 0);

    public static volatile AppDatabase instance;

    public abstract CustomTabsSession playlistDao();

    public abstract SongDao songDao();

    public abstract PlaylistSongDao songPlaylistDao();

    public abstract DaoHolder videoDao();
}
