/*
 * Checks that lyrics missing for a song can be found through the page's manual search, then stored
 * on the song and shown. A local lyrics server is started over a temporary folder that holds one
 * artist folder with one title file. The song's own title carries "(Live)", so the first lookup
 * finds nothing and the no-lyrics prompt shows. The search sheet is edited to the plain title, and
 * the request path and stored text are checked. A song change with an unknown artist then
 * exercises the lookup by title alone.
 */
package app.lyrics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.ui.binding.FragmentLyricsBinding;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import events.SongChangedEvent;
import helpers.CurrentSongHolder;
import helpers.DispatcherProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import lyricsserver.LyricsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TaggedLibrary;

/** Lyrics are looked up online for the current song, stored on it and shown. */
@RunWith(RobolectricTestRunner.class)
public class LyricsSearchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void lyricsFoundOnlineAreStoredAndShown() throws Exception {
        File lyrics = folder.newFolder("lyrics");
        // Files.write does not create parent folders, so the artist folder must exist before the
        // title file is written.
        new File(lyrics, "The Band").mkdirs();
        Files.write(new File(lyrics, "The Band/Night Song.txt").toPath(), "First line\nSecond line".getBytes());
        // Try-with-resources closes the server even when an assertion fails.
        try (LyricsServer server = LyricsPage.lyricsServer(lyrics)) {
            Activity main = LyricsPage.startApp();
            Song song = LyricsPage.song("Night Song (Live)", "The Band", 30);
            LyricsFragment page = LyricsPage.open(main, song, false);
            FragmentLyricsBinding views = LyricsPage.views(page);
            // The lookup by the song's own title and artist finds nothing: the page offers the search.
            assertEquals(View.VISIBLE, views.noLrcPrompt.getVisibility());

            views.btnSearchOnline.performClick();
            // Lets the search sheet open before it is looked up under its tag.
            TaggedLibrary.tick(300);
            View sheet = LyricsPage.sheet(page, "search dialog");
            assertEquals("Night Song (Live)", ((EditText) sheet.findViewById(R.id.et_title)).getText().toString());
            assertEquals("The Band", ((EditText) sheet.findViewById(R.id.et_artist)).getText().toString());
            ((EditText) sheet.findViewById(R.id.et_title)).setText("Night Song");
            // The title was edited to "Night Song" just above, so this search can match the file;
            // "(Live)" would not.
            sheet.findViewById(R.id.btn_search).performClick();
            LyricsPage.settled(page);

            // Only the last request is checked, because the earlier failed lookup is also in the
            // list.
            assertEquals("/v1/The Band/Night Song", server.requests.get(server.requests.size() - 1));
            assertEquals(View.VISIBLE, views.lrcRawTextView.getVisibility());
            assertEquals(View.GONE, views.noLrcPrompt.getVisibility());
            // The served text has no time tags. It is stored as RAW_TEXT and shown in the raw text
            // view, not the LRC view.
            assertEquals("RAW_TEXT", LyricsPage.stored(song).getType());
            assertEquals("First line\nSecond line", LyricsPage.stored(song).getLyrics());

            // The next song's artist is unknown to the first service: the lookup by title finds it.
            Song next = LyricsPage.song("Night Song", "<unknown>", 30);
            // The queue is replaced before the event is posted, so the change handler sees the new
            // song as current.
            CurrentSongHolder.setQueue(Collections.singletonList(next));
            DispatcherProvider.getDefault().post(new SongChangedEvent());
            TaggedLibrary.tick(100);
            LyricsPage.settled(page);
            // With the artist unknown, only the title is sent, URL-encoded so its space becomes
            // %20.
            assertEquals("/others/lyrics?title=Night%20Song", server.requests.get(server.requests.size() - 1));
            // The text lands on the new Song object, separate from the one stored before.
            assertEquals("First line\nSecond line", LyricsPage.stored(next).getLyrics());
            assertEquals(View.VISIBLE, views.lrcRawTextView.getVisibility());
        }
    }
}
