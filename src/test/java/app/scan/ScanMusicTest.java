/*
 * Fills a music folder with three WAV files, serves it as the device's media, and runs the scan
 * screen with its fourth filter option. Only the long, large enough file passes. It must be
 * listed, shown as the last path and synced into the library.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.media.MusicSyncTest;
import app.media3.AppPrefs;
import app.ui.binding.AnimatedRadioBinding;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.setting.ScanActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.MediaFolder;

/** The scan screen finds the songs that pass its length and size filters and skips the rest. */
@RunWith(RobolectricTestRunner.class)
public class ScanMusicTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void scanFindsTheSongsThatPassTheFilters() throws Exception {
        RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        File music = device.newFolder("Music");
        // At 70 s this is the only file expected to pass.
        File kept = MediaFolder.wav(new File(music, "Long.wav"), 70);
        // At 40 s it falls below the 60 stored by the fourth option.
        MediaFolder.wav(new File(music, "Medium.wav"), 40);
        // 65 s, but only 32 KB.
        MediaFolder.wav(new File(music, "Small.wav"), 65, 500);
        MediaFolder.serve(device.getRoot());
        AppStart.run(2, null);

        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        AnimatedRadioBinding binding = (AnimatedRadioBinding) scan.getBinding();
        // The fourth option stores 60 and 50 under the two keys, which are checked against
        // defaults of 30 and 50.
        binding.radioFour.performClick();
        assertEquals(60, AppPrefs.prefs.getInt("BASE_KEY7", 30));
        assertEquals(50, AppPrefs.prefs.getInt("BASE_KEY8", 50));

        binding.actionButton.performClick();
        String ok = scan.getString(android.R.string.ok);
        // Waits until the button shows OK, up to 100 rounds of 200 ms idle plus a 50 ms sleep.
        for (int i = 0; i < 100 && !ok.contentEquals(binding.actionButton.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(ok, binding.actionButton.getText().toString());
        List<String> found = new ArrayList<>();
        // Small.wav is left out despite its 65 s, and Medium.wav for its length.
        for (Object song : scan.items) {
            found.add(((Song) song).getDisplayName());
        }
        assertEquals(List.of("Long"), found);
        // The subtitle ends on the path of the file that was kept.
        assertEquals(kept.getAbsolutePath(), binding.subtitleText.getText().toString());
        // The kept song also reaches the library's playlist of type 1.
        assertEquals(List.of("Long"), MusicSyncTest.waitForSongs(1, 1));

        // Done: the button closes the screen.
        binding.actionButton.performClick();
        assertTrue(scan.isFinishing());
    }
}
