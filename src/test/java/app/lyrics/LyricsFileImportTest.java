/*
 * Walks the local import path of the lyrics page: the tips sheet, the document picker and the
 * result handed back to it. It then checks both the Room row and the rendered lines. LyricsPage
 * builds the app, the song and the page. A LyricsServer is started and wired into the lyrics
 * settings, and try-with-resources closes it at the end.
 */
package app.lyrics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.binding.FragmentLyricsBinding;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.File;
import java.nio.file.Files;

import lyricsserver.LyricsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testsupport.TaggedLibrary;

/** An .lrc file picked on the device becomes the song's lyrics. */
@RunWith(RobolectricTestRunner.class)
public class LyricsFileImportTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pickedLrcFileIsStoredAndShownSynced() throws Exception {
        File lrc = folder.newFile("Sun.lrc");
        // The file holds one [ar:] tag line and two timed lines, and only the two timed lines are
        // expected in the view at the end.
        Files.write(lrc.toPath(), "[ar:Sky]\n[00:02.00]Sun is up\n[00:04.50]Sun goes down\n".getBytes());
        try (LyricsServer server = LyricsPage.lyricsServer(folder.newFolder("lyrics"))) {
            Activity main = LyricsPage.startApp();
            Song song = LyricsPage.song("Sun", "Sky", 30);
            LyricsFragment page = LyricsPage.open(main, song, false);
            FragmentLyricsBinding views = LyricsPage.views(page);
            // The song is saved with empty Lyrics, so the page starts on the no-lyrics prompt.
            assertEquals(View.VISIBLE, views.noLrcPrompt.getVisibility());

            views.btnImportFromLocal.performClick();
            // The first tick lets the tips sheet show before its OK is tapped, and the second lets
            // the picker launch.
            TaggedLibrary.tick(300);
            LyricsPage.sheet(page, "show tips").findViewById(R.id.btn_ok).performClick();
            TaggedLibrary.tick(300);
            ShadowActivity player = shadowOf(page.requireActivity());
            ShadowActivity.IntentForResult picker = player.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
            // The picker's result comes back as RESULT_OK with a file uri pointing at the .lrc
            // file.
            player.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(lrc)));
            // Waits until parsed lines reach the view, since the import finishes after the result
            // is handed back.
            TaggedLibrary.until(() -> !views.lrcView.lines.isEmpty());

            // Reads the type from Room through LyricsPage.stored, so this checks what was saved
            // and not only what is shown.
            assertEquals("LRC", LyricsPage.stored(song).getType());
            assertEquals(View.VISIBLE, views.lrcView.getVisibility());
            assertEquals(View.GONE, views.noLrcPrompt.getVisibility());
            assertEquals(2, views.lrcView.lines.size());
        }
    }
}
