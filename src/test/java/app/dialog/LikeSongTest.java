/*
 * Drives the app from the song list to the player and checks the favourite toggle against what the
 * media database holds, not against how the heart looks. The song reaches the player through the
 * more sheet's add-to-queue action, and the player is then built from an explicit intent. The test
 * polls until the heart view exists and has a click listener, because the player binds it only
 * after setup.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.lyrics.PlayerFragment;
import app.media.data.MediaDaos;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.player.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SongMenu;

/** The player's heart puts the playing song into "My favourite", and a second tap takes it out. */
@RunWith(RobolectricTestRunner.class)
public class LikeSongTest {
    /**
     * Reads the titles of the playlist of type 4 straight from MediaDaos on every call, in
     * playlist order, so each check sees the database as it is after the click's write.
     */
    public static List<String> favourites() {
        List<String> titles = new ArrayList<>();
        for (Song song : MediaDaos.getPlaylistWithSong(MediaDaos.getPlaylistByType(4).getPlaylistId()).getSongs()) {
            titles.add(song.getDisplayName());
        }
        return titles;
    }

    @Test
    public void heartTogglesMyFavourite() throws Exception {
        FragmentActivity main = SongMenu.start("Morning", "Night");
        SongMenu.tap(SongMenu.openMore(main, "Night", SongMoreDialog.class), R.id.action_add_to_queue);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, new Intent(main, PlayerActivity.class))
                .setup().get();
        // A one-element array lets the lambda store the view it finds, since a lambda can only
        // capture effectively final locals.
        View[] heart = new View[1];
        SongMenu.waitFor(() -> (heart[0] = player.findViewById(R.id.img_fav)) != null && heart[0].hasOnClickListeners());

        heart[0].performClick();
        // Waits before asserting because the click's write may land later. The following equality
        // with ["Night"] also rules out a duplicate entry.
        SongMenu.waitFor(() -> favourites().contains("Night"));

        assertEquals(List.of("Night"), favourites());
        heart[0].performClick();
        SongMenu.waitFor(() -> favourites().isEmpty());
        assertTrue(favourites().isEmpty());
    }
}
