/*
 * Robolectric tests of the Library tab after Library.start. They open each category page, check
 * its rows and open a folder's detail screen. They sort the Songs and Albums pages through the
 * sort sheet, check that the choice is stored and still applies after a restart, and check that
 * Cancel keeps the old order. They also use an album row's more sheet to play the album and to
 * change its cover. Rows are found among the laid-out children of the media list by their text, so
 * a page must be shown and laid out first, which Library.page does.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.media.data.MediaDaos;
import app.media3.AppPrefs;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.playlist.PlaylistActivity;

import helpers.CurrentSongHolder;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Browse the Library by category, sort a list, the album / folder "more" sheet (and its cover). */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Each test gets a new folder as its device root.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /** The list row (or view) under root whose text, or a child's, is text. */
    static View withText(View root, String text) {
        // contentEquals compares against any CharSequence, including styled text. The search is
        // depth first in child order and returns the first match, which is root itself when root
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // A leaf view that does not match ends this branch with null.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the media list that shows text. */
    static View row(SongListFragment page, String text) {
        // Only bound child views are searched, so a row that is not on screen is not found and
        // null is returned.
        ViewGroup list = page.requireView().findViewById(R.id.rv_media);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void eachCategoryListsTheLibraryAndOpensItsSongs() throws Exception {
        Activity main = Library.start(device.getRoot(), true);
        // Tapping the bottom bar's library item shows the Library tab.
        main.findViewById(R.id.library).performClick();

        assertEquals(List.of("Alpha", "Bravo", "Charlie"), Library.titles(Library.page(main, 0).getSongAdapter().items));
        // Two folders and two albums, but one artist and one genre, because the untagged songs all
        // share the same artist and genre.
        assertEquals(2, Library.page(main, 1).getSongAdapter().items.size());
        assertEquals(2, Library.page(main, 2).getSongAdapter().items.size());
        assertEquals(1, Library.page(main, 3).getSongAdapter().items.size());
        assertEquals(1, Library.page(main, 4).getSongAdapter().items.size());

        // Folder rows tell their song count and path, artist rows their albums and songs.
        String songs = main.getString(R.string.songs);
        // The middle of the subtitle holds a path under the temporary folder, so only its start
        // (the song count) and its end (the folder name) are checked.
        String folderLine = ((TextView) row(Library.page(main, 1), "Road").findViewById(R.id.tv_subtitle)).getText().toString();
        assertTrue(folderLine, folderLine.startsWith("2 " + songs + " · ") && folderLine.endsWith("Road"));
        // The untagged artist row counts both albums and all three songs.
        assertEquals("2 " + main.getString(R.string.albums) + " · 3 " + songs,
                ((TextView) row(Library.page(main, 3), "<unknown>").findViewById(R.id.tv_content)).getText().toString());

        // A folder row opens the detail screen with that folder's songs.
        row(Library.page(main, 1), "Road").performClick();
        // Library.next builds the folder's detail screen from the intent the row tap started.
        PlaylistActivity folder = (PlaylistActivity) Library.next();
        assertEquals("Road", folder.getBinding().toolbar.getTitle().toString());
        assertEquals(List.of("Alpha", "Bravo"), Library.titles(folder.getAdapter().getCurrentList()));
    }

    @Test
    public void sortingChangesTheOrderAndIsKept() throws Exception {
        Activity main = Library.start(device.getRoot(), true);
        SongListFragment songs = Library.page(main, 0);
        assertEquals(List.of("Alpha", "Bravo", "Charlie"), Library.titles(songs.getSongAdapter().items));

        // The sort link opens the sort sheet as a dialog fragment, which Library.dialog finds once
        // the looper has run.
        songs.requireView().findViewById(R.id.tv_sort).performClick();
        Library.idle();
        DialogFragment sheet = Library.dialog(main);
        View root = sheet.getDialog().getWindow().getDecorView();
        // Song name is the current field; its Z to A order is chosen, then OK.
        assertEquals(true, ((RadioButton) withText(root, "Song name")).isChecked());
        ((RadioButton) withText(root, "From Z to A")).performClick();
        root.findViewById(R.id.btn_ok).performClick();
        Library.idle();

        // OK stores the songs page's choice as 12 under this key, and a freshly fetched page shows
        // the reversed order.
        assertEquals(12, AppPrefs.prefs.getInt("BASE_KEY1", 0));
        assertEquals(List.of("Charlie", "Bravo", "Alpha"), Library.titles(Library.page(main, 0).getSongAdapter().items));

        // The albums' sheet orders the Albums page: album name Z to A.
        SongListFragment albums = Library.page(main, 2);
        assertEquals(List.of("Road", "Sea"), albumNames(albums));
        albums.requireView().findViewById(R.id.tv_sort).performClick();
        Library.idle();
        root = Library.dialog(main).getDialog().getWindow().getDecorView();
        ((RadioButton) withText(root, "From Z to A")).performClick();
        root.findViewById(R.id.btn_ok).performClick();
        Library.idle();
        // The Albums page keeps its own choice, 14, under a different key, so the two pages sort
        // independently.
        assertEquals(14, AppPrefs.prefs.getInt("BASE_KEY2", 0));
        assertEquals(List.of("Sea", "Road"), albumNames(Library.page(main, 2)));

        // The next start lists the songs and the albums in the chosen order.
        Activity again = AppStart.run(2, null).get(1);
        Library.idle();
        assertEquals(List.of("Charlie", "Bravo", "Alpha"), Library.titles(Library.page(again, 0).getSongAdapter().items));
        assertEquals(List.of("Sea", "Road"), albumNames(Library.page(again, 2)));
    }

    /**
     * Casts each adapter item to Album, so it only suits the Albums page.
     */
    static List<String> albumNames(SongListFragment page) {
        List<String> names = new java.util.ArrayList<>();
        for (Object album : page.getSongAdapter().items) {
            names.add(((com.oblator.mp3musicplayer.bean.Album) album).getAlbumName());
        }
        return names;
    }

    @Test
    public void cancelLeavesTheOrder() throws Exception {
        Activity main = Library.start(device.getRoot(), true);
        Library.page(main, 0).requireView().findViewById(R.id.tv_sort).performClick();
        Library.idle();
        View root = Library.dialog(main).getDialog().getWindow().getDecorView();
        ((RadioButton) withText(root, "From Z to A")).performClick();
        // Cancel closes the sheet without applying the Z-to-A choice, so the list keeps its A-to-Z
        // order.
        root.findViewById(R.id.btn_cancel).performClick();
        Library.idle();

        assertEquals(List.of("Alpha", "Bravo", "Charlie"), Library.titles(Library.page(main, 0).getSongAdapter().items));
    }

    @Test
    public void albumMoreSheetPlaysTheAlbum() throws Exception {
        Activity main = Library.start(device.getRoot(), true);
        // The more button on the Road row opens that album's sheet.
        row(Library.page(main, 2), "Road").findViewById(R.id.iv_more).performClick();
        Library.idle();

        DialogFragment sheet = Library.dialog(main);
        assertNotNull(sheet);
        assertEquals("Road", ((TextView) sheet.getDialog().findViewById(R.id.tv_name)).getText().toString());
        sheet.getDialog().findViewById(R.id.action_play).performClick();
        Library.idle();

        List<String> queued = Library.titles(CurrentSongHolder.queue);
        // The queue is sorted before comparing, so only its contents are checked, not its order.
        java.util.Collections.sort(queued);
        assertEquals(List.of("Alpha", "Bravo"), queued);
        assertEquals("com.oblator.mp3musicplayer.player.PlayerActivity", Library.nextName());
    }

    @Test
    public void albumSheetChangesTheAlbumCover() throws Exception {
        Activity main = Library.start(device.getRoot(), true);
        row(Library.page(main, 2), "Road").findViewById(R.id.iv_more).performClick();
        Library.idle();
        // Change cover starts the picker for a result, which the shadow records rather than
        // running.
        Library.dialog(main).getDialog().findViewById(R.id.change_cover).performClick();

        // The picker hands back a cropped picture; the album's songs take it, the others don't.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // newFile creates an empty file; only its path is used.
        String cover = device.newFile("cover.jpg").getPath();
        shadowOf(main).receiveResult(pick.intent, 102, new Intent().putExtra("COVERPATH", cover));
        Library.idle();
        // Every song in the list the DAO returns for 1 is checked: its thumbnail equals the cover
        // exactly when its album is Road. The song's name is used as the failure message.
        for (Song song : MediaDaos.getPlaylistWithSong(1).getSongs()) {
            assertEquals(song.getDisplayName(), song.getAlbumName().equals("Road"), cover.equals(song.getThumbnail()));
        }
    }
}
