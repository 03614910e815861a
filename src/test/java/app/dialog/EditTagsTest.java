/*
 * Robolectric test that starts the tag editor twice with the intent the song sheet used. First it
 * changes the title, leaves through the toolbar button and confirms the discard prompt. Then it
 * changes three fields and presses Done. Saved tags are read back through `MediaDaos` with
 * `SongByIdCoroutine`, and the editor's result is handed to the main screen by hand so that screen
 * can refresh its list.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.media.data.MediaDaos;
import app.media.data.SongByIdCoroutine;
import app.ui.list.MediaListAdapter;

import com.oblator.mp3musicplayer.EditInfoActivity;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testsupport.SongMenu;

/**
 * "Edit info" opens the tag editor; leaving with changes asks to discard them; Done saves the
 * tags, and the song list shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTagsTest {
    @Test
    public void editedTagsAreSavedAndShown() throws Exception {
        FragmentActivity main = SongMenu.start("Morning");
        // The id is taken before any edit, so later lookups don't depend on the title.
        long songId = SongMenu.song("Morning").getSongId();
        SongMoreDialog sheet = SongMenu.openMore(main, "Morning", SongMoreDialog.class);
        SongMenu.tap(sheet, R.id.edit_info);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();

        // Leaving with a change asks first; discarded, nothing is saved.
        EditInfoActivity discarded = Robolectric.buildActivity(EditInfoActivity.class, started.intent).setup().get();
        ((EditText) discarded.findViewById(R.id.et_title)).setText("Dusk");
        // Clicks each ImageButton in the toolbar, which reaches its navigation button without
        // needing its id.
        for (View view : SongMenu.views(discarded.findViewById(R.id.edit_toolbar))) {
            if (view instanceof ImageButton) {
                view.performClick();
            }
        }
        SongMenu.settle();
        // Not finishing yet: the unsaved change keeps the screen open until the prompt is
        // answered.
        assertTrue(!discarded.isFinishing());
        SongMenu.tap(SongMenu.shown(discarded, RingtoneConfirmDialog.class), R.id.btn_confirm);
        assertTrue(discarded.isFinishing());
        // After the discard, the stored title is unchanged.
        assertEquals("Morning", ((Song) MediaDaos.run(new SongByIdCoroutine(songId, null))).getDisplayName());

        // A second editor built from the same intent loads the stored tags again.
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, started.intent).setup().get();
        assertEquals("Morning", ((EditText) editor.findViewById(R.id.et_title)).getText().toString());
        // Nothing changed yet: Done is off.
        assertTrue(!editor.findViewById(R.id.done).isEnabled());

        ((EditText) editor.findViewById(R.id.et_title)).setText("Sunrise");
        ((EditText) editor.findViewById(R.id.et_artist)).setText("The Larks");
        ((EditText) editor.findViewById(R.id.et_genre)).setText("Folk");
        editor.findViewById(R.id.done).performClick();
        SongMenu.settle();

        assertTrue(editor.isFinishing());
        // 3000 is the code passed to `main` below; delivering it is what lets `main` refresh.
        assertEquals(3000, shadowOf(editor).getResultCode());
        shadowOf(main).receiveResult(started.intent, 3000, shadowOf(editor).getResultIntent());
        SongMenu.settle();

        Song song = (Song) MediaDaos.run(new SongByIdCoroutine(songId, null));
        assertEquals("Sunrise", song.getDisplayName());
        assertEquals("The Larks", song.getArtistName());
        assertEquals("Folk", song.getGenre());
        // The album was not edited, so it keeps its stored value.
        assertEquals("Music", song.getAlbumName());
        assertNull(SongMenu.shown(main, SongMoreDialog.class));
        // The list's song carries the new tags; its row shows them when drawn again.
        RecyclerView list = SongMenu.songList(main, null);
        // The adapter's song object already carries the new title before its row is redrawn.
        assertEquals("Sunrise", ((MediaListAdapter) list.getAdapter()).songs.get(0).getDisplayName());
        // Rebinds the rows so that a row showing the new title can be found.
        list.getAdapter().notifyDataSetChanged();
        assertNotNull(SongMenu.row(SongMenu.songList(main, "Sunrise"), "Sunrise"));
    }
}
