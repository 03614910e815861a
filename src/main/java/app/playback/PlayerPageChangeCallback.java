/*
 * Shows the lyrics help control on the player's first pager page and hides it on the second.
 */
package app.playback;

import androidx.viewpager2.widget.ViewPager2;

import com.oblator.mp3musicplayer.player.PlayerActivity;

public final class PlayerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PlayerActivity activity;

    public PlayerPageChangeCallback(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        // Any other page index leaves the visibility as it was.
        if (i == 0) {
            activity.setLyricsHelpVisible(true);
        } else if (i == 1) {
            activity.setLyricsHelpVisible(false);
        }
    }
}
