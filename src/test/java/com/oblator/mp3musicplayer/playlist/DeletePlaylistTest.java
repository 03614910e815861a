/*
 * Creates a playlist, fills it with links to playlist 1's songs directly through MediaDaos, then
 * deletes it from the tab's sheets. It checks that the row, the playlist and its song links are
 * gone while the songs themselves remain. Sheets and rows are found through the PlaylistsTab
 * helpers, which return null once they are gone.
 */
package com.oblator.mp3musicplayer.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.media.data.MediaDaos;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.SongPlaylist;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TaggedLibrary;

/** A playlist deleted from its sheet, after confirming, leaves the tab and the library. */
@RunWith(RobolectricTestRunner.class)
public class DeletePlaylistTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void confirmedDeleteRemovesThePlaylistAndItsLinks() throws Exception {
        FragmentActivity main = (FragmentActivity) PlaylistsTab.open(device.getRoot());
        PlaylistsTab.create(main, "Old Songs");
        Playlist old = MediaDaos.findPlaylistByName("Old Songs");
        List<SongPlaylist> links = new ArrayList<>();
        // Each song of playlist 1 gets a link row to the new playlist, so the delete has links to
        // remove.
        for (Song song : MediaDaos.getPlaylistWithSong(1).getSongs()) {
            links.add(new SongPlaylist(old.getPlaylistId(), song.getSongDbId(), 0));
        }
        MediaDaos.addSongsToPlaylist(links);

        PlaylistsTab.row(main, "Old Songs").findViewById(R.id.iv_more_playlist).performClick();
        TaggedLibrary.tick(300);
        PlaylistsTab.sheet(main, "playlist more").findViewById(R.id.ll_delete_playlist).performClick();
        TaggedLibrary.tick(300);
        View confirm = PlaylistsTab.sheet(main, "delete playlist");
        // The confirmation body names the playlist that is about to be deleted.
        assertTrue(((TextView) confirm.findViewById(R.id.tv_simple_dialog_body)).getText().toString().contains("Old Songs"));
        confirm.findViewById(R.id.btn_confirm).performClick();
        TaggedLibrary.until(() -> PlaylistsTab.row(main, "Old Songs") == null);
        assertNull(MediaDaos.findPlaylistByName("Old Songs"));
        // songCount on the deleted playlist's id is 0, so its links went with it.
        assertEquals(0, MediaDaos.songCount(old.getPlaylistId()));
        // The songs themselves stay in the library.
        assertEquals(2, MediaDaos.getPlaylistWithSong(1).getSongs().size());
    }
}
