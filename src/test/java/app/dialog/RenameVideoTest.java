/*
 * Renames a video through its more sheet and the title dialog, then checks the result in three
 * places: the adapter's list, a MediaDaos lookup by title, and whether the dialog is still
 * attached. The rename helper opens the sheet through VideoMoreSheetTest, so both renames in the
 * test take the same UI path. The second rename runs against the library left behind by the first.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.databinding.RenameDialogBinding;
import app.media.data.MediaDaos;
import app.ui.binding.DialogVideoMoreLayoutBinding;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Video;
import com.oblator.mp3musicplayer.video.VideoActivity;
import com.oblator.mp3musicplayer.video.VideoHomeTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Renaming a video from its sheet changes its title in the library and the list; a taken title is refused. */
@RunWith(RobolectricTestRunner.class)
public class RenameVideoTest {
    /**
     * A fresh folder for each test is handed to VideoHomeTest.openVideoHome as the device root, so
     * the videos it creates are deleted after the run.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /**
     * Sorts the titles so the assertions do not depend on adapter order. sort(null) uses the
     * natural String ordering.
     */
    static List<String> listed(VideoActivity home) {
        List<String> titles = new ArrayList<>();
        for (Video video : home.videoAdapter.getVideos()) {
            titles.add(video.getTitle());
        }
        titles.sort(null);
        return titles;
    }

    /**
     * Asserts that the edit field starts out holding the current title before typing, so a wrong
     * prefill fails here. Returns the dialog without waiting, and callers poll for the outcome.
     */
    static EditTitleDialog rename(VideoActivity home, String title, String newTitle) throws InterruptedException {
        VideoMoreDialog sheet = VideoMoreSheetTest.openSheet(home, title);
        ((DialogVideoMoreLayoutBinding) sheet.getBinding()).actionRename.performClick();
        EditTitleDialog dialog = VideoMoreSheetTest.shown(sheet.getParentFragmentManager(), EditTitleDialog.class);
        RenameDialogBinding binding = (RenameDialogBinding) dialog.getBinding();
        assertEquals(title, binding.etRename.getText().toString());
        binding.etRename.setText(newTitle);
        binding.btnOk.performClick();
        return dialog;
    }

    @Test
    public void renameChangesTheTitle() throws Exception {
        VideoActivity home = VideoHomeTest.openVideoHome(device.getRoot(), "Clip", "Party");
        // The id taken before the rename later proves that the same row was renamed rather than a
        // new one inserted.
        long clipId = MediaDaos.findVideoByTitle("Clip").getVideoId();

        EditTitleDialog dialog = rename(home, "Clip", "Holiday");
        // Polls up to 100 times, idling 100 ms each round, and stops as soon as the new title is
        // listed and the dialog has been removed.
        for (int i = 0; i < 100 && (!listed(home).contains("Holiday") || dialog.isAdded()); i++) {
            VideoHomeTest.idle(100);
        }
        assertEquals(List.of("Holiday", "Party"), listed(home));
        assertEquals(clipId, MediaDaos.findVideoByTitle("Holiday").getVideoId());
        assertNull(MediaDaos.findVideoByTitle("Clip"));
        assertFalse(dialog.isAdded());

        // Another video can't take a title in use: the dialog stays, its save button off.
        EditTitleDialog taken = rename(home, "Party", "Holiday");
        // Waits up to 50 rounds for any toast, since the refusal shows a toast instead of closing
        // the dialog.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            VideoHomeTest.idle(100);
        }
        assertEquals(home.getString(R.string.error_name), ShadowToast.getTextOfLatestToast());
        assertTrue(taken.isAdded());
        assertFalse(((RenameDialogBinding) taken.getBinding()).btnOk.isEnabled());
        // Holiday still maps to Clip's id, so the refused rename left both rows unchanged.
        assertEquals(clipId, MediaDaos.findVideoByTitle("Holiday").getVideoId());
        assertTrue(MediaDaos.findVideoByTitle("Party") != null);
    }
}
