package app.playback;

import app.util.a1_2;

import com.oblator.mp3musicplayer.player.MusicPlayerService;

import h2.y_2;

import java.io.IOException;

public final class PlaybackLoadErrorListener implements b2.c_2 {
    public final MusicPlayerService service;

    public PlaybackLoadErrorListener(MusicPlayerService mediaPlayerService) {
        this.service = mediaPlayerService;
    }

    @Override
    public final void p(b2.b_2 eventTime, h2.t_2 loadEventInfo, y_2 mediaLoadData, IOException error) {
        a1_2.j(eventTime, "eventTime");
        a1_2.j(loadEventInfo, "loadEventInfo");
        a1_2.j(mediaLoadData, "mediaLoadData");
        a1_2.j(error, "error");
        // Only react when the reported time lies within two seconds of the media's duration
        if (this.service.player.getDuration() > 0 && Math.abs(this.service.player.getDuration() - eventTime.i) < 2000) {
            this.service.player.w();
            this.service.player.c0();
            this.service.player.L();
        }
    }
}
