/*
 * Inserts a list of SongPlaylist rows through the playlist-song DAO as one Room transaction. The
 * constructor captures the list. create builds a fresh instance with the same list for a new
 * continuation. e runs h on that instance with Unit and then returns Unit itself, not h's result.
 * h does the insert synchronously on whatever thread runs the coroutine.
 */
package app.media.data;

import com.oblator.mp3musicplayer.bean.SongPlaylist;
import helpers.CoroutineHelpers;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class InsertPlaylistsCoroutine extends pf.h_2 {
    public final List $playlists;

    public InsertPlaylistsCoroutine(List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$playlists = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InsertPlaylistsCoroutine(this.$playlists, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        InsertPlaylistsCoroutine insertPlaylists = (InsertPlaylistsCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        insertPlaylists.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos localSongDao = MediaDaos.instance;
        PlaylistSongDao songPlaylistDao = MediaDaos.playlistSongDao;
        Collection collection = this.$playlists;
        // toArray(new SongPlaylist[0]) lets the collection size the array itself, and the copy
        // gives the adapter its own array. An empty list inserts nothing but still opens and
        // commits a transaction.
        SongPlaylist[] songPlaylistArr = (SongPlaylist[]) ((Collection) collection).toArray(new SongPlaylist[0]);
        SongPlaylist[] playlistsCopy = Arrays.copyOf(songPlaylistArr, songPlaylistArr.length);
        ((androidx.room.d0_2) songPlaylistDao.database).assertNotSuspendingTransaction();
        ((androidx.room.d0_2) songPlaylistDao.database).beginTransaction();
        // setTransactionSuccessful is reached only if insert returns normally, and the finally
        // block always ends the transaction, so one failing row rolls back the whole batch.
        try {
            ((androidx.room.EntityInsertionAdapter) songPlaylistDao.songPlaylistInsertionAdapter).insert(playlistsCopy);
            ((androidx.room.d0_2) songPlaylistDao.database).setTransactionSuccessful();
        } finally {
            ((androidx.room.d0_2) songPlaylistDao.database).endTransaction();
        }
        return jf.k_2.a;
    }
}
