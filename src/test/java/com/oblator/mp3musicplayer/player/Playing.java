package com.oblator.mp3musicplayer.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.media3.AppPrefs;
import app.ui.list.MediaListAdapter;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.MainActivity;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.MediaFolder;

/** Test steps shared by the playback tests: a started app, songs on disk, the clock moving on. */
final class Playing {
    private Playing() {
    }

    /**
     * Starts the app with the music under root on the device, as a returning user who has given
     * the media permission, and returns its main screen. (While it syncs the library the splash
     * stays on, so the main screen is then opened as the user would reopen the app.)
     */
    static Activity startWithMusic(File root) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        MediaFolder.serve(root);
        AppStart.run(1, null);
        tick(2000);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tick(1000);
        return main;
    }

    /**
     * Starts the app with a Music folder of the given songs (silent WAV files of the given
     * lengths in seconds), taps the song named first in the library's song list and returns the
     * player screen that the tap opens.
     */
    static PlayerActivity play(File root, String tapped, Object... songsAndSeconds) throws Exception {
        File music = new File(root, "Music");
        for (int i = 0; i < songsAndSeconds.length; i += 2) {
            MediaFolder.wav(new File(music, songsAndSeconds[i] + ".wav"), (Integer) songsAndSeconds[i + 1]);
        }
        Activity main = startWithMusic(root);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.library);
        tick(500);
        RecyclerView list = songList(main);
        List<Song> songs = ((MediaListAdapter) list.getAdapter()).songs;
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getDisplayName().equals(tapped)) {
                // Row 0 is the play-all header; the songs follow.
                list.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
            }
        }
        PlayerActivity player = opened(PlayerActivity.class);
        tick(500);
        return player;
    }

    /**
     * Moves the clock on by millis in small steps, each also taking as long in real time: the
     * player works on its own thread, timed by the test clock, and smooths its position with the
     * real one, so the two keep in step as on a device.
     */
    static void tick(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 20) {
            long step = Math.min(20, millis - done);
            long start = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            long left = step - (System.nanoTime() - start) / 1_000_000;
            if (left > 0) {
                Thread.sleep(left);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player service, as the last start left it. */
    static MusicPlayerService service() {
        return (MusicPlayerService) AppStart.playerService();
    }

    /**
     * Hands the player service the intents that were sent to start it (a notification or widget
     * button's PendingIntent), as the system does.
     */
    static void deliverServiceIntents() throws InterruptedException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (MusicPlayerService.class.getName().equals(intent.getComponent().getClassName())) {
                service().onStartCommand(intent, 0, 1);
            }
        }
        tick(300);
    }

    /** The library's song list (the Songs tab of the main screen's library page). */
    static RecyclerView songList(Activity main) {
        RecyclerView found = find(main.getWindow().getDecorView());
        if (found == null) {
            throw new AssertionError("no song list on the screen");
        }
        return found;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MediaListAdapter
                && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Builds the screen the app last asked to start, as the system would show it. */
    static <T extends Activity> T opened(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError(type.getSimpleName() + " was not started");
            }
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
