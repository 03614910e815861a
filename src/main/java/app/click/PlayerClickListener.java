package app.click;

import android.view.View;

import com.oblator.mp3musicplayer.player.MusicPlayerService;

import events.RunningServiceEvent;
import events.StoppedServiceEvent;
import pg.d_2;

public final class PlayerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        // Posts a running or stopped event depending on whether the player service is active.
        if (MusicPlayerService.isServiceActive) {
            d_2.b().e(new RunningServiceEvent());
        }
        else {
            d_2.b().e(new StoppedServiceEvent());
        }
    }
}
