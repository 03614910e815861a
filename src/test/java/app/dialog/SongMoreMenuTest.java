/*
 * Opens a song's sheet through SongMenu, checks its header and which entries are visible, then
 * follows View album into PlaylistActivity. The album intent captured from the shadow is turned
 * into a real activity. That way the album screen's own loading is exercised, not just the extras.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.playlist.PlaylistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SongMenu;

/** A song row's more icon opens the song's sheet, whose "View album" opens the album's songs. */
@RunWith(RobolectricTestRunner.class)
public class SongMoreMenuTest {
    @Test
    public void moreIconOpensTheSongSheet() throws Exception {
        FragmentActivity main = SongMenu.start("Morning", "Evening");

        SongMoreDialog sheet = SongMenu.openMore(main, "Evening", SongMoreDialog.class);

        assertNotNull(sheet);
        View view = sheet.requireView();
        assertEquals("Evening", ((TextView) view.findViewById(R.id.tv_song_name)).getText().toString());
        // The expected name and artist come from the stored Song, so the check holds whatever
        // MediaStore assigns.
        Song evening = SongMenu.song("Evening");
        assertEquals(evening.getArtistName(), ((TextView) view.findViewById(R.id.tv_song_artist)).getText().toString());
        // Play next is offered in the plain library list.
        assertEquals(View.VISIBLE, view.findViewById(R.id.action_play_next).getVisibility());
        // Outside a playlist and the player, neither removal nor the speed entry is offered.
        assertEquals(View.GONE, view.findViewById(R.id.remove_from_playlist).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.play_speed).getVisibility());

        SongMenu.tap(sheet, R.id.view_album);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaylistActivity.class.getName(), started.getComponent().getClassName());
        // The album travels as a Serializable under "MEDIAITEM", and both its id and its name must
        // match the song's album.
        Album album = (Album) started.getSerializableExtra("MEDIAITEM");
        assertEquals(evening.getAlbumId(), album.getAlbumId());
        assertEquals(evening.getAlbumName(), album.getName());
        assertNull(SongMenu.shown(main, SongMoreDialog.class));
        // The album's screen lists the library's songs of that album.
        PlaylistActivity detail = Robolectric.buildActivity(PlaylistActivity.class, started).setup().get();
        // Polls until the adapter has filled. Both untagged songs sit in the same folder and so
        // share an album, which gives a list of 2.
        SongMenu.waitFor(() -> detail.getAdapter().getCurrentList().size() == 2);
        assertEquals(2, detail.getAdapter().getCurrentList().size());
    }
}
