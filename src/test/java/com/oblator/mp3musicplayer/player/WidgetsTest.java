/*
 * Adds one big, one middle and one small widget to Robolectric's widget manager while A plays. It
 * then presses buttons on different widgets and checks the player and every widget. A widget click
 * sends a PendingIntent that starts the player service, and Playing.deliverServiceIntents passes
 * those intents to the service's onStartCommand and ticks, so each press must be followed by it
 * before anything is asserted. The text and icon helpers read the views Robolectric inflated for a
 * widget id.
 */
package com.oblator.mp3musicplayer.player;

import static com.oblator.mp3musicplayer.player.Playing.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Player;

import app.media.data.MediaDaos;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.widgets.AppWidgetBig;
import com.oblator.mp3musicplayer.widgets.AppWidgetMiddle;
import com.oblator.mp3musicplayer.widgets.AppWidgetSmall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import testsupport.AudioOutput;
import testsupport.WidgetBroadcasts;

/** The three home-screen widgets show the current song and control its playback. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AudioOutput.class, WidgetBroadcasts.class})
public class WidgetsTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    // Reads the text of one view in the widget's current layout.
    static String text(ShadowAppWidgetManager widgets, int id, int view) {
        return ((TextView) widgets.getViewFor(id).findViewById(view)).getText().toString();
    }

    static int icon(ShadowAppWidgetManager widgets, int id, int view) {
        // The drawable's shadow reports the resource id it was created from, so icons are compared
        // as resource ids.
        return shadowOf(((ImageView) widgets.getViewFor(id).findViewById(view)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theWidgetsShowTheSongAndControlIt() throws Exception {
        PlayerActivity screen = Playing.play(device.getRoot(), "A", "A", 60, "B", 61);
        Player player = screen.stateHolder.player;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // createWidget binds a provider class to a layout and returns the new widget's id; the
        // tick after the three calls lets the first updates land.
        int big = widgets.createWidget(AppWidgetBig.class, R.layout.app_widget_big);
        int middle = widgets.createWidget(AppWidgetMiddle.class, R.layout.widget_middle);
        int small = widgets.createWidget(AppWidgetSmall.class, R.layout.app_widget_small);
        tick(500);
        for (int id : new int[] {big, middle, small}) {
            assertEquals("A", text(widgets, id, R.id.wg_song_name));
            // A WAV file has no cover of its own: each widget shows the placeholder.
            assertEquals(R.drawable.ic_songs, icon(widgets, id, R.id.wg_cover));
        }

        // Next is pressed on the big widget only, yet the loop below expects all three to show B.
        widgets.getViewFor(big).findViewById(R.id.wg_play_next).performClick();
        Playing.deliverServiceIntents();
        assertEquals("B", player.getMediaMetadata().title.toString());
        for (int id : new int[] {big, middle, small}) {
            assertEquals("B", text(widgets, id, R.id.wg_song_name));
        }

        // Pause is pressed on the small widget but checked on the big widget's icon, so the change
        // must reach every widget.
        widgets.getViewFor(small).findViewById(R.id.wg_play_pause).performClick();
        Playing.deliverServiceIntents();
        assertFalse(player.isPlaying());
        // A paused player shows the play icon.
        assertEquals(R.drawable.ic_player_action_play, icon(widgets, big, R.id.iv_play_pause));

        // With two songs, previous from B goes back to A.
        widgets.getViewFor(middle).findViewById(R.id.wg_play_previous).performClick();
        Playing.deliverServiceIntents();
        assertEquals("A", player.getMediaMetadata().title.toString());
        assertEquals("A", text(widgets, big, R.id.wg_song_name));

        widgets.getViewFor(middle).findViewById(R.id.wg_play_pause).performClick();
        Playing.deliverServiceIntents();
        assertTrue(player.isPlaying());
        // Playing again switches the icon back to pause.
        assertEquals(R.drawable.ic_player_action_pause, icon(widgets, big, R.id.iv_play_pause));

        // The heart likes the current song and then shows it liked.
        assertEquals(R.drawable.ic_unlike, icon(widgets, big, R.id.iv_favorite));
        widgets.getViewFor(big).findViewById(R.id.wg_like).performClick();
        Playing.deliverServiceIntents();
        // The liked song shows up as the first song of playlist 4.
        assertEquals("A", MediaDaos.getPlaylistWithSong(4).getSongs().get(0).getDisplayName());
        assertEquals(R.drawable.ic_like, icon(widgets, big, R.id.iv_favorite));
    }
}
