package app.click;

import android.view.View;

import com.oblator.mp3musicplayer.player.MusicPlayerService;

import events.PauseEvent;
import events.PlayEvent;
import org.greenrobot.eventbus.EventBus;

public final class PlayerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        // Asks the player service to pause while it plays, and to play otherwise.
        if (MusicPlayerService.isServiceActive) {
            EventBus.getDefault().post(new PauseEvent());
        }
        else {
            EventBus.getDefault().post(new PlayEvent());
        }
    }
}
