/*
 * Robolectric tests of the multi-select screens opened from the Library pages. On the Songs page,
 * select opens a song picker: tapping rows counts the selection in the toolbar and shows Play, and
 * Play queues the chosen songs and hands them to the player service that AppStart bound. On the
 * Albums page, select opens the media item picker, where one tap chooses an album and plays its
 * songs at once. Rows are found by their text among the laid-out children of the screen's list.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.player.MusicPlayerService;
import com.oblator.mp3musicplayer.playlist.SelectMediaItemsActivity;
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity;

import helpers.CurrentSongHolder;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Multi-select songs and act on them, multi-select albums / folders / artists / genres. */
@RunWith(RobolectricTestRunner.class)
public class SelectTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /**
     * Only bound children are searched; Library.next lays the screen out so that its rows exist.
     * Returns null when no row shows the text.
     */
    static View row(Activity screen, String text) {
        ViewGroup list = screen.findViewById(R.id.rv_songs);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (LibraryTest.withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void chosenSongsArePlayedAndQueued() throws Exception {
        Activity main = Library.start(device.getRoot(), true);
        Library.page(main, 0).requireView().findViewById(R.id.tv_select).performClick();
        SelectSongsActivity select = (SelectSongsActivity) Library.next();
        Toolbar toolbar = select.findViewById(R.id.toolbar);
        // The title counts the selection and starts at 0.
        assertEquals("0 selected", toolbar.getTitle().toString());

        // Each row tap toggles that song's selection, giving "2 selected" and a visible Play item.
        row(select, "Alpha").performClick();
        row(select, "Charlie").performClick();
        Library.idle();
        assertEquals("2 selected", toolbar.getTitle().toString());
        assertEquals(true, toolbar.getMenu().findItem(R.id.play).isVisible());

        // performIdentifierAction runs the Play item as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.play, 0);
        Library.idle();
        List<String> queued = Library.titles(CurrentSongHolder.queue);
        java.util.Collections.sort(queued);
        assertEquals(List.of("Alpha", "Charlie"), queued);
        // The player service takes them and plays.
        Player player = ((MusicPlayerService) AppStart.playerService()).getPlayer();
        assertEquals(2, player.getMediaItemCount());
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void aChosenAlbumIsPlayed() throws Exception {
        Activity main = Library.start(device.getRoot(), true);
        Library.page(main, 2).requireView().findViewById(R.id.tv_select).performClick();
        SelectMediaItemsActivity select = (SelectMediaItemsActivity) Library.next();
        // The picker lists the two albums, Road and Sea.
        assertEquals(2, ((RecyclerView) select.findViewById(R.id.rv_songs)).getAdapter().getItemCount());

        // The tap chooses the album and plays its songs at once.
        row(select, "Sea").performClick();

        // Sea holds only Charlie, so the queue is that one song.
        assertEquals(List.of("Charlie"), Library.titles(CurrentSongHolder.queue));
    }
}
