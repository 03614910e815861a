/*
 * Scans two video folders served as device media. It checks that every folder starts selected,
 * deselects Camera by tapping its row, and checks that only the chosen folder's videos are listed
 * and saved to Room with their duration and path. The final OK click closes the screen.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.data.MediaDaos;
import app.media3.AppPrefs;
import app.ui.binding.ScanVideoActivityBinding;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.bean.BucketBean;
import com.oblator.mp3musicplayer.bean.Video;
import com.oblator.mp3musicplayer.setting.ScanVideoActivity;
import com.oblator.mp3musicplayer.video.VideoHomeTest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.MediaFolder;

/** The video scan lists the video folders and syncs the videos of the chosen ones into Room. */
@RunWith(RobolectricTestRunner.class)
public class ScanVideoTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void scanSyncsTheChosenFolders() throws Exception {
        RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        File movies = device.newFolder("Movies");
        // 12 s at 320x240, checked below as 12000 ms with this path.
        File clip = MediaFolder.mp4(new File(movies, "Clip.mp4"), 12, 320, 240);
        MediaFolder.mp4(new File(movies, "Party.mp4"), 30, 640, 480);
        MediaFolder.mp4(new File(device.newFolder("Camera"), "Trip.mp4"), 20, 320, 240);
        MediaFolder.serve(device.getRoot());
        AppStart.run(2, null);

        ScanVideoActivity scan = Robolectric.buildActivity(ScanVideoActivity.class).setup().get();
        ScanVideoActivityBinding binding = (ScanVideoActivityBinding) scan.getBinding();
        // Waits until the folder adapter has both folders, idling 100 ms at a time for up to 100
        // rounds.
        for (int i = 0; i < 100 && scan.pathAdapter.getItemCount() < 2; i++) {
            VideoHomeTest.idle(100);
        }
        List<String> folders = new ArrayList<>();
        int camera = -1;
        // Camera's index is taken from the adapter's own order before sorting, because the later
        // click uses adapter positions.
        for (Object bucket : scan.pathAdapter.buckets) {
            folders.add(((BucketBean) bucket).getBucketName());
            // Every folder starts selected.
            assertTrue(((BucketBean) bucket).isSelect());
            if (((BucketBean) bucket).getBucketName().equals("Camera")) {
                camera = folders.size() - 1;
            }
        }
        // Sorted only for the comparison, since the adapter's order is not fixed here.
        Collections.sort(folders);
        assertEquals(List.of("Camera", "Movies"), folders);

        // The user leaves Camera out.
        RecyclerView list = binding.pathList;
        // The list must be measured and laid out, or findViewHolderForAdapterPosition finds no
        // holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Tapping a selected folder's row clears it, so not all folders remain selected.
        list.findViewHolderForAdapterPosition(camera).itemView.performClick();
        assertTrue(!scan.pathAdapter.isAllSelected());

        binding.actionButton.performClick();
        String ok = scan.getString(android.R.string.ok);
        // Waits for the scan to finish, shown by the button text turning to OK.
        for (int i = 0; i < 100 && !ok.contentEquals(binding.actionButton.getText()); i++) {
            VideoHomeTest.idle(200);
        }
        assertEquals(ok, binding.actionButton.getText().toString());
        List<String> found = new ArrayList<>();
        for (Object video : scan.items) {
            found.add(((Video) video).getTitle());
        }
        Collections.sort(found);
        // Only the Movies folder's two videos are found: Trip in Camera is skipped.
        assertEquals(List.of("Clip", "Party"), found);

        Video saved = MediaDaos.findVideoByTitle("Clip");
        assertNotNull(saved);
        // The 12 s clip is stored in milliseconds.
        assertEquals(12_000, saved.getDuration());
        assertEquals(clip.getAbsolutePath(), saved.getPath());
        assertNotNull(MediaDaos.findVideoByTitle("Party"));
        // Leaving Camera out also keeps Trip out of the database.
        assertNull(MediaDaos.findVideoByTitle("Trip"));

        // After the scan, the OK button closes the screen.
        binding.actionButton.performClick();
        assertTrue(scan.isFinishing());
    }
}
