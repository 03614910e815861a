package playback;

import android.content.Context;

import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.db.AppDatabase;

/**
 * Runs on the player service's executor when a song starts: adds one to its play count and
 * stores the time, which the "most played" and "recently played" lists sort by.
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
        appDatabase.getInvalidationTracker().refreshVersionsAsync();
    }
}
