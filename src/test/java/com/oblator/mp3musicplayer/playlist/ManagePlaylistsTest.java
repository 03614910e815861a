/*
 * Builds three empty playlists through the Playlists tab, then opens the manage screen from the
 * intent the manage icon records and checks its selection title and delete item as rows are
 * checked. Deletion goes through a confirm sheet, and the result is checked twice: in the database
 * through MediaDaos and in the screen's list. The steps depend on order, because each assertion
 * reads the state the step before it left behind.
 */
package com.oblator.mp3musicplayer.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import app.media.data.MediaDaos;

import com.google.android.material.appbar.MaterialToolbar;
import com.oblator.mp3musicplayer.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TaggedLibrary;

/** The manage screen, opened from the Playlists tab, deletes several checked playlists at once. */
@RunWith(RobolectricTestRunner.class)
public class ManagePlaylistsTest {
    /**
     * JUnit gives each test a fresh directory, used as the device root the app starts on.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void checkedPlaylistsAreDeletedTogether() throws Exception {
        // The cast is needed because sheet lookups use getSupportFragmentManager, which only a
        // FragmentActivity has.
        FragmentActivity main = (FragmentActivity) PlaylistsTab.open(device.getRoot());
        PlaylistsTab.create(main, "Alpha");
        PlaylistsTab.create(main, "Beta");
        PlaylistsTab.create(main, "Gamma");

        main.findViewById(R.id.iv_manage).performClick();
        // Robolectric records a started activity instead of launching it, so the manage screen is
        // built by hand from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        PlaylistManageActivity manage = Robolectric.buildActivity(PlaylistManageActivity.class, intent).setup().get();
        // The condition waits on Gamma, the last playlist created, so rows() below reads a list
        // holding all three.
        TaggedLibrary.until(() -> PlaylistsTab.row(manage, "Gamma") != null);
        // Only the user's playlists are listed.
        assertEquals(List.of("Alpha", "0 Songs", "Beta", "0 Songs", "Gamma", "0 Songs"), PlaylistsTab.rows(manage));
        MaterialToolbar toolbar = manage.findViewById(R.id.toolbar);
        MenuItem delete = toolbar.getMenu().findItem(R.id.delete);
        // With nothing checked, the title counts zero and the delete item stays hidden.
        assertEquals("0 selected", toolbar.getTitle().toString());
        assertFalse(delete.isVisible());

        // Each row click checks that playlist, so two clicks give a count of 2 and reveal delete.
        PlaylistsTab.row(manage, "Alpha").performClick();
        PlaylistsTab.row(manage, "Gamma").performClick();
        assertEquals("2 selected", toolbar.getTitle().toString());
        assertTrue(delete.isVisible());
        // Flags 0 run the delete item as a plain tap; the confirm sheet is looked up only after
        // tick(300), since sheet() returns only a dialog that is showing.
        toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        TaggedLibrary.tick(300);
        PlaylistsTab.sheet(manage, "delete playlists").findViewById(R.id.btn_confirm).performClick();
        // Only Alpha's removal is waited on; Gamma's absence and Beta's survival are then checked
        // at once.
        TaggedLibrary.until(() -> MediaDaos.findPlaylistByName("Alpha") == null);
        assertNull(MediaDaos.findPlaylistByName("Gamma"));
        assertNotNull(MediaDaos.findPlaylistByName("Beta"));
        // The list catches up with the database separately, so it gets its own wait.
        TaggedLibrary.until(() -> PlaylistsTab.rows(manage).equals(List.of("Beta", "0 Songs")));

        // Select all checks the remaining one.
        manage.findViewById(R.id.ll_select_all).performClick();
        // Select all counts only the one remaining playlist, not the three that were listed
        // earlier.
        assertEquals("1 selected", toolbar.getTitle().toString());
    }
}
