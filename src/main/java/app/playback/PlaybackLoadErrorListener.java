/*
 * ExoPlayer analytics listener that skips to the next item when a load error is reported near the
 * end of the current one.
 */
package app.playback;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import kotlin.jvm.internal.Intrinsics;

import com.oblator.mp3musicplayer.player.MusicPlayerService;

import java.io.IOException;

public final class PlaybackLoadErrorListener implements AnalyticsListener {
    public final MusicPlayerService service;

    public PlaybackLoadErrorListener(MusicPlayerService mediaPlayerService) {
        this.service = mediaPlayerService;
    }

    @Override
    public final void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        Intrinsics.checkNotNullParameter(loadEventInfo, "loadEventInfo");
        Intrinsics.checkNotNullParameter(mediaLoadData, "mediaLoadData");
        Intrinsics.checkNotNullParameter(error, "error");
        // Only react when the reported time lies within two seconds of the media's duration
        if (this.service.getPlayer().getDuration() > 0 && Math.abs(this.service.getPlayer().getDuration() - eventTime.currentPlaybackPositionMs) < 2000) {
            // With a duration of 180000 ms, an error at 178500 ms (1500 ms from the end) skips
            // ahead, while one at 170000 ms does not. A non-positive duration, such as an unknown
            // one, never skips.
            this.service.getPlayer().seekToNext();
            // prepare after the skip lets a player left idle by the error load the next item, and
            // play resumes it.
            this.service.getPlayer().prepare();
            this.service.getPlayer().play();
        }
    }
}
