/*
 * Mirrors the PlayerView controller's visibility onto the toolbar row of the activity's binding.
 * It passes the same View visibility constant straight through, so the bar hides and shows in step
 * with the controls.
 */
package playback;

import androidx.media3.ui.PlayerView;

import app.ui.binding.VideoPlayerBinding;

import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity;

/** Shows the video player's top bar together with the playback controls. */
public final class ControllerVisibilityListener implements PlayerView.ControllerVisibilityListener {
    public final VideoPlayerActivity activity;

    public ControllerVisibilityListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        ((VideoPlayerBinding) activity.getBinding()).llToolbar.setVisibility(visibility);
    }
}
