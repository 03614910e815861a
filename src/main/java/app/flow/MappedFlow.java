package app.flow;

import app.media3.ArtworkLoader;

import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.PlaylistWithSong;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps each PlaylistWithSong of the upstream Room flow to the playlist's songs, ordered by the
 * playlist's own sort type. A missing playlist row gives an empty list.
 */
public final class MappedFlow implements Flow<Object> {
    public final Flow upstream;
    public final int kind;
    public final Playlist playlist;

    public MappedFlow(Flow upstream, int kind, Playlist playlist) {
        this.upstream = upstream;
        this.kind = kind;
        this.playlist = playlist;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation continuation) {
        return upstream.collect(new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation completion) {
                List songs = value == null ? new ArrayList() : ((PlaylistWithSong) value).getSongs();
                return collector.emit(ArtworkLoader.sortSongs(playlist.getSortType(), songs), completion);
            }
        }, continuation);
    }
}
