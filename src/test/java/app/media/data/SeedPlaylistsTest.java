/*
 * Starts the app the way the splash does and checks that the four built-in playlists are seeded
 * with fixed ids and names. A second start must not add a fifth.
 */
package app.media.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.bean.Playlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash seeds the four built-in playlists into the Room database, once. */
@RunWith(RobolectricTestRunner.class)
public class SeedPlaylistsTest {
    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms between tries. Returns null
     * if no playlist with this id appears in that time.
     */
    static Playlist waitForPlaylist(int id) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Playlist playlist = MediaDaos.loadSongById(id);
            if (playlist != null) {
                return playlist;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void splashSeedsTheBuiltInPlaylists() throws Exception {
        AppStart.run(1, null);

        // Id 4 stands for the full set: ids 1 to 4 are checked just below.
        assertNotNull(waitForPlaylist(4));
        String[] names = {"Recently added", "Recently played", "Most played", "My favourite"};
        for (int type = 1; type <= 4; type++) {
            Playlist playlist = MediaDaos.getPlaylistByType(type);
            assertEquals(names[type - 1], playlist.getName());
            // Each built-in playlist's id equals its type: "My favourite" is type 4 and id 4.
            assertEquals(type, playlist.getPlaylistId());
        }

        // A second start finds playlist 1 and adds nothing.
        AppStart.run(1, null);
        // The sleep and idle let any second seeding finish before id 5 is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MediaDaos.loadSongById(5));
    }
}
