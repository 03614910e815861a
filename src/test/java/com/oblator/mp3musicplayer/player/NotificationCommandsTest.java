/*
 * Checks the media notification's custom buttons. buttons reads the custom action names from the
 * MediaController's custom layout. tap finds the action with a matching title in the first posted
 * notification, sends its PendingIntent and delivers the resulting service intents through
 * Playing. The test likes and unlikes the playing song, checking the favourites and the swap
 * between LIKE and UNLIKE. It then pauses and closes, expecting the controller to be disconnected
 * and the service stopped by itself.
 */
package com.oblator.mp3musicplayer.player;

import static com.oblator.mp3musicplayer.player.Playing.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaController;

import app.dialog.LikeSongTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AudioOutput;

/** The media notification's like, unlike and close buttons act on the playing song and the service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class NotificationCommandsTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    static List<String> buttons(MediaController controller) {
        List<String> actions = new ArrayList<>();
        // The layout's order is kept, so the assertions check both which buttons exist and their
        // order.
        for (CommandButton button : controller.getCustomLayout()) {
            actions.add(button.sessionCommand.customAction);
        }
        return actions;
    }

    /** Taps the button of the player's media notification that has the given title. */
    static void tap(String title) throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification is searched, so the player's notification has to be the
        // first one posted.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        for (Notification.Action action : notification.actions) {
            if (action.title.toString().equals(title)) {
                // deliverServiceIntents runs right after the send, so the service has handled the
                // command by the time tap returns.
                action.actionIntent.send();
                Playing.deliverServiceIntents();
                return;
            }
        }
        throw new AssertionError("no " + title + " button in the notification");
    }

    @Test
    public void likeUnlikeAndCloseActOnTheSongAndTheService() throws Exception {
        PlayerActivity screen = Playing.play(device.getRoot(), "A", "A", 60, "B", 61);
        MediaController controller = (MediaController) screen.stateHolder.player;
        // With A playing and not yet a favourite, the layout offers LIKE, then CLOSE.
        assertEquals(List.of("LIKE", "CLOSE"), buttons(controller));

        tap("like");
        assertEquals(List.of("A"), LikeSongTest.favourites());
        assertEquals(List.of("UNLIKE", "CLOSE"), buttons(controller));
        assertTrue(MusicPlayerService.isNotificationShown);

        tap("unlike");
        assertEquals(List.of(), LikeSongTest.favourites());
        assertEquals(List.of("LIKE", "CLOSE"), buttons(controller));

        tap("Pause");
        assertFalse(controller.isPlaying());

        tap("close");
        assertFalse(controller.isConnected());
        assertTrue(shadowOf(Playing.service()).isStoppedBySelf());
    }
}
