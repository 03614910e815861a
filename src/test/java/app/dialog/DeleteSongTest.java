/*
 * Robolectric test that queues two songs, then deletes from the device through the song sheet, the
 * confirm dialog and the system delete request, which is answered through `MediaFolder`. A refused
 * request must leave the file and the two-entry queue as they were. An allowed one must remove the
 * WAV file, the library entry, the queue entry and the list row.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.mp3musicplayer.R;

import helpers.CurrentSongHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.MediaFolder;
import testsupport.SongMenu;

/**
 * "Delete from device" asks first, then the system's delete request; once allowed, the file,
 * its library row and its place in the queue are gone.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteSongTest {
    @Test
    public void deleteRemovesTheSongFromDeviceLibraryAndQueue() throws Exception {
        FragmentActivity main = SongMenu.start("Morning", "Night");
        // Night is queued, then Morning, so the queue holds 2 entries before any delete.
        SongMenu.tap(SongMenu.openMore(main, "Night", SongMoreDialog.class), R.id.action_add_to_queue);
        SongMenu.tap(SongMenu.openMore(main, "Morning", SongMoreDialog.class), R.id.action_add_to_queue);
        File file = new File(SongMenu.music(), "Morning.wav");

        SongMenu.tap(SongMenu.openMore(main, "Morning", SongMoreDialog.class), R.id.delete_from_device);
        RingtoneConfirmDialog confirm = SongMenu.shown(main, RingtoneConfirmDialog.class);
        // The confirm dialog is told apart by its title, which uses the same string as the sheet's
        // action.
        assertEquals(main.getString(R.string.delete_from_device),
                ((android.widget.TextView) confirm.requireView().findViewById(R.id.tv_simple_dialog_title)).getText().toString());
        SongMenu.tap(confirm, R.id.btn_confirm);
        // Refused on the system's screen, nothing goes.
        MediaFolder.answerDeleteRequest(main, false);
        SongMenu.settle();
        // After a refusal, the file still exists and both queue entries remain.
        assertTrue(file.exists());
        assertEquals(2, CurrentSongHolder.queue.size());

        SongMenu.tap(SongMenu.openMore(main, "Morning", SongMoreDialog.class), R.id.delete_from_device);
        SongMenu.tap(SongMenu.shown(main, RingtoneConfirmDialog.class), R.id.btn_confirm);
        MediaFolder.answerDeleteRequest(main, true);
        SongMenu.waitFor(() -> SongMenu.song("Morning") == null);

        assertFalse(file.exists());
        assertNull(SongMenu.song("Morning"));
        // The queue goes from 2 to 1: only Morning left it.
        assertEquals(1, CurrentSongHolder.queue.size());
        assertEquals("Night", CurrentSongHolder.queue.get(0).getDisplayName());
        // The list is found through Night's row, then polled until Morning's row is no longer
        // bound.
        RecyclerView list = SongMenu.songList(main, "Night");
        SongMenu.waitFor(() -> SongMenu.row(list, "Morning") == null);
        assertNull(SongMenu.row(list, "Morning"));

        // A second delete in the same run asks for its own song.
        SongMenu.tap(SongMenu.openMore(main, "Night", SongMoreDialog.class), R.id.delete_from_device);
        SongMenu.tap(SongMenu.shown(main, RingtoneConfirmDialog.class), R.id.btn_confirm);
        MediaFolder.answerDeleteRequest(main, true);
        SongMenu.waitFor(() -> SongMenu.song("Night") == null);
        // Night's file is gone as well, so the second request covered Night and not the song
        // deleted earlier.
        assertFalse(new File(SongMenu.music(), "Night.wav").exists());
    }
}
