/*
 * Main-screen click listener whose index, fixed at construction, picks the target. Index 0 opens
 * the player screen and any other index starts the queue screen, each through a companion helper
 * given the main activity.
 */
package app.click;

import android.view.View;

import com.oblator.mp3musicplayer.MainActivity;
import com.oblator.mp3musicplayer.player.PlayerActivity;
import com.oblator.mp3musicplayer.player.QueueActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity mainActivity;

    public MainClickListener(final MainActivity mainActivity, final int index) {
        this.index = index;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 0: {
                PlayerActivity.companion.open(this.mainActivity);
                break;
            }
            default: {
                QueueActivity.companion.start(this.mainActivity);
                break;
            }
        }
    }
}
