package app.playback;

import app.event.SongChangedEvent;
import app.queue.CurrentSongHolder;

import com.oblator.mp3musicplayer.player.MusicPlayerService;

import coroutines.job.y_2;

import java.util.concurrent.Executor;

public final class ServiceStartCoroutine extends pf.h_2 implements uf.p_2 {
    public final MusicPlayerService service;

    public ServiceStartCoroutine(MusicPlayerService mps, nf.f_2 continuation) {
        super(2, continuation);
        this.service = mps;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body at once with the
        // unit value.
        ServiceStartCoroutine serviceStartCoroutine = (ServiceStartCoroutine) f((y_2) obj, (nf.f_2) obj2);
        jf.k_2 unit = jf.k_2.a;
        serviceStartCoroutine.h(unit);
        return unit;
    }

    @Override
    public final nf.f_2 f(Object obj, nf.f_2 continuation) {
        return new ServiceStartCoroutine(this.service, continuation);
    }

    @Override
    public final Object h(Object obj) {
        d7.l_2.J(obj);
        // The holder's index must be synced with the player before currentSong is read, because
        // currentSong depends on it.
        CurrentSongHolder.setCurrentIndex(this.service.player.l0());
        service.currentSong = CurrentSongHolder.currentSong();
        // Posted only after the service's currentSong is updated, so subscribers see the new song.
        pg.d_2.b().e(new SongChangedEvent());
        service.refreshLikeStatus();
        Executor executor = service.executor;
        executor.execute(new com.facebook.appevents.c_2(17));
        return jf.k_2.a;
    }
}
