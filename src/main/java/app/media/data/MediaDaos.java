package app.media.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.flow.MappedFlow;
import app.provider.MediaControllerProvider;
import app.util.a1_2;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.Video;
import com.oblator.mp3musicplayer.db.AppDatabase;
import d7.l_2;
import coroutines.job.h0_2;
import coroutines.job.z_2;
import gg.c_2;
import gg.t_2;
import jf.k_2;
import context.f_2;
import coroutine.a_2;

import java.util.List;

/**
 * Single access point to the song, playlist, song-playlist and video DAOs, plus wrappers that run
 * each coroutine through l_2.N with h0_2.b.
 */
public final class MediaDaos {

    public static final MediaDaos instance = new MediaDaos();

    public static final SongDao songDao;
    public static final PlaylistDao playlistDao;
    public static final PlaylistSongDao playlistSongDao;
    public static final DaoHolder videoDao;

    static {
        MediaControllerProvider provider = AppDatabase.provider;
        AppContext songContext = AppContext.instance;
        a1_2.g(songContext);
        songDao = provider.getDatabase(songContext).songDao();
        AppContext playlistContext = AppContext.instance;
        a1_2.g(playlistContext);
        playlistDao = provider.getDatabase(playlistContext).playlistDao();
        AppContext playlistSongContext = AppContext.instance;
        a1_2.g(playlistSongContext);
        playlistSongDao = provider.getDatabase(playlistSongContext).songPlaylistDao();
        AppContext videoContext = AppContext.instance;
        a1_2.g(videoContext);
        videoDao = provider.getDatabase(videoContext).videoDao();
    }

    public static Object removeSongsFromPlaylist(List list, int i, f_2 continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new RemoveSongsFromPlaylistCoroutine(list, i, null));
        // A COROUTINE_SUSPENDED result is handed straight back to the caller; any other result is
        // replaced by k_2.a, so callers never see the coroutine's own return value.
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object deletePlaylists(List list, f_2 continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new DeletePlaylistsCoroutine(list, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object deleteSongs(List list, f_2 continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new DeleteSongsCoroutine(list, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object deleteItems(List list, f_2 continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new HandleMultipleCoroutine(list, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object loadAll(f_2 continuation) {
        // Unlike the write wrappers, the read wrappers return whatever l_2.N yields, without
        // mapping it to k_2.a.
        return l_2.N(continuation, h0_2.b, new LoadAllCoroutine(2, null));
    }

    public static Object loadSongById(int i, f_2 continuation) {
        return l_2.N(continuation, h0_2.b, new PlaylistByTypeCoroutine(i, null));
    }

    public static Object removePlaylistById(int i, f_2 continuation) {
        return l_2.N(continuation, h0_2.b, new PlaylistWithSongsQuery(i, null));
    }

    public static c_2 observeSongsInPlaylist(Playlist playlist) {
        // Only the id is read here, so changing the playlist's id after this call does not change
        // the query.
        int playlistId = playlist.getPlaylistId();
        final PlaylistSongDao dao = playlistSongDao;
        dao.getClass();
        // One placeholder, bound at index 1 to the playlist id.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.d(
            1,
            "SELECT * FROM Playlist WHERE Playlist.playlistId = ?"
        );
        acquire.C(1, (long) playlistId);

        // The flow re-queries whenever any of these three tables changes, not only Playlist.
        final String[] tableNames = new String[3];
        tableNames[0] = "song_playlist";
        tableNames[1] = "Song";
        tableNames[2] = "Playlist";

        // The second argument asks Room to run each query inside a transaction.
        t_2 flow = CoroutinesRoom.createFlow((RoomDatabase) dao.__db, true, tableNames,
                new PlaylistSongsCallable(dao, acquire, 1));
        return z_2.l(z_2.q(new MappedFlow(flow, 2, playlist), h0_2.b));
    }

    public static Object loadPlaylistById(int i, f_2 continuation) {
        return l_2.N(continuation, h0_2.b, new PlaylistFlow(i, null));
    }

    public static Object deleteVideos(List list, f_2 continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new InsertPlaylistsCoroutine(list, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object loadVideoById(int i, f_2 continuation) {
        return l_2.N(continuation, h0_2.b, new VideoByIdCoroutine(i, null));
    }

    public static Object updatePlaylist(Playlist playlist, f_2 continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new InsertPlaylist(playlist, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object updateSong(Song song, f_2 continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new InsertSongTransaction(song, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object updateVideo(Video video, f_2 continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new InsertVideoTransaction(video, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }
}
