/*
 * Coroutine body, launched on each media item transition, that syncs the shared current song with
 * the player and spreads the change to the service, subscribers and play history. invoke builds a
 * fresh instance through create and runs invokeSuspend, which finishes in one step because it
 * never suspends.
 */
package app.playback;

import events.SongChangedEvent;
import helpers.CurrentSongHolder;

import com.oblator.mp3musicplayer.player.MusicPlayerService;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.Executor;

public final class ServiceStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MusicPlayerService service;

    public ServiceStartCoroutine(MusicPlayerService mps, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = mps;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServiceStartCoroutine serviceStartCoroutine = (ServiceStartCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        serviceStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ServiceStartCoroutine(this.service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in on resumption before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // The player's item index is used as the queue index, so the service's media items must be
        // in CurrentSongHolder.queue order.
        CurrentSongHolder.setCurrentIndex(this.service.getPlayer().getCurrentMediaItemIndex());
        // The service's song is set only after the shared index has been updated.
        service.setCurrentSong(CurrentSongHolder.currentSong());
        org.greenrobot.eventbus.EventBus.getDefault().post(new SongChangedEvent());
        // The like status is refreshed for the song that has just become current.
        service.refreshLikeStatus();
        Executor executor = service.getExecutor();
        // Counts the play and stamps its time for the most / recently played lists.
        executor.execute(new playback.PlayHistoryUpdate(service, CurrentSongHolder.currentSong()));
        return kotlin.Unit.INSTANCE;
    }
}
