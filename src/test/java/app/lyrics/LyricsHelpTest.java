/*
 * Opens the player on the lyrics page for a song that has no lyrics and follows the help sheet,
 * tagged "lyrics help", from open to close. Both lookups use the activity's fragment manager. The
 * null at the end therefore shows that OK removed the fragment, not just hid its dialog.
 */
package app.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import lyricsserver.LyricsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TaggedLibrary;

/** The help icon of the player's lyrics page explains the lyrics features; OK closes it. */
@RunWith(RobolectricTestRunner.class)
public class LyricsHelpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void helpSheetOpensFromTheLyricsPage() throws Exception {
        try (LyricsServer server = LyricsPage.lyricsServer(folder.newFolder("lyrics"))) {
            Activity main = LyricsPage.startApp();
            Song song = LyricsPage.song("Wind", "Trees", 30);
            // With play false, the queue is set but no playback event is posted.
            FragmentActivity player = LyricsPage.open(main, song, false).requireActivity();
            View help = player.findViewById(R.id.player_lyrics_help);
            assertEquals(View.VISIBLE, help.getVisibility());
            // On the lyrics page the more icon is INVISIBLE rather than GONE, so it still takes up
            // its space in the layout.
            assertEquals(View.INVISIBLE, player.findViewById(R.id.player_more).getVisibility());

            help.performClick();
            // The tick lets the dialog fragment's transaction commit before the lookup by tag.
            TaggedLibrary.tick(300);
            DialogFragment sheet = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("lyrics help");
            View content = sheet.requireView();
            assertEquals(View.VISIBLE, content.findViewById(R.id.tv_tip1).getVisibility());
            content.findViewById(R.id.btn_ok).performClick();
            TaggedLibrary.tick(300);
            // After OK and a tick, no fragment with the tag remains.
            assertNull(player.getSupportFragmentManager().findFragmentByTag("lyrics help"));
        }
    }
}
