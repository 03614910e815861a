package com.oblator.mp3musicplayer.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.Player;

import com.oblator.mp3musicplayer.bean.Song;

import events.PlaylistChangedEvent;
import helpers.CurrentSongHolder;
import helpers.DispatcherProvider;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = testsupport.AudioOutput.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        android.app.Activity main = Playing.startApp();
        List<Song> songs = Playing.songs(3, 600);
        CurrentSongHolder.reset();
        CurrentSongHolder.queue.clear();
        CurrentSongHolder.queue.addAll(songs);
        CurrentSongHolder.setCurrentIndex(0);
        DispatcherProvider.getDefault().post(new PlaylistChangedEvent(true));
        PlayerActivity.companion.open(main);
        PlayerActivity screen = Playing.opened(PlayerActivity.class);
        Player player = screen.stateHolder.player;
        for (int i = 0; i < 8; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50); p("warm", player);}
        for (int i = 0; i < 6; i++) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle(); p("sleep only", player);}
        for (int i = 0; i < 6; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20); p("idle100+20", player);}
        for (int i = 0; i < 6; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(200); p("idle100+200", player);}
        for (int i = 0; i < 6; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); Thread.sleep(20); p("idle1000+20", player);}
    }

    static void p(String what, Player player) {
        System.out.println(what + " t=" + SystemClock.uptimeMillis() + " real=" + System.nanoTime() / 1000000 + " idx=" + player.getCurrentMediaItemIndex() + " pos=" + player.getCurrentPosition() + " playing=" + player.isPlaying());
    }
}
