/*
 * Opens the queue screen from the player screen over four silent songs and tries three actions in
 * turn: tapping a row, shuffling and clearing. The queue screen reads the same service player
 * through its stateHolder, so each action is checked on the player, on CurrentSongHolder and on
 * the screen's index label. The titles helper is also used by QueueEditsTest to compare a player's
 * items with an expected order.
 */
package com.oblator.mp3musicplayer.player;

import static com.oblator.mp3musicplayer.player.Playing.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.QueueActionsTest;

import com.oblator.mp3musicplayer.R;

import helpers.CurrentSongHolder;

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

/** The queue screen plays a tapped song, shuffles the queue from its top and clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class QueueScreenTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /** The titles of the player's items, in order. */
    static List<String> titles(Player player) {
        // String.valueOf turns an item without a title into the text "null" instead of failing.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < player.getMediaItemCount(); i++) {
            titles.add(String.valueOf(player.getMediaItemAt(i).mediaMetadata.title));
        }
        return titles;
    }

    @Test
    public void theQueueScreenPlaysShufflesAndClears() throws Exception {
        PlayerActivity playerScreen = Playing.play(device.getRoot(), "A", "A", 60, "B", 61, "C", 62, "D", 63);
        playerScreen.findViewById(R.id.queue).performClick();
        // opened skips started intents until it finds one for QueueActivity and builds that
        // screen; it fails if none was started.
        QueueActivity screen = Playing.opened(QueueActivity.class);
        tick(300);
        Player player = screen.stateHolder.player;
        RecyclerView rows = screen.findViewById(R.id.rv_queue);
        TextView index = screen.findViewById(R.id.tv_song_index);
        // The adapter has exactly one row per queued song.
        assertEquals(4, rows.getAdapter().getItemCount());
        // The label is one-based, so current index 0 reads "1/4".
        assertEquals((CurrentSongHolder.currentIndex + 1) + "/4", index.getText().toString());

        // A tapped row plays; the queue screen stays.
        int last = 3;
        // Rows are zero-based adapter positions, so position 3 is the fourth song and the label
        // becomes "4/4".
        rows.findViewHolderForAdapterPosition(last).itemView.performClick();
        tick(300);
        assertEquals(last, player.getCurrentMediaItemIndex());
        assertEquals(CurrentSongHolder.queue.get(last).getDisplayName(), player.getMediaMetadata().title.toString());
        assertTrue(player.isPlaying());
        assertEquals("4/4", index.getText().toString());
        // The tap started no activity, so the queue screen stays in front.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Shuffle: the player follows the new order and plays it from the top.
        screen.findViewById(R.id.iv_shuffle).performClick();
        tick(500);
        // The expected shuffled order comes from QueueActionsTest.queue().
        assertEquals(QueueActionsTest.queue(), titles(player));
        assertEquals(0, player.getCurrentMediaItemIndex());
        assertEquals(CurrentSongHolder.queue.get(0).getDisplayName(), player.getMediaMetadata().title.toString());
        assertTrue(player.isPlaying());

        // Delete asks first; confirmed, the queue is emptied and the player screens close.
        screen.findViewById(R.id.iv_delete).performClick();
        tick(100);
        // The confirmation is a dialog fragment, found by its tag on the queue screen's fragment
        // manager.
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("clear queue");
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();
        tick(100);
        assertTrue(CurrentSongHolder.queue.isEmpty());
        assertTrue(screen.isFinishing());
        // Clearing also finishes the player screen underneath, not only the queue screen.
        assertTrue(playerScreen.isFinishing());
    }
}
