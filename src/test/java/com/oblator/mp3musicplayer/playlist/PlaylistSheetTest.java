/*
 * Creates "Road Trip", then opens the more sheet of the built-in "Recently added" and uses its add
 * action to copy that playlist's songs into Road Trip. The copy is checked in the database and in
 * the row's song count. Road Trip's own sheet is then opened to play it, and finally its row opens
 * the detail screen. Each later check relies on Road Trip holding the two songs added first.
 */
package com.oblator.mp3musicplayer.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog.QueueActionsTest;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.player.PlayerActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TaggedLibrary;

/** A playlist's sheet: the built-in ones offer play and add; the user's also rename and delete. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistSheetTest {
    /**
     * A fresh device directory for each test run.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void sheetFillsPlaysAndOpensPlaylists() throws Exception {
        FragmentActivity main = (FragmentActivity) PlaylistsTab.open(device.getRoot());
        PlaylistsTab.create(main, "Road Trip");

        // The built-in "Recently added": its songs go to the new playlist.
        PlaylistsTab.row(main, "Recently added").findViewById(R.id.iv_more_playlist).performClick();
        // The sheet animates in, and sheet() finds only a dialog that is already showing.
        TaggedLibrary.tick(300);
        View builtIn = PlaylistsTab.sheet(main, "playlist more");
        assertEquals("Recently added", ((TextView) builtIn.findViewById(R.id.tv_playlist_name)).getText().toString());
        // The built-in sheet hides ll_bottom; the user's own sheet shows it further down.
        assertEquals(View.GONE, builtIn.findViewById(R.id.ll_bottom).getVisibility());
        builtIn.findViewById(R.id.ll_add_to_playlist).performClick();
        // The sheet is looked up anew on each check because it may not exist yet, and row()
        // returns null until its list is shown.
        TaggedLibrary.until(() -> PlaylistsTab.sheet(main, "add to playlist") != null
                && PlaylistsTab.row(PlaylistsTab.sheet(main, "add to playlist"), "Road Trip") != null);
        PlaylistsTab.row(PlaylistsTab.sheet(main, "add to playlist"), "Road Trip").performClick();
        // Size first, then containsAll, so the order of the two songs is not asserted.
        TaggedLibrary.until(() -> PlaylistsTab.songs("Road Trip").size() == 2);
        assertTrue(PlaylistsTab.songs("Road Trip").containsAll(List.of("Blue Moon", "Green")));
        // The tab's row reads its count separately from the database, so the test waits for "2
        // Songs" to appear.
        TaggedLibrary.until(() -> TaggedLibrary.texts(PlaylistsTab.row(main, "Road Trip")).contains("2 Songs"));

        // The user's playlist: rename and delete are offered; play replaces the queue.
        PlaylistsTab.row(main, "Road Trip").findViewById(R.id.iv_more_playlist).performClick();
        TaggedLibrary.tick(300);
        View own = PlaylistsTab.sheet(main, "playlist more");
        assertEquals(View.VISIBLE, own.findViewById(R.id.ll_bottom).getVisibility());
        // The count on the sheet may fill in later, so only its leading digit is awaited.
        TaggedLibrary.until(() -> ((TextView) own.findViewById(R.id.tv_song_count)).getText().toString().startsWith("2"));
        own.findViewById(R.id.ll_play).performClick();
        TaggedLibrary.tick(300);
        assertTrue(QueueActionsTest.queue().containsAll(List.of("Blue Moon", "Green")));
        // An exact size of 2 together with both titles shows that play replaced the queue rather
        // than appending to it.
        assertEquals(2, QueueActionsTest.queue().size());
        Intent player = shadowOf(main).getNextStartedActivity();
        // Play also starts the player screen.
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());

        // Opening the playlist shows its songs.
        PlaylistsTab.row(main, "Road Trip").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The detail screen is built from the intent the row click recorded, and its text is
        // searched over the whole window.
        PlaylistActivity detail = Robolectric.buildActivity(PlaylistActivity.class, opened).setup().get();
        TaggedLibrary.until(() -> TaggedLibrary.texts(detail.getWindow().getDecorView()).containsAll(List.of("Blue Moon", "Green")));
    }
}
