/*
 * Holds the steps the video tests share, and a test of the video home list. openVideoHome writes
 * MP4 files, serves the folder through MediaFolder, starts the app and runs a video load, waiting
 * until the Video table holds the last title. It then opens VideoActivity from the main toolbar
 * and waits for its adapter to hold every video. idle advances the main looper and also sleeps, so
 * work on other threads gets real time between polls. titles turns a list of Video objects into
 * sorted titles for comparisons that ignore order.
 */
package com.oblator.mp3musicplayer.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.media.data.MediaDaos;
import app.media3.AppPrefs;
import app.playback.VideoLibraryProvider;
import app.sync.MusicViewModel;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Video;

import java.io.File;
import java.time.Duration;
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

/** The video home lists the synced videos, and the ones played in its recent row. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /**
     * Robolectric's main looper runs on virtual time, so idleFor only advances posted and delayed
     * work. The 50 ms sleep lets background threads, which run in real time, make progress.
     */
    public static void idle(int millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(50);
    }

    /**
     * Starts the app on a device holding the given videos under Movies, runs the start's video sync
     * and opens the video home from the main screen's toolbar.
     */
    public static VideoActivity openVideoHome(File device, String... titles) throws Exception {
        RuntimeEnvironment.getApplication();
        // The same flag Settings.main sets is set false here before AppStart.run.
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        for (int i = 0; i < titles.length; i++) {
            // The second argument is 10 + i, so Clip, Party and Trip get 10, 11 and 12. The
            // longest-first test expects Trip, Party, Clip, the reverse of that.
            MediaFolder.mp4(new File(device, "Movies/" + titles[i] + ".mp4"), 10 + i, 320, 240);
        }
        MediaFolder.serve(device);
        List<Activity> screens = AppStart.run(2, null);
        // The last screen returned by AppStart.run is taken as the main screen.
        Activity main = screens.get(screens.size() - 1);
        new MusicViewModel(new VideoLibraryProvider(main, 1)).launchLoad(main);
        // Only the last title is polled for, for up to 100 rounds of idle(50). If the load never
        // finishes, the loop ends and the later list checks fail.
        for (int i = 0; i < 100 && MediaDaos.findVideoByTitle(titles[titles.length - 1]) == null; i++) {
            idle(50);
        }
        Toolbar toolbar = main.findViewById(R.id.main_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.video, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        VideoActivity home = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // Waits until the home's adapter holds as many videos as were written.
        for (int i = 0; i < 100 && home.videoAdapter.getVideos().size() < titles.length; i++) {
            idle(100);
        }
        return home;
    }

    static List<String> titles(List<?> videos) {
        List<String> titles = new ArrayList<>();
        for (Object video : videos) {
            titles.add(((Video) video).getTitle());
        }
        // Sorting makes the result independent of list order, so callers compare against
        // alphabetical lists such as Clip, Trip.
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void videoHomeListsTheVideos() throws Exception {
        // The list's order chosen in its sort sheet: longest first.
        RuntimeEnvironment.getApplication();
        // Set before openVideoHome, so the home reads this order when it first builds its list.
        AppPrefs.prefs.edit().putInt("BASE_KEY18", 20).commit();
        VideoActivity home = openVideoHome(device.getRoot(), "Clip", "Party", "Trip");
        app.ui.binding.VideoActivityBinding binding = (app.ui.binding.VideoActivityBinding) home.getBinding();

        List<String> shown = new ArrayList<>();
        for (Video video : home.videoAdapter.getVideos()) {
            shown.add(video.getTitle());
        }
        assertEquals(List.of("Trip", "Party", "Clip"), shown);
        assertEquals(3, home.headerAdapter.items.size());
        assertEquals(View.VISIBLE, binding.rvVideo.getVisibility());
        assertEquals(View.GONE, binding.clEmpty.getVisibility());
        // Nothing has been played yet, so the recent row's adapter is empty.
        assertEquals(0, home.songAdapter.items.size());
        // The header ("3 Videos") lies below the toolbar.
        AppStart.layOut(home);
        int[] header = new int[2];
        binding.rvVideo.findViewById(R.id.tv_song_count).getLocationInWindow(header);
        // getLocationInWindow gives window coordinates, so the count text's y must not be above
        // the toolbar's bottom edge. layOut is called first so these positions are real.
        assertTrue(header[1] >= binding.toolbar.getBottom());

        // A played video shows in the recent row.
        Video party = MediaDaos.findVideoByTitle("Party");
        party.setPlayCount(1);
        party.setLastPlayTime(System.currentTimeMillis());
        // Saving Party as played through MediaDaos is all the test does; the home's recent row is
        // then polled until it picks the change up.
        MediaDaos.updateVideo(party);
        for (int i = 0; i < 100 && home.songAdapter.items.size() < 1; i++) {
            idle(100);
        }
        assertEquals(List.of("Party"), titles(home.songAdapter.items));
    }
}
