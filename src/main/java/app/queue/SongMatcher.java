package app.queue;

import com.oblator.mp3musicplayer.bean.Song;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * kind 0: matches a queue song whose songId is one of [songs] (PlayQueueHelper removes those
 * before re-adding them, so a song is never queued twice).
 */
public final class SongMatcher implements Function1<Song, Boolean> {
    public final int kind;
    public final List<Song> songs;

    public SongMatcher(int kind, List<Song> songs) {
        this.kind = kind;
        this.songs = songs;
    }

    @Override
    public Boolean invoke(Song song) {
        for (Song other : songs) {
            if (other.getSongId() == song.getSongId()) {
                return true;
            }
        }
        return false;
    }
}
