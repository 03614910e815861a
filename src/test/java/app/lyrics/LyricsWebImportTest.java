/*
 * Checks the web fallback for lyrics. From the "more" sheet the page opens an in-page web search
 * for the song, and the player pager stops taking swipes while it is open. Time-tagged text put on
 * the clipboard brings up an import sheet filled with that text. Importing stores it as LRC and
 * fills the synced view. Closing the web view gives swiping back to the pager. The lyrics folder
 * is empty, so the server has nothing to return and the page starts without lyrics.
 */
package app.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.FragmentLyricsBinding;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import lyricsserver.LyricsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TaggedLibrary;

/** Lyrics found on the web page are copied and imported from the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class LyricsWebImportTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copiedLyricsAreImportedForTheSong() throws Exception {
        try (LyricsServer server = LyricsPage.lyricsServer(folder.newFolder("lyrics"))) {
            Activity main = LyricsPage.startApp();
            Song song = LyricsPage.song("Rain", "Clouds", 30);
            LyricsFragment page = LyricsPage.open(main, song, false);
            FragmentLyricsBinding views = LyricsPage.views(page);
            // The pager belongs to the hosting activity, not to the fragment's own binding.
            ViewPager2 pager = page.requireActivity().findViewById(R.id.player_viewpager);

            views.lyricsSearchMore.performClick();
            TaggedLibrary.tick(300);
            LyricsPage.sheet(page, "lyrics more").findViewById(R.id.lrc_more_search_Online).performClick();
            TaggedLibrary.tick(300);
            LyricsPage.sheet(page, "show tips");
            assertEquals(View.VISIBLE, views.lrcWebSearchView.getVisibility());
            // The last loaded URL carries a query built from the title and artist joined by a
            // hyphen.
            assertEquals("https://www.google.com/search?q=lyrics+Rain-Clouds",
                    shadowOf(views.webLrcSearch).getLastLoadedUrl());
            // Swiping is turned off while the web view is up, so pager gestures do not compete
            // with it.
            assertFalse(pager.isUserInputEnabled());

            ClipboardManager clipboard = (ClipboardManager) page.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Setting the primary clip is what brings up the import sheet. The tick below gives it
            // time to appear.
            clipboard.setPrimaryClip(ClipData.newPlainText("", "[00:01.00]Rain falls\n[00:05.00]On the roof"));
            TaggedLibrary.tick(300);
            View sheet = LyricsPage.sheet(page, "clip import");
            assertEquals("[00:01.00]Rain falls\n[00:05.00]On the roof",
                    ((EditText) sheet.findViewById(R.id.ed_lyrics_import)).getText().toString());
            sheet.findViewById(R.id.btn_import).performClick();
            // Waits for the two lines to be parsed instead of sleeping for a fixed time.
            TaggedLibrary.until(() -> !views.lrcView.lines.isEmpty());

            assertEquals("LRC", LyricsPage.stored(song).getType());
            assertEquals("[00:01.00]Rain falls\n[00:05.00]On the roof", LyricsPage.stored(song).getLyrics());
            assertEquals(View.VISIBLE, views.lrcView.getVisibility());
            // Each time tag gives one line: 00:01 and 00:05 make 2.
            assertEquals(2, views.lrcView.lines.size());

            views.webClose.performClick();
            TaggedLibrary.tick(300);
            assertEquals(View.GONE, views.lrcWebSearchView.getVisibility());
            // Closing the web view gives swiping back to the pager.
            assertTrue(pager.isUserInputEnabled());
        }
    }
}
