/*
 * Suspend body that unlikes the currently playing song in a playlist captured at construction,
 * through FavouriteStore, then posts a LikeChangedEvent on the default EventBus. invoke builds a
 * fresh instance through create and runs its body at once; the body makes no suspending call, so
 * it finishes in one invokeSuspend pass.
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
 * The notification's UNLIKE button: unlikes the current song in the favourite playlist (on the IO
 * dispatcher) and posts LikeChangedEvent so the service refreshes the like state.
 */
public final class UnlikeSongCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured when the coroutine is built, unlike LikeSongCoroutine, which reads the playlist
     * from the service when it runs.
     */
    public final Playlist playlist;
    public final MusicPlayerService service;

    public UnlikeSongCoroutine(Playlist playlist, MusicPlayerService service, Continuation continuation) {
        super(2, continuation);
        this.playlist = playlist;
        this.service = service;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UnlikeSongCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same playlist and service, so each run acts on the values captured at
        // launch.
        return new UnlikeSongCoroutine(this.playlist, this.service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Playlist favourite = playlist;
        Song song = CurrentSongHolder.currentSong();
        // With a null playlist or no current song nothing is changed and no event is posted.
        if (favourite != null && song != null) {
            FavouriteStore.unlike(service, favourite, song.getSongDbId());
            EventBus.getDefault().post(new LikeChangedEvent());
        }
        return Unit.INSTANCE;
    }
}
