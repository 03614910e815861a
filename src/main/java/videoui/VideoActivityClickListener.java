package videoui;

import android.content.Intent;
import android.view.View;

import androidx.media3.common.Player;

import com.oblator.mp3musicplayer.player.MusicPlayerService;
import com.oblator.mp3musicplayer.player.PlayerActivity;
import com.oblator.mp3musicplayer.player.QueueActivity;
import com.oblator.mp3musicplayer.setting.ScanVideoActivity;
import com.oblator.mp3musicplayer.video.VideoActivity;

/**
 * Clicks of the video home screen: 0 the mini player bar opens the player, 1 toggles play/pause,
 * 2 opens the play queue, 3 "Scan" opens the video scan screen, any other value closes the screen.
 */
public final class VideoActivityClickListener implements View.OnClickListener {
    public final VideoActivity activity;
    public final int which;

    public VideoActivityClickListener(VideoActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 0:
                PlayerActivity.start(activity);
                return;
            case 1: {
                Player player = activity.loader != null ? activity.loader.player : null;
                if (player != null) {
                    // Same rule as the queue screen: the service flag decides pause or play.
                    if (MusicPlayerService.isServiceActive) {
                        player.pause();
                    } else {
                        player.play();
                    }
                }
                return;
            }
            case 2:
                QueueActivity.start(activity);
                return;
            case 3:
                activity.startActivity(new Intent(activity, ScanVideoActivity.class));
                return;
            default:
                activity.finish();
        }
    }
}
