/*
 * Robolectric test that drives the song sheet and playlist dialogs through `SongMenu` and checks
 * stored playlists through `MediaDaos`. `playlistRow` polls the picker's list until a row with the
 * given name is bound. `songsOf` returns a playlist's titles sorted, so assertions don't depend on
 * insertion order. The test first creates a playlist from one song, then adds a second song to it
 * from a new picker.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.media.data.MediaDaos;
import app.ui.list.PlaylistAdapter;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SongMenu;

/** "Add to playlist" creates a playlist holding the song, and adds more songs to it. */
@RunWith(RobolectricTestRunner.class)
public class AddToPlaylistTest {
    static View playlistRow(AddToPlaylistDialog dialog, String name) throws InterruptedException {
        // A one-element array lets the lambda given to `waitFor` hand the found row back.
        View[] row = new View[1];
        SongMenu.waitFor(() -> {
            RecyclerView list = dialog.requireView().findViewById(R.id.rv_my_playlists);
            // If the list isn't found yet, `row[0]` stays null and this poll returns false.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.tv_playlist_name);
                // `contentEquals` compares against the `CharSequence` from `getText`. When several
                // rows match, the last one wins.
                if (name.contentEquals(text.getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    static List<String> songsOf(String playlistName) {
        // Dereferences the found playlist, so it fails if no playlist has that name; the first
        // wait below checks existence before calling it.
        Playlist playlist = MediaDaos.findPlaylistByName(playlistName);
        List<String> titles = new ArrayList<>();
        for (Song song : MediaDaos.getPlaylistWithSong(playlist.getPlaylistId()).getSongs()) {
            titles.add(song.getDisplayName());
        }
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void songsGoIntoANewPlaylistAndThenAnExistingOne() throws Exception {
        FragmentActivity main = SongMenu.start("Morning", "Night");

        SongMenu.tap(SongMenu.openMore(main, "Morning", SongMoreDialog.class), R.id.action_add_to_playlist);
        AddToPlaylistDialog picker = SongMenu.shown(main, AddToPlaylistDialog.class);
        assertNotNull(playlistRow(picker, "My favourite"));
        playlistRow(picker, main.getString(R.string.create_new_playlist)).performClick();
        SongMenu.settle();
        PlaylistEditDialog name = SongMenu.shown(main, PlaylistEditDialog.class);
        ((EditText) name.requireView().findViewById(R.id.et_add_playlist)).setText("Road trip");
        SongMenu.tap(name, R.id.btn_create);
        // Waits until the playlist exists and holds a song. Calling `songsOf` alone would fail
        // while the playlist is missing.
        SongMenu.waitFor(() -> MediaDaos.findPlaylistByName("Road trip") != null && !songsOf("Road trip").isEmpty());
        assertEquals(List.of("Morning"), songsOf("Road trip"));

        SongMenu.tap(SongMenu.openMore(main, "Night", SongMoreDialog.class), R.id.action_add_to_playlist);
        picker = SongMenu.shown(main, AddToPlaylistDialog.class);
        View roadTrip = playlistRow(picker, "Road trip");
        // Offered: a new playlist, My favourite and the user's own playlists, once each.
        List<String> offered = new ArrayList<>();
        // Reads the adapter's submitted list rather than the bound rows, so entries scrolled off
        // screen count too.
        for (Object playlist : ((PlaylistAdapter) ((RecyclerView) picker.requireView().findViewById(R.id.rv_my_playlists)).getAdapter()).getCurrentList()) {
            offered.add(((Playlist) playlist).getName());
        }
        // The list must match exactly, in this order. A duplicate or missing entry fails the
        // equality.
        assertEquals(List.of(main.getString(R.string.create_new_playlist), "My favourite", "Road trip"), offered);
        roadTrip.performClick();
        // A size of 2 means Night was added without replacing Morning.
        SongMenu.waitFor(() -> songsOf("Road trip").size() == 2);

        assertEquals(List.of("Morning", "Night"), songsOf("Road trip"));
    }
}
