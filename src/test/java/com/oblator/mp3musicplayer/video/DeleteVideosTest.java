/*
 * Exercises deleting videos from the select screen. VideoHomeTest.openVideoHome writes and syncs
 * the videos under a temporary Movies folder. Rows are checked by clicking them, and deletion goes
 * through the confirm dialog and a system delete request that MediaFolder answers as granted.
 * Results are checked on disk, in the Video table through MediaDaos, and in the lists of both the
 * select screen and the video home. Work runs off the main thread, so each stage polls with
 * VideoHomeTest.idle for at most 100 rounds and leaves any mismatch to the assertions that follow.
 */
package com.oblator.mp3musicplayer.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.RingtoneConfirmDialog;
import app.dialog.VideoMoreSheetTest;
import app.media.data.MediaDaos;
import app.ui.binding.DialogSimpleConfirmLayoutBinding;
import app.ui.binding.SelectVideoActivityBinding;
import app.ui.binding.VideoActivityBinding;
import app.ui.list.ConstraintHeaderHolder;
import app.ui.list.MediaItemHolder2;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.MediaFolder;

/** Videos selected on the select screen are deleted from the device and leave the lists. */
@RunWith(RobolectricTestRunner.class)
public class DeleteVideosTest {
    /**
     * The temporary folder is the root under which each test's Movies files are written and
     * served, and it is removed after each test.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /**
     * Measures the list at 1080 px wide and at most 4000 px tall, then lays it out so the
     * RecyclerView creates row views. Without this, getChildCount is 0 and the click loops do
     * nothing; rows below 4000 px get no view.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    @Test
    public void selectedVideosAreDeleted() throws Exception {
        VideoActivity home = VideoHomeTest.openVideoHome(device.getRoot(), "Clip", "Party", "Trip");
        RecyclerView homeList = ((VideoActivityBinding) home.getBinding()).rvVideo;
        layout(homeList);
        // Clicking the icon of each header row opens the select screen, and the started intent is
        // then taken from the application's shadow.
        for (int i = 0; i < homeList.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = homeList.getChildViewHolder(homeList.getChildAt(i));
            if (holder instanceof ConstraintHeaderHolder) {
                ((ConstraintHeaderHolder) holder).binding.iconImage.performClick();
            }
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectVideoActivity.class.getName(), intent.getComponent().getClassName());
        SelectVideoActivity select = Robolectric.buildActivity(SelectVideoActivity.class, intent).setup().get();
        SelectVideoActivityBinding binding = (SelectVideoActivityBinding) select.getBinding();
        // Waits, for up to 100 rounds of idle(100), until the select list holds all three videos.
        for (int i = 0; i < 100 && select.adapter.getVideos().size() < 3; i++) {
            VideoHomeTest.idle(100);
        }
        // With no rows checked, the delete button is hidden.
        assertEquals(View.GONE, binding.btnDelete.getVisibility());

        // The user checks Clip and Trip.
        layout(binding.rvSongs);
        for (int i = 0; i < binding.rvSongs.getChildCount(); i++) {
            MediaItemHolder2 row = (MediaItemHolder2) binding.rvSongs.getChildViewHolder(binding.rvSongs.getChildAt(i));
            // A row's text starts with the title followed by a dot, so the prefix "Clip." picks
            // Clip's row only.
            String title = row.binding.timeText.getText().toString();
            // A row of the select screen offers its check box, not its more button.
            assertEquals(View.VISIBLE, row.binding.checkImage.getVisibility());
            assertEquals(View.GONE, row.binding.moreImage.getVisibility());
            if (title.startsWith("Clip.") || title.startsWith("Trip.")) {
                row.binding.rootView.performClick();
            }
        }
        // titles sorts the names, so this check does not depend on selection order.
        assertEquals(List.of("Clip", "Trip"), VideoHomeTest.titles(select.adapter.getSelectedVideos()));
        assertEquals(View.VISIBLE, binding.btnDelete.getVisibility());

        // Delete, confirm, and allow the system's delete request.
        binding.btnDelete.performClick();
        // The confirm step is a RingtoneConfirmDialog fragment, found in the fragment manager by
        // VideoMoreSheetTest.shown.
        RingtoneConfirmDialog confirm = VideoMoreSheetTest.shown(select.getSupportFragmentManager(), RingtoneConfirmDialog.class);
        ((DialogSimpleConfirmLayoutBinding) confirm.getBinding()).confirmButton.performClick();
        // Answers the pending system delete request as granted. The files are then removed and the
        // lists shrink asynchronously, which the next loop waits for.
        MediaFolder.answerDeleteRequest(select, true);
        // Polls until only one video is left in the select list.
        for (int i = 0; i < 100 && select.adapter.getVideos().size() > 1; i++) {
            VideoHomeTest.idle(100);
        }

        assertFalse(new File(device.getRoot(), "Movies/Clip.mp4").exists());
        assertFalse(new File(device.getRoot(), "Movies/Trip.mp4").exists());
        assertTrue(new File(device.getRoot(), "Movies/Party.mp4").exists());
        assertEquals(List.of("Party"), VideoHomeTest.titles(select.adapter.getVideos()));
        assertNull(MediaDaos.findVideoByTitle("Clip"));
        assertNull(MediaDaos.findVideoByTitle("Trip"));
        assertNotNull(MediaDaos.findVideoByTitle("Party"));
        // The video home updates from the Video table on its own, so it is polled separately until
        // it also holds one video.
        for (int i = 0; i < 100 && home.videoAdapter.getVideos().size() > 1; i++) {
            VideoHomeTest.idle(100);
        }
        assertEquals(List.of("Party"), VideoHomeTest.titles(home.videoAdapter.getVideos()));
    }

    @Test
    public void deletingEveryVideoClosesTheSelectScreen() throws Exception {
        VideoHomeTest.openVideoHome(device.getRoot(), "Clip", "Trip");
        // Here the select screen is started directly with an explicit intent, not through the home
        // header.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectVideoActivity.class);
        SelectVideoActivity select = Robolectric.buildActivity(SelectVideoActivity.class, intent).setup().get();
        SelectVideoActivityBinding binding = (SelectVideoActivityBinding) select.getBinding();
        for (int i = 0; i < 100 && select.adapter.getVideos().size() < 2; i++) {
            VideoHomeTest.idle(100);
        }
        layout(binding.rvSongs);
        // Every laid-out row is clicked, which selects both videos.
        for (int i = 0; i < binding.rvSongs.getChildCount(); i++) {
            ((MediaItemHolder2) binding.rvSongs.getChildViewHolder(binding.rvSongs.getChildAt(i))).binding.rootView.performClick();
        }
        binding.btnDelete.performClick();
        RingtoneConfirmDialog confirm = VideoMoreSheetTest.shown(select.getSupportFragmentManager(), RingtoneConfirmDialog.class);
        ((DialogSimpleConfirmLayoutBinding) confirm.getBinding()).confirmButton.performClick();
        MediaFolder.answerDeleteRequest(select, true);
        // One round of idling follows before the finish check, since the emptied list is expected
        // to close the screen.
        VideoHomeTest.idle(100);

        assertTrue(select.isFinishing());
    }
}
