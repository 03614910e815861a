/*
 * Opens the Playlists tab on a library of two songs and checks the flattened list text, the
 * playlist total, that the create row opens and cancels a sheet, and that a playlist row starts
 * PlaylistActivity carrying that playlist.
 */
package com.oblator.mp3musicplayer.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Playlist;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TaggedLibrary;

/** The Playlists tab lists the smart and the user's playlists with their song counts. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTabTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void tabListsPlaylistsAndOpensThem() throws Exception {
        FragmentActivity main = (FragmentActivity) PlaylistsTab.open(device.getRoot());
        // rows() flattens every text in list order, headers and the create row included; only
        // "Recently added" counts the two library songs.
        assertEquals(List.of("Smart playlists", "Recently added", "2 Songs", "Recently played", "0 Songs",
                "Most played", "0 Songs", "My playlists", "Create new playlist", "My favourite", "0 Songs"),
                PlaylistsTab.rows(main));
        // 4 is the three smart playlists plus My favourite; headers and the create row are not
        // counted.
        assertEquals("4 Playlists", ((TextView) main.findViewById(R.id.tv_playlist_count)).getText().toString());

        PlaylistsTab.row(main, "Create new playlist").performClick();
        TaggedLibrary.tick(300);
        assertNotNull(PlaylistsTab.sheet(main, "create playlist"));
        PlaylistsTab.sheet(main, "create playlist").findViewById(R.id.btn_cancel).performClick();
        // Lets the sheet close before the next row is clicked.
        TaggedLibrary.tick(300);

        PlaylistsTab.row(main, "Recently added").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaylistActivity.class.getName(), opened.getComponent().getClassName());
        // The playlist travels as a Serializable extra under "PLAYLIST".
        assertEquals("Recently added", ((Playlist) opened.getSerializableExtra("PLAYLIST")).getName());
    }
}
