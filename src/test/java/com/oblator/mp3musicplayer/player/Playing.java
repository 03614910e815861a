package com.oblator.mp3musicplayer.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.media3.AppPrefs;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.bean.Lyrics;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test steps shared by the playback tests: a started app, songs on disk, the clock moving on. */
final class Playing {
    private Playing() {
    }

    /** Starts the app as a returning user does and returns its main screen. */
    static Activity startApp() throws Exception {
        RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        return AppStart.run(2, null).get(1);
    }

    /** Writes count silent WAV songs of the given length and returns them as the app's Song rows. */
    static List<Song> songs(int count, int seconds) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Music");
        List<Song> songs = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            File file = wav(new File(dir, "Song " + i + ".wav"), seconds);
            songs.add(new Song(i, "Song " + i, 0, 0, seconds * 1000L, file.getPath(), file.lastModified(), 1L,
                    "Album", 1L, "Artist", "", "", 0L, "", "", file.length(), "", new Lyrics(), "Music", 1L,
                    dir.getPath(), false, 0, 0, 0L, 0));
        }
        return songs;
    }

    /** A silent PCM WAV file: 8 kHz, 8 bit, mono. */
    static File wav(File file, int seconds) throws Exception {
        int data = seconds * 8000;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII)).put("fmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            byte[] silence = new byte[data];
            java.util.Arrays.fill(silence, (byte) 0x80);
            out.write(silence);
        }
        return file;
    }

    /**
     * Moves the clock on by millis in small steps. The player works on its own thread, timed by the
     * same clock, so each step also gives that thread a moment to catch up.
     */
    static void tick(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, millis - done)));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
