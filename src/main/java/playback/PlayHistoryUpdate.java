package playback;

import android.content.Context;

import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.db.AppDatabase;

/**
 * Runs on the player service's executor when a song starts: adds one to its play count, stores
 * the time and links the song to the "recently played" and "most played" playlists.
 */
public final class PlayHistoryUpdate implements Runnable {
    public final Context context;
    public final Song song;

    public PlayHistoryUpdate(Context context, Song song) {
        this.context = context;
        this.song = song;
    }

    @Override
    public void run() {
        if (song == null) {
            return;
        }
        AppDatabase appDatabase = AppDatabase.Companion.getDatabase(context);
        appDatabase.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE Song SET playCount = playCount + 1, lastPlayTime = ? WHERE songId = ?",
                new Object[]{System.currentTimeMillis(), song.getSongId()});
        // Once each in Recently played (type 2) and Most played (type 3), which list it from here.
        appDatabase.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR IGNORE INTO song_playlist (playlistId, songDbId) SELECT playlistId, songDbId FROM Playlist, Song WHERE type IN (2, 3) AND songId = ?",
                new Object[]{song.getSongId()});
        appDatabase.getInvalidationTracker().refreshVersionsAsync();
    }
}
