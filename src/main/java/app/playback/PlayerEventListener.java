package app.playback;

import android.os.Handler;

import app.event.PlayStateEvent;

import com.oblator.mp3musicplayer.player.MusicPlayerService;

import coroutines.job.h0_2;

import t1.m0_2;

public final class PlayerEventListener implements t1.a1_2 {
    public final MusicPlayerService service;

    public PlayerEventListener(MusicPlayerService mediaPlayerService) {
        this.service = mediaPlayerService;
    }

    @Override
    public final void X(boolean isPlaying) {
        MusicPlayerService.updateAppWidgets(this.service);
        // QueueClickListener reads this flag to choose between player.x() and player.L().
        MusicPlayerService.isServiceActive = isPlaying;
        pg.d_2.b().e(new PlayStateEvent(isPlaying));
        com.facebook.internal.t_2 updateRunnable = service.updateRunnable;
        Handler handler = service.handler;
        // The periodic update runs only while playing. It is removed on pause so nothing repeats
        // in the background.
        if (isPlaying) {
            handler.postDelayed(updateRunnable, service.updateDelay);
        } else {
            handler.removeCallbacks(updateRunnable);
        }
    }

    @Override
    public final void q(int reason, m0_2 item) {
        jg.d_2 dispatcher = h0_2.a;
        // Runs on every media item transition to resync the current song, the like status and the
        // listeners.
        d7.l_2.u(cc.a1_2.b(ig.p_2.a), null, new ServiceStartCoroutine(this.service, null), 3);
    }
}
