/*
 * Dispatches clicks on the search screen's controls by action code. Code 0 closes the screen, 1
 * opens the player screen, 2 toggles playback and any other code opens the queue screen. The
 * toggle works on the player of the activity's media controller manager, which must be set before
 * the first click on that control.
 */
package app.ui.media;

import android.view.View;

import app.playback.MediaControllerManager;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.player.PlayerActivity;
import com.oblator.mp3musicplayer.player.QueueActivity;
import com.oblator.mp3musicplayer.search.SearchActivity;

import androidx.media3.common.Player;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        SearchActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = SearchActivity.DEFAULT_POSITION;
                CoreUtils.checkParameterIsNotNull(activity, "");
                activity.finish();
                return;
            case 1:
                i = SearchActivity.DEFAULT_POSITION;
                CoreUtils.checkParameterIsNotNull(activity, "");
                PlayerActivity.companion.start(activity);
                return;
            case 2:
                i = SearchActivity.DEFAULT_POSITION;
                CoreUtils.checkParameterIsNotNull(activity, "");
                MediaControllerManager manager = activity.mediaControllerManager;
                // An unset manager goes to throwUninitializedProperty. The throw null that follows
                // raises a NullPointerException if that helper returns, so the code never goes on
                // with a null manager.
                if (manager == null) {
                    CoreUtils.throwUninitializedProperty("mediaControllerManager");
                    throw null;
                }
                Player player = manager.player;
                // A missing player counts as not playing, so it takes the play branch, which then
                // finds no player and returns without doing anything. Only a player that reports
                // isPlaying reaches pause.
                if (player == null || !player.isPlaying()) {
                    // The manager and player are read again from the activity rather than reused,
                    // and each read has its own null check.
                    manager = activity.mediaControllerManager;
                    if (manager == null) {
                        CoreUtils.throwUninitializedProperty("mediaControllerManager");
                        throw null;
                    }
                    player = manager.player;
                    if (player == null) {
                        return;
                    }
                    player.play();
                    return;
                } else {
                    manager = activity.mediaControllerManager;
                    if (manager == null) {
                        CoreUtils.throwUninitializedProperty("mediaControllerManager");
                        throw null;
                    }
                    player = manager.player;
                    if (player == null) {
                        return;
                    }
                    player.pause();
                    return;
                }
            default:
                i = SearchActivity.DEFAULT_POSITION;
                CoreUtils.checkParameterIsNotNull(activity, "");
                QueueActivity.companion.start(activity);
                return;
        }
    }
}
