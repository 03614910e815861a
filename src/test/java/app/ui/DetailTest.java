/*
 * Robolectric tests drive the detail screen, reached from an album row or opened for a saved
 * playlist, and check its title, its song order, the sort sheet, the play and manage buttons and
 * the playlist menu. Each test starts the app on a fresh temporary folder with Library.start and
 * then taps views or calls menu items. Library.idle lets the main looper and the background
 * threads run. The test then reads the adapter's current list, the preferences, the shared
 * CurrentSongHolder queue or the database. Database reads and writes go through inBackground,
 * which runs each call on its own thread and waits for it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import app.dialog.SortOptionsFragment;
import app.media.data.MediaDaos;
import app.media3.AppPrefs;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.playlist.PlaylistActivity;
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity;

import helpers.CurrentSongHolder;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The detail screen of an album, folder, artist, genre or playlist, and its menu. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * A new folder for each test serves as the device root, and Library.start fills its Music
     * folder with the test songs.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /** Runs a database call off the main thread, as the app does, and returns its result. */
    static <T> T inBackground(java.util.concurrent.Callable<T> call) throws Exception {
        // A one-slot array carries the result out of the lambda, because a lambda can only capture
        // effectively final locals.
        Object[] result = new Object[1];
        Thread thread = new Thread(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                // Runnable.run cannot throw checked exceptions, so the exception is wrapped in an
                // unchecked one.
                throw new IllegalStateException(e);
            }
        });
        // Starting the thread and then joining it keeps the call off the main thread while the
        // test still runs step by step; join also makes the write to result visible here.
        thread.start();
        thread.join();
        // The unchecked cast returns whatever the call returned, which is null for the callables
        // that return nothing.
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    @Test
    public void albumDetailListsPlaysAndManagesItsSongs() throws Exception {
        // Passing true seeds Alpha and Bravo under Road and Charlie under Sea before the app
        // starts.
        Activity main = Library.start(device.getRoot(), true);
        // The Road row on page 2 starts the detail screen, and Library.next builds that screen
        // from the started intent and lays it out.
        LibraryTest.row(Library.page(main, 2), "Road").performClick();
        PlaylistActivity album = (PlaylistActivity) Library.next();

        assertEquals("Road", album.getBinding().toolbar.getTitle().toString());
        assertEquals(List.of("Alpha", "Bravo"), Library.titles(album.getAdapter().getCurrentList()));

        // The header's sort sheet offers the song options and keeps the album's own choice.
        album.findViewById(R.id.iv_sort).performClick();
        // Idling lets the sheet's dialog appear before Library.dialog searches the fragment
        // managers for a showing dialog.
        Library.idle();
        View root = Library.dialog(album).getDialog().getWindow().getDecorView();
        ((RadioButton) LibraryTest.withText(root, "From Z to A")).performClick();
        root.findViewById(R.id.btn_ok).performClick();
        Library.idle();
        // OK stores the chosen sort as 12 under this key, separate from the key the Songs page
        // uses in LibraryTest, and the shown list is reordered at once.
        assertEquals(12, AppPrefs.prefs.getInt("BASE_KEY15", 0));
        assertEquals(List.of("Bravo", "Alpha"), Library.titles(album.getAdapter().getCurrentList()));

        // Play queues the list in its shown order, so the queue follows the Z-to-A order.
        album.findViewById(R.id.fl_play).performClick();
        Library.idle();
        assertEquals(List.of("Bravo", "Alpha"), Library.titles(CurrentSongHolder.queue));
        // nextName only reads the class of the started intent, so the player screen is never
        // built.
        assertEquals("com.oblator.mp3musicplayer.player.PlayerActivity", Library.nextName());

        album.findViewById(R.id.iv_manage).performClick();
        assertEquals(SelectSongsActivity.class.getName(), Library.nextName());
    }

    @Test
    public void playlistMenuSortsManagesAndDeletes() throws Exception {
        Activity main = Library.start(device.getRoot(), true);
        // The Callable has to return a value, so null stands for "nothing".
        inBackground(() -> {
            MediaDaos.insertPlaylists(Arrays.asList(new Playlist("Mix")));
            return null;
        });
        // Reading the playlist back gives it the id the database assigned, which the detail screen
        // and the later checks use.
        Playlist mix = inBackground(() -> MediaDaos.findPlaylistByName("Mix"));
        PlaylistActivity.start(main, mix);
        PlaylistActivity detail = (PlaylistActivity) Library.next();
        assertEquals("Mix", detail.getBinding().toolbar.getTitle().toString());

        // The header's more button pops the menu up; its items act as follows.
        assertEquals(0, detail.findViewById(R.id.iv_more).getVisibility());
        // Menu items are invoked directly through onMenuItemSelected, without opening the popup.
        detail.onMenuItemSelected(R.id.sort_by);
        Library.idle();
        assertTrue(Library.dialog(detail) instanceof SortOptionsFragment);
        // The first sheet is dismissed and the looper idled, so the next Library.dialog call finds
        // the new sheet rather than the old one.
        Library.dialog(detail).dismiss();
        Library.idle();
        // A sort chosen for the still empty playlist is kept for it.
        detail.onMenuItemSelected(R.id.sort_by);
        Library.idle();
        View sortSheet = Library.dialog(detail).getDialog().getWindow().getDecorView();
        ((RadioButton) LibraryTest.withText(sortSheet, "Song name")).performClick();
        ((RadioButton) LibraryTest.withText(sortSheet, "From Z to A")).performClick();
        sortSheet.findViewById(R.id.btn_ok).performClick();
        Library.idle();
        // A playlist's sort is saved on its own database row, so it is read back from there as 12
        // and not from the preferences.
        assertEquals(12, inBackground(() -> MediaDaos.findPlaylistByName("Mix")).getSortType());

        detail.onMenuItemSelected(R.id.manage);
        // The intent is taken straight from the shadow instead of through Library.next, so the
        // select screen is not built. The playlist travels as the serializable PLAYLIST extra.
        Intent manage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectSongsActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals(mix.getPlaylistId(), ((Playlist) manage.getSerializableExtra("PLAYLIST")).getPlaylistId());

        // Delete first shows a confirmation dialog. Confirming removes the row, so the lookup
        // returns null, and the screen finishes.
        detail.onMenuItemSelected(R.id.delete_playlist);
        Library.idle();
        DialogFragment confirm = Library.dialog(detail);
        assertNotNull(confirm);
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();
        Library.idle();
        assertNull(inBackground(() -> MediaDaos.findPlaylistByName("Mix")));
        assertTrue(detail.isFinishing());
    }
}
