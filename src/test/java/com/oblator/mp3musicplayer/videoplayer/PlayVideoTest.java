/*
 * Plays a video from the video home and checks the ExoPlayer queue, the saved play count and
 * resume position, and switching videos from the queue sheet. tapRow lays out a RecyclerView and
 * clicks the row whose text starts with a title and a dot, either the row itself or its more
 * button. shown finds a title in the home adapter's current list. The test polls with
 * VideoHomeTest.idle, since playback and database writes finish off the main thread.
 */
package com.oblator.mp3musicplayer.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import app.media.data.MediaDaos;
import app.ui.binding.VideoActivityBinding;
import app.ui.list.MediaItemHolder2;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Video;
import com.oblator.mp3musicplayer.video.VideoActivity;
import com.oblator.mp3musicplayer.video.VideoHomeTest;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A tapped video plays in the video player, over the whole list; its count and position are saved. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /** Taps the row of the video home's list that shows the given title. */
    public static void tapRow(VideoActivity home, String title, boolean more) {
        // Delegates with the home's main list, rvVideo.
        tapRow(((VideoActivityBinding) home.getBinding()).rvVideo, title, more);
    }

    /** Taps the row of a video list that shows the given title. */
    static void tapRow(RecyclerView list, String title, boolean more) {
        // Uses the same layout as DeleteVideosTest.layout, 1080 px wide and at most 4000 px tall,
        // so rows exist to search. A row beyond that height has no view and ends in the
        // AssertionError.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Only MediaItemHolder2 rows are considered, so header rows are skipped. The dot after
            // the title keeps "Party" from matching a longer title that starts the same way.
            if (holder instanceof MediaItemHolder2
                    && ((MediaItemHolder2) holder).binding.timeText.getText().toString().startsWith(title + ".")) {
                (more ? ((MediaItemHolder2) holder).binding.moreImage : ((MediaItemHolder2) holder).binding.rootView).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Reads the adapter's list, not the database, so it reflects what the home shows right now.
     */
    static Video shown(VideoActivity home, String title) {
        for (Video video : home.videoAdapter.getVideos()) {
            if (video.getTitle().equals(title)) {
                return video;
            }
        }
        throw new AssertionError("not shown: " + title);
    }

    @Test
    public void tappedVideoPlaysAndResumes() throws Exception {
        VideoActivity home = VideoHomeTest.openVideoHome(device.getRoot(), "Clip", "Party", "Trip");
        tapRow(home, "Party", false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity player = controller.get();
        ExoPlayer exo = player.getPlayer();
        // The whole list of three is queued, not only the tapped video, and it repeats as a whole.
        assertEquals(3, exo.getMediaItemCount());
        assertEquals(Player.REPEAT_MODE_ALL, exo.getRepeatMode());
        Uri playing = exo.getCurrentMediaItem().localConfiguration.uri;
        // The current item is Party's file, compared by absolute path.
        assertEquals(new File(device.getRoot(), "Movies/Party.mp4").getAbsolutePath(), playing.getPath());
        for (int i = 0; i < 100 && !exo.isPlaying(); i++) {
            VideoHomeTest.idle(100);
        }
        assertTrue(exo.isPlaying());
        // Polls for up to 200 rounds of idle(100) until playback passes 1000 ms, so the resume
        // position saved later is clearly above zero.
        for (int i = 0; i < 200 && exo.getCurrentPosition() <= 1000; i++) {
            VideoHomeTest.idle(100);
        }
        long position = exo.getCurrentPosition();
        assertTrue(position > 1000);
        // By the time playback runs, Party's play count in the Video table has already reached 1.
        assertEquals(1, MediaDaos.findVideoByTitle("Party").getPlayCount());

        // Back closes the player and keeps where the video was.
        player.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(player.isFinishing());
        Video party = MediaDaos.findVideoByTitle("Party");
        // The saved playDuration holds the resume point and is at least the position read before
        // back.
        assertTrue(party.getPlayDuration() >= position);
        // The player's lifecycle is run to its end before returning to the home list.
        controller.pause().stop().destroy();
        // Back on the video home, whose list follows the Video table.
        for (int i = 0; i < 100 && shown(home, "Party").getPlayDuration() == 0; i++) {
            VideoHomeTest.idle(100);
        }

        // Played again, it resumes there.
        tapRow(home, "Party", false);
        VideoPlayerActivity again = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The new player starts within 100 ms of the saved point. party was read right after back,
        // so its value is the bound.
        assertTrue(again.getPlayer().getCurrentPosition() >= party.getPlayDuration() - 100);

        // The queue button's sheet lists the queue, and a row plays its video.
        again.findViewById(R.id.iv_list).performClick();
        VideoHomeTest.idle(100);
        // playlistAdapter is used as a fragment here: requireView gives its view, in which
        // rv_video_queue lists the queue.
        RecyclerView queue = again.playlistAdapter.requireView().findViewById(R.id.rv_video_queue);
        tapRow(queue, "Trip", false);
        // All three queued videos have a laid-out row.
        assertEquals(3, queue.getChildCount());
        // Tapping Trip's row makes Trip's file the current item.
        assertEquals(new File(device.getRoot(), "Movies/Trip.mp4").getAbsolutePath(),
                again.getPlayer().getCurrentMediaItem().localConfiguration.uri.getPath());
    }
}
