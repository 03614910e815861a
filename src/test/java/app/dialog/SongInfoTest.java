/*
 * Opens the info dialog from the song sheet, reads each detail field by view id, then taps Edit
 * and checks the intent recorded for the editor. Expected values come from the WAV file that
 * SongMenu writes to the music folder, so the duration, path and size all follow from that file.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.oblator.mp3musicplayer.EditInfoActivity;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testsupport.SongMenu;

/** The info icon of the song sheet shows the song's details; its Edit button opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class SongInfoTest {
    /**
     * Casts to TextView, so passing the id of any other kind of view throws ClassCastException.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void infoShowsTheSongAndLeadsToTheEditor() throws Exception {
        FragmentActivity main = SongMenu.start("Morning");

        SongMenu.tap(SongMenu.openMore(main, "Morning", SongMoreDialog.class), R.id.song_info);

        SongInfoDialog info = SongMenu.shown(main, SongInfoDialog.class);
        View view = info.requireView();
        assertEquals("Morning", text(view, R.id.tv_title_content));
        // An untagged file: MediaStore names its folder as album and no artist.
        assertEquals("Music", text(view, R.id.tv_album_content));
        // Compared with the stored song's artist rather than a literal, because MediaStore decides
        // that value for an untagged file.
        assertEquals(SongMenu.song("Morning").getArtistName(), text(view, R.id.tv_artist_content));
        // "00:40" is minutes and seconds for the 40-second file.
        assertEquals("00:40", text(view, R.id.tv_duration_content));
        File file = new File(SongMenu.music(), "Morning.wav");
        // The location field shows the full path of the file in the music folder.
        assertEquals(file.getPath(), text(view, R.id.tv_location_content));
        // 320044 bytes: 40 s of 8 kHz 8-bit audio and the header
        assertEquals("312.54 KB", text(view, R.id.tv_size_content));

        SongMenu.tap(info, R.id.btn_edit);

        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EditInfoActivity.class.getName(), edit.intent.getComponent().getClassName());
        // Checks both extras: the type value 3001 and the Song passed whole as a Serializable,
        // matched by display name.
        assertEquals(3001, edit.intent.getIntExtra("TAG_EDIT_INFO_TYPE", 0));
        assertEquals("Morning", ((Song) edit.intent.getSerializableExtra("TAG_SONG_EDIT_INFO")).getDisplayName());
    }
}
