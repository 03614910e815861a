/*
 * Dispatches each tap to one action chosen by the fixed which value. Cases 0 and 1 act on the
 * activity through its sheet and its back dispatcher. The other cases drive the player that the
 * activity returns.
 */
package playback;

import android.view.View;
import android.widget.ImageButton;

import androidx.media3.exoplayer.ExoPlayer;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity;

/**
 * Buttons of the video player: 0 opens the video list sheet, 1 goes back, 2 toggles mute,
 * 3 previous video, 4 next video.
 */
public final class ClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    public final int which;

    public ClickListener(VideoPlayerActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        ExoPlayer player = activity.getPlayer();
        // Any which value other than 0 to 3 falls through to default and skips to the next media
        // item.
        switch (which) {
            case 0:
                activity.playlistAdapter.show(activity.getSupportFragmentManager(), "video queue");
                return;
            case 1:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2: {
                // Mutes whenever any sound is audible, so a volume of 0.5 also mutes. Unmuting
                // always sets 1f, so an earlier level below 1 is not restored.
                boolean mute = player.getVolume() > 0f;
                player.setVolume(mute ? 0f : 1f);
                ((ImageButton) view).setImageResource(mute ? R.drawable.volume_off : R.drawable.volume_on);
                return;
            }
            case 3:
                player.seekToPreviousMediaItem();
                return;
            default:
                player.seekToNextMediaItem();
        }
    }
}
