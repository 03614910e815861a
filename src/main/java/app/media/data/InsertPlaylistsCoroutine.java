package app.media.data;

import com.oblator.mp3musicplayer.bean.SongPlaylist;
import helpers.CoroutineHelpers;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class InsertPlaylistsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
    public final Object invoke(Object coroutineScope, Object continuation) {
        InsertPlaylistsCoroutine insertPlaylists = (InsertPlaylistsCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        insertPlaylists.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos localSongDao = MediaDaos.instance;
        // The playlists are written through the song-playlist DAO's adapter, inside one
        // transaction.
        PlaylistSongDao songPlaylistDao = MediaDaos.playlistSongDao;
        Collection collection = this.$playlists;
        // toArray with an empty array returns a new SongPlaylist array sized to the list. An
        // element of another type throws ArrayStoreException here.
        SongPlaylist[] songPlaylistArr = (SongPlaylist[]) ((Collection) collection).toArray(new SongPlaylist[0]);
        // The insert gets a same-length copy, not the array toArray returned.
        SongPlaylist[] playlistsCopy = Arrays.copyOf(songPlaylistArr, songPlaylistArr.length);
        ((androidx.room.RoomDatabase) songPlaylistDao.database).assertNotSuspendingTransaction();
        ((androidx.room.RoomDatabase) songPlaylistDao.database).beginTransaction();
        // All rows commit together. If one fails, endTransaction runs without success being set,
        // so none are written.
        try {
            ((androidx.room.EntityInsertionAdapter) songPlaylistDao.songPlaylistInsertionAdapter).insert(playlistsCopy);
            ((androidx.room.RoomDatabase) songPlaylistDao.database).setTransactionSuccessful();
        } finally {
            ((androidx.room.RoomDatabase) songPlaylistDao.database).endTransaction();
        }
        return kotlin.Unit.INSTANCE;
    }
}
