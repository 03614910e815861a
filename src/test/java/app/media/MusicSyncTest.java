package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.media.data.MediaDaos;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.bean.PlaylistWithSong;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.MediaFolder;

/** From the start, the device's music ends up as songs in Room, in "Recently added". */
@RunWith(RobolectricTestRunner.class)
public class MusicSyncTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /** The titles of the songs linked to the playlist of the given type, once there are count. */
    public static List<String> waitForSongs(int type, int count) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 100 && titles.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            titles.clear();
            PlaylistWithSong playlist = MediaDaos.getPlaylistWithSong(type);
            if (playlist != null) {
                for (Song song : playlist.getSongs()) {
                    titles.add(song.getDisplayName());
                }
            }
        }
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void startSyncsTheMusicFolderIntoRoom() throws Exception {
        File music = device.newFolder("Music");
        MediaFolder.wav(new File(music, "Morning.wav"), 40);
        MediaFolder.wav(new File(music, "Evening.wav"), 31);
        // Shorter than the 30 s the library keeps by default.
        MediaFolder.wav(new File(music, "Notification.wav"), 5);
        AppStart.startWithMedia(device.getRoot());

        assertEquals(List.of("Evening", "Morning"), waitForSongs(1, 2));
        String[] names = {"Recently added", "Recently played", "Most played", "My favourite"};
        for (int type = 1; type <= 4; type++) {
            assertNotNull(MediaDaos.getPlaylistByType(type));
            assertEquals(names[type - 1], MediaDaos.getPlaylistByType(type).getName());
        }
        Song morning = MediaDaos.getPlaylistWithSong(1).getSongs().stream()
                .filter(song -> song.getDisplayName().equals("Morning")).findFirst().get();
        assertEquals(40_000, morning.getDuration());
        assertEquals("Music", morning.getFolderName());

        // A second start finds the same files: no song is added twice.
        AppStart.run(2, null);
        Thread.sleep(500);
        assertEquals(List.of("Evening", "Morning"), waitForSongs(1, 3));

        // A file gone from the device leaves the library at the next start.
        new File(music, "Evening.wav").delete();
        AppStart.run(2, null);
        List<String> titles = waitForSongs(1, 2);
        for (int i = 0; i < 40 && titles.size() > 1; i++) {
            titles = waitForSongs(1, 0);
        }
        assertEquals(List.of("Morning"), titles);
    }
}
