/*
 * Plays a song that already has three LRC lines, at 1, 3 and 5 seconds, and checks that the
 * selected line follows the player's position. Playback is started by opening the page, and
 * AudioOutput stands in for the sound output. Dragging the lyrics down enters scroll mode, and
 * tapping the time indicator seeks to the line under it. The page's own seek bar and play button
 * then drive the same player.
 */
package app.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.common.Player;

import app.ui.binding.FragmentLyricsBinding;

import com.oblator.mp3musicplayer.bean.Lyrics;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.view.lrcview.LrcView;

import lyricsserver.LyricsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AudioOutput;
import testsupport.TaggedLibrary;

/** The playing song's stored LRC lyrics follow playback; tapping the drag indicator seeks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class SyncedLyricsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void currentLineFollowsThePlayingSong() throws Exception {
        try (LyricsServer server = LyricsPage.lyricsServer(folder.newFolder("lyrics"))) {
            Activity main = LyricsPage.startApp();
            Song song = LyricsPage.song("Clock", "Hands", 30,
                    new Lyrics("LRC", "[00:01.00]one\n[00:03.00]two\n[00:05.00]three"));
            LyricsFragment page = LyricsPage.open(main, song, true);
            FragmentLyricsBinding views = LyricsPage.views(page);
            LrcView lrc = views.lrcView;
            // Waits for the three timed lines to load into the view.
            TaggedLibrary.until(() -> lrc.lines.size() == 3);
            assertEquals(View.VISIBLE, lrc.getVisibility());
            assertEquals("Clock", views.tvSongName.getText().toString());

            // The same controller the page uses, so the position seen here matches what the page
            // follows.
            Player player = page.mediaControllerManager.player;
            TaggedLibrary.until(() -> player.isPlaying() && lrc.selectedIndex == 1);
            // The screen's controller learns the position a moment after the service: once it
            // is past the second line's time, that line is still the current one.
            TaggedLibrary.until(() -> player.getCurrentPosition() >= 3000);
            assertEquals(1, lrc.selectedIndex);
            TaggedLibrary.until(() -> lrc.selectedIndex == 2);
            assertTrue(views.playSeekbar.getProgress() >= 5000);
            // 5000 ms is shown as minutes and seconds: "00:05".
            assertEquals("00:05", views.tvPlayTime.getText().toString());

            // Dragging the lyrics down to the first line and tapping the time indicator seeks there.
            float x = lrc.getWidth() / 2f;
            float y = lrc.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            // Every event shares the first downTime t, so the sequence forms one gesture.
            lrc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                // Ten moves, 20 ms apart and 40 px lower each time, add up to 400 px. Pulling down
                // scrolls back toward the earlier lines.
                lrc.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
            }
            lrc.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 400, 0));
            assertTrue(lrc.isScrollMode);
            // The indicator's bounds are read after the drag has put the view in scroll mode.
            float tapX = lrc.indicator.getBounds().exactCenterX();
            float tapY = lrc.indicator.getBounds().exactCenterY();
            t = SystemClock.uptimeMillis();
            lrc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, tapX, tapY, 0));
            lrc.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, tapX, tapY, 0));
            // Gives the seek time to reach the player and the view.
            TaggedLibrary.tick(400);
            assertEquals(0, lrc.selectedIndex);
            assertTrue(player.getCurrentPosition() < 3000);

            // The page's own transport: the seek bar seeks, the button pauses.
            views.playSeekbar.setProgress(3500);
            shadowOf(views.playSeekbar).getOnSeekBarChangeListener().onStopTrackingTouch(views.playSeekbar);
            TaggedLibrary.until(() -> lrc.selectedIndex == 1 && player.getCurrentPosition() >= 3500);
            views.lrcPlayPause.performClick();
            TaggedLibrary.until(() -> !player.isPlaying());
        }
    }
}
