package app.playback;

import a2.o0_2;

import android.os.Bundle;

import app.event.PlayerClosedEvent;

import app.util.a1_2;

import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.player.MusicPlayerService;

import coroutines.job.h0_2;

import ib.r0_2;

import java.util.HashSet;

import t1.y0_2;

import app.media.tasks.c2_2;
import app.media.tasks.d2_2;
import app.media.tasks.f2_2;
import app.media.tasks.h2_2;
import app.media.tasks.m4;
import app.media.tasks.n4_2;

public final class MediaSessionCallback implements c2_2 {
    public final MusicPlayerService service;

    public MediaSessionCallback(MusicPlayerService mps) {
        this.service = mps;
    }

    @Override
    public final lb.s_2 a(h2_2 session, f2_2 controller, m4 customCommand, Bundle args) {
        a1_2.j(session, "session");
        a1_2.j(controller, "controller");
        a1_2.j(customCommand, "customCommand");
        a1_2.j(args, "args");
        String action = customCommand.q;
        if (a1_2.c(action, "UNLIKE")) {
            // The button layout switches to like plus close, so the next tap offers the opposite
            // command. This happens even when no playlist is current.
            session.g(r0_2.z(service.likeAction, service.closeAction));
            Playlist playlist = this.service.currentPlaylist;
            // The unlike coroutine starts only when the service has a current playlist. LIKE has
            // no such check.
            if (playlist != null) {
                jg.d_2 dispatcher = h0_2.a;
                d7.l_2.u(a1_2.b(ig.p_2.a), null, new UnlikeSongCoroutine(playlist, this.service, null), 3);
            }
        } else if (a1_2.c(action, "LIKE")) {
            session.g(r0_2.z(service.unlikeAction, service.closeAction));
            jg.d_2 dispatcher = h0_2.a;
            d7.l_2.u(a1_2.b(ig.p_2.a), null, new LikeSongCoroutine(this.service, null), 3);
        } else if (a1_2.c(action, "CLOSE")) {
            // Shutdown order: player, then session, then the service itself, then the closed
            // event, then the widgets refresh.
            o0_2 player = service.player;
            if (player != null) {
                player.i1();
            }
            session.f();
            service.stopSelf();
            pg.d_2.b().e(new PlayerClosedEvent());
            MusicPlayerService.updateAppWidgets(service);
        }
        return c2_2.super.a(session, controller, customCommand, args);
    }

    @Override
    public final d2_2 b(h2_2 session, f2_2 controller) {
        a1_2.j(session, "session");
        a1_2.j(controller, "controller");
        n4_2 commands = d2_2.e;
        HashSet hashSet = new HashSet(commands.i);
        Bundle emptyExtras = Bundle.EMPTY;
        hashSet.add(new m4("CLOSE", emptyExtras));
        hashSet.add(new m4("UNLIKE", emptyExtras));
        hashSet.add(new m4("LIKE", emptyExtras));
        n4_2 availableSessionCommands = new n4_2(hashSet);
        y0_2 presetPlayerCommands = d2_2.f;
        return new d2_2(availableSessionCommands, presetPlayerCommands, null, null);
    }
}
