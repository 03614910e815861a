/*
 * Player listener for MusicPlayerService. It keeps widgets, the shared playing flag, EventBus
 * subscribers and the periodic update task in step with playback, and refreshes the song state
 * after every item change.
 */
package app.playback;

import android.os.Handler;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import events.PlayStateEvent;

import com.oblator.mp3musicplayer.player.MusicPlayerService;

import kotlinx.coroutines.Dispatchers;


public final class PlayerEventListener implements Player.Listener {
    public final MusicPlayerService service;

    public PlayerEventListener(MusicPlayerService mediaPlayerService) {
        this.service = mediaPlayerService;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        MusicPlayerService.refreshAppWidgets(this.service);
        // QueueClickListener reads this flag to choose between player.pause() and player.play().
        MusicPlayerService.isServiceActive = isPlaying;
        org.greenrobot.eventbus.EventBus.getDefault().post(new PlayStateEvent(isPlaying));
        Runnable updateRunnable = service.getUpdateRunnable();
        Handler handler = service.getHandler();
        // Scheduling only while playing, and removing the callback on pause, keeps the update task
        // from running while nothing plays.
        if (isPlaying) {
            handler.postDelayed(updateRunnable, service.getUpdateDelay());
        } else {
            handler.removeCallbacks(updateRunnable);
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int reason) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The song-state work runs as a coroutine in a new main-dispatcher scope after this
        // callback returns; every transition reason is handled the same way.
        helpers.CoroutineHelpers.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, new ServiceStartCoroutine(this.service, null), 3);
    }
}
