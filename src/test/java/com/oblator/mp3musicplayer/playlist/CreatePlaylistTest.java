/*
 * Works the Playlists tab through the PlaylistsTab helpers. open returns the main screen on that
 * tab, sheet finds an open sheet by tag or gives null, and row finds a playlist's row by name or
 * gives null. Creating, the duplicate-name check and renaming run in order on the same playlist,
 * each checked on screen and through MediaDaos. TaggedLibrary.until is given the condition to wait
 * for where a fixed tick might come too early.
 */
package com.oblator.mp3musicplayer.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.media.data.MediaDaos;

import com.oblator.mp3musicplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TaggedLibrary;

/** A playlist is created from the Playlists tab (empty and taken names refused) and renamed. */
@RunWith(RobolectricTestRunner.class)
public class CreatePlaylistTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void playlistIsCreatedAndRenamed() throws Exception {
        FragmentActivity main = (FragmentActivity) PlaylistsTab.open(device.getRoot());

        main.findViewById(R.id.iv_add_playlist).performClick();
        TaggedLibrary.tick(300);
        View sheet = PlaylistsTab.sheet(main, "create playlist");
        EditText name = sheet.findViewById(R.id.et_add_playlist);
        View create = sheet.findViewById(R.id.btn_create);
        // With the name field empty, the create button starts disabled.
        assertFalse(create.isEnabled());
        name.setText("Road Trip");
        TaggedLibrary.tick(100);
        assertTrue(create.isEnabled());
        // The counter shows the name's length out of 40: "Road Trip" has 9 characters.
        assertEquals("9/40", ((TextView) sheet.findViewById(R.id.tv_length)).getText().toString());
        create.performClick();
        TaggedLibrary.until(() -> PlaylistsTab.row(main, "Road Trip") != null);
        // The create sheet has closed once the playlist is made.
        assertNull(PlaylistsTab.sheet(main, "create playlist"));
        assertNotNull(MediaDaos.findPlaylistByName("Road Trip"));

        // A taken name is refused with the sheet's message; an empty one can't be confirmed.
        main.findViewById(R.id.iv_add_playlist).performClick();
        TaggedLibrary.tick(300);
        View again = PlaylistsTab.sheet(main, "create playlist");
        EditText second = again.findViewById(R.id.et_add_playlist);
        second.setText("Road Trip");
        // A taken name still enables the button; the refusal comes only after the press, in
        // tv_error, and the sheet stays open.
        again.findViewById(R.id.btn_create).performClick();
        TaggedLibrary.until(() -> again.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        assertEquals("This name already exists", ((TextView) again.findViewById(R.id.tv_error)).getText().toString());
        assertNotNull(PlaylistsTab.sheet(main, "create playlist"));
        second.setText("Road Trip 2");
        // Editing the name to a free one hides the error again.
        TaggedLibrary.until(() -> again.findViewById(R.id.tv_error).getVisibility() == View.GONE);
        second.setText("");
        TaggedLibrary.tick(100);
        // Emptying the field disables create again, even after an error.
        assertFalse(again.findViewById(R.id.btn_create).isEnabled());
        again.findViewById(R.id.btn_cancel).performClick();
        TaggedLibrary.tick(300);

        // Rename from the playlist's sheet: the button waits for a changed name.
        PlaylistsTab.row(main, "Road Trip").findViewById(R.id.iv_more_playlist).performClick();
        TaggedLibrary.tick(300);
        PlaylistsTab.sheet(main, "playlist more").findViewById(R.id.ll_rename).performClick();
        TaggedLibrary.tick(300);
        View rename = PlaylistsTab.sheet(main, "rename_playlist");
        EditText renamed = rename.findViewById(R.id.et_add_playlist);
        // The rename sheet reuses the name field and opens filled with the current name.
        assertEquals("Road Trip", renamed.getText().toString());
        renamed.setText("Road Trip");
        TaggedLibrary.tick(100);
        // Setting the same name keeps the button disabled until the text really differs.
        assertFalse(rename.findViewById(R.id.btn_create).isEnabled());
        renamed.setText("Long Road");
        TaggedLibrary.tick(100);
        assertTrue(rename.findViewById(R.id.btn_create).isEnabled());
        rename.findViewById(R.id.btn_create).performClick();
        TaggedLibrary.until(() -> PlaylistsTab.row(main, "Long Road") != null);
        // Renaming replaces the old name rather than adding a copy: neither the tab nor MediaDaos
        // still has it.
        assertNull(PlaylistsTab.row(main, "Road Trip"));
        assertNull(MediaDaos.findPlaylistByName("Road Trip"));
    }
}
