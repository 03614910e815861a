/*
 * Suspend lambda that rebuilds the view model's mediaItems from five lists held in its fields,
 * which must be set before invokeSuspend runs. It clears mediaItems, then appends songs, videos,
 * albums, artists and playlists in that order, casting each element to its bean type, and returns
 * that same list rather than a copy, so the caller and the view model share one list.
 */
package app.media;

import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.Video;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LibraryCollector extends SuspendLambda implements kotlin.Function<Object> {

    public List albums;

    public List artists;

    public List playlists;

    public List songs;

    public List videos;
    public final PlaylistViewModel library;

    public LibraryCollector(PlaylistViewModel library, Continuation continuation) {
        super(6, continuation);
        this.library = library;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d7.l_2.J(obj);
        List songs = this.songs;
        List albums = this.albums;
        List artists = this.artists;
        List playlists = this.playlists;
        List videos = this.videos;
        ArrayList items = this.library.mediaItems;
        // Clearing first keeps items from an earlier run out of the result.
        items.clear();
        // Empty lists are skipped; a null field throws NullPointerException at this isEmpty call.
        if (!((Collection) songs).isEmpty()) {
            Iterable iterable = (Iterable) songs;
            // The capacity comes from the source list's size, or 10 when the iterable is not a
            // Collection.
            Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // An element of another type throws ClassCastException here, possibly after some
                // items were already added.
                results.add(Boolean.valueOf(items.add((Song) it.next())));
            }
        }
        // Videos come right after songs, so song entries always lead the combined list.
        if (!((Collection) videos).isEmpty()) {
            Iterable iterable = (Iterable) videos;
            Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                results.add(Boolean.valueOf(items.add((Video) it.next())));
            }
        }
        // Albums follow, then artists, then playlists, giving a fixed grouping by kind.
        if (!((Collection) albums).isEmpty()) {
            Iterable iterable = (Iterable) albums;
            Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                results.add(Boolean.valueOf(items.add((Album) it.next())));
            }
        }
        if (!((Collection) artists).isEmpty()) {
            Iterable iterable = (Iterable) artists;
            Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                results.add(Boolean.valueOf(items.add((Artist) it.next())));
            }
        }
        if (!((Collection) playlists).isEmpty()) {
            Iterable iterable = (Iterable) playlists;
            Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                results.add(Boolean.valueOf(items.add((Playlist) it.next())));
            }
        }
        return items;
    }
}
