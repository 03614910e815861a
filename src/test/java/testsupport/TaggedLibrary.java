package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.media.data.MediaDaos;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.bean.PlaylistWithSong;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


/** The app started on a device whose Music folder holds tagged songs, synced into the library. */
public final class TaggedLibrary {
    private TaggedLibrary() {
    }

    /**
     * Writes one 40-second tagged MP3 per {title, artist, album} into device/Music, serves device
     * as MediaStore, starts the app to its main screen and waits until the start's sync has the
     * songs in the library ("Recently added").
     */
    public static Activity start(File device, String[]... songs) throws Exception {
        File music = new File(device, "Music");
        for (int i = 0; i < songs.length; i++) {
            TaggedMp3.write(new File(music, "track" + i + ".mp3"), 40, songs[i][0], songs[i][1], songs[i][2]);
        }
        Activity main = AppStart.startWithMedia(device);
        until(() -> {
            PlaylistWithSong added = MediaDaos.getPlaylistWithSong(1);
            return added != null && added.getSongs().size() == songs.length;
        });
        return main;
    }

    /** Lets the clock and the background threads move on until condition holds (at most 20 s). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            tick(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static void tick(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, millis - done)));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown under view, in layout order (only views that are shown). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
