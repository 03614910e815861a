package navigation;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import androidx.activity.OnBackPressedCallback;
import app.video.playback.SetPlayDurationByIdKt;

import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity;

/**
 * kind 3: back in the video player: leaves full screen (landscape) first, and closes the player
 * from portrait, saving the video's position.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final int kind;
    public final VideoPlayerActivity activity;

    public BackPressedHandler(int kind, VideoPlayerActivity activity) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // The video's position is saved, so that playing it again resumes there.
            helpers.CoroutineHelpers.launch(helpers.LifecycleScopes.lifecycleScope(activity),
                    (scope, continuation) -> SetPlayDurationByIdKt.setPlayDurationById(activity, (kotlin.coroutines.Continuation) continuation));
            activity.finish();
        }
    }
}
