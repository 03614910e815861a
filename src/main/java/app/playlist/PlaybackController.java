package app.playlist;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.ui.actions.ThemedActivity;

import events.PlaylistChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Static helpers shared by the play buttons: posting that the play queue changed (the player
 * service rebuilds its items from CurrentSongHolder and starts playing when isPlay is true), and
 * small string joins.
 */
public final class PlaybackController {
    private PlaybackController() {
    }

    /** Posts a PlaylistChangedEvent on the given bus. */
    public static void notifyQueueChanged(boolean isPlay, EventBus bus) {
        bus.post(new PlaylistChangedEvent(isPlay));
    }

    public static void play(boolean isPlay, EventBus bus) {
        notifyQueueChanged(isPlay, bus);
    }

    public static void startPlayback(boolean isPlay, EventBus bus) {
        notifyQueueChanged(isPlay, bus);
    }

    public static void refreshQueue(boolean isPlay, EventBus bus) {
        notifyQueueChanged(isPlay, bus);
    }

    public static void setPlaybackEnabled(boolean isPlay, EventBus bus) {
        notifyQueueChanged(isPlay, bus);
    }

    /** first + separator + second, as string concatenation writes nulls. */
    public static String joinParts(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String concatParts(String first, String separator, String second) {
        return joinParts(first, separator, second);
    }

    public static String joinTitle(String first, String separator, String second) {
        return joinParts(first, separator, second);
    }

    public static String joinWithSeparator(String first, String separator, String second) {
        return joinParts(first, separator, second);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String append(String first, String second) {
        return first + second;
    }

    /** Shows or hides the toolbar's menu item and hands back the activity's binding. */
    public static ViewBinding setMenuItemVisible(Toolbar toolbar, int itemId, boolean visible, ThemedActivity activity) {
        MenuItem item = toolbar.getMenu().findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
        return activity.getBinding();
    }
}
