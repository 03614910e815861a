/*
 * Suspend body that likes the currently playing song in the service's current playlist through
 * FavouriteStore, then posts a LikeChangedEvent on the default EventBus. invoke builds a fresh
 * instance tied to the given continuation through create and runs its body at once; the body makes
 * no suspending call, so one invokeSuspend pass finishes it.
 */
package app.playback;

import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.player.MusicPlayerService;

import events.LikeChangedEvent;

import helpers.CurrentSongHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

import playback.FavouriteStore;

/**
 * The notification's LIKE button: likes the current song in the favourite playlist (on the IO
 * dispatcher) and posts LikeChangedEvent so the service refreshes the like state.
 */
public final class LikeSongCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicPlayerService service;

    public LikeSongCoroutine(MusicPlayerService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is ignored; only the completion continuation is passed on.
        return ((LikeSongCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LikeSongCoroutine(this.service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // The playlist is read from the service when the body runs, not when the coroutine is
        // built.
        Playlist favourite = service.getCurrentPlaylist();
        Song song = CurrentSongHolder.currentSong();
        // Without a current playlist or song nothing is changed and no event is posted.
        if (favourite != null && song != null) {
            FavouriteStore.like(service, favourite, song.getSongDbId());
            EventBus.getDefault().post(new LikeChangedEvent());
        }
        return Unit.INSTANCE;
    }
}
