/*
 * Listens to the video player's full-screen button and switches the activity's requested
 * orientation between sensor landscape and portrait.
 */
package fullscreen;

import android.content.pm.ActivityInfo;

import androidx.media3.ui.PlayerView;

import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity;

/** kind 28: the video player's full-screen button rotates to landscape and back. */
public final class FullscreenClickListener implements PlayerView.FullscreenButtonClickListener {
    public final int kind;
    public final VideoPlayerActivity activity;

    public FullscreenClickListener(int kind, VideoPlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFullscreenButtonClick(boolean isFullScreen) {
        // When PlayerView reports full screen, sensor landscape lets the video turn to either
        // landscape side with the device; leaving full screen locks the screen to portrait.
        activity.setRequestedOrientation(isFullScreen
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
