/*
 * Static entry point to the song, playlist, playlist-song and video DAOs. The DAOs are fetched
 * once, when the class loads, and kept in static fields that the coroutine classes read directly.
 * Each operation is a coroutine object: the Continuation-taking overloads hand it to l_2.N with
 * h0_2.b, and the plain overloads pass it to run, which blocks the calling thread on the IO
 * dispatcher until it finishes. observeSongsInPlaylist and songsByGenres instead build their Room
 * queries here.
 */
package app.media.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.flow.MappedFlow;
import com.oblator.mp3musicplayer.db.AppDatabase.Companion;
import app.util.a1_2;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.Video;
import com.oblator.mp3musicplayer.db.AppDatabase;
import d7.l_2;
import coroutines.job.h0_2;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlinx.coroutines.flow.Flow;
import jf.k_2;
import kotlin.coroutines.Continuation;
import coroutine.a_2;

import java.util.List;

import androidx.lifecycle.LiveData;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.PlaylistWithSong;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class MediaDaos {

    public static final MediaDaos instance = new MediaDaos();

    /**
     * The coroutine classes such as DeleteSongsCoroutine read these static fields rather than
     * receiving a DAO as an argument.
     */
    public static final SongDao songDao;
    public static final CustomTabsSession playlistDao;
    public static final PlaylistSongDao playlistSongDao;
    public static final DaoHolder videoDao;

    static {
        // AppContext.instance is read four times at class-load time, and each value goes through
        // a1_2.g before getDatabase receives it, so the first access to MediaDaos fixes the
        // context the DAOs come from.
        Companion provider = AppDatabase.Companion;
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

    /**
     * If l_2.N reports COROUTINE_SUSPENDED, that marker is passed straight back so the caller can
     * suspend; otherwise k_2.a is returned and the block's own result is dropped.
     */
    public static Object removeSongsFromPlaylist(List list, int i, Continuation continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new RemoveSongsFromPlaylistCoroutine(list, i, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object deletePlaylists(List list, Continuation continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new DeletePlaylistsCoroutine(list, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object deleteSongs(List list, Continuation continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new DeleteSongsCoroutine(list, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object deleteItems(List list, Continuation continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new HandleMultipleCoroutine(list, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    /**
     * The value-returning continuation forms return whatever l_2.N gives, the suspension marker
     * included, with no check of their own.
     */
    public static Object loadAll(Continuation continuation) {
        return l_2.N(continuation, h0_2.b, new LoadAllCoroutine(2, null));
    }

    public static Object loadSongById(int i, Continuation continuation) {
        return l_2.N(continuation, h0_2.b, new PlaylistByTypeCoroutine(i, null));
    }

    /**
     * Runs PlaylistWithSongsQuery, the same block as the plain removePlaylistById,
     * getPlaylistWithSong and getPlaylistWithSongByPlaylistId.
     */
    public static Object removePlaylistById(int i, Continuation continuation) {
        return l_2.N(continuation, h0_2.b, new PlaylistWithSongsQuery(i, null));
    }

    /**
     * Room re-runs the query whenever song_playlist, Song or Playlist changes, and MappedFlow
     * wraps that flow with 2 and the playlist. flowOn moves the upstream work to the IO
     * dispatcher, and distinctUntilChanged drops any emission equal to the one before it.
     */
    public static Flow<List<Song>> observeSongsInPlaylist(Playlist playlist) {
        int playlistId = playlist.getPlaylistId();
        final PlaylistSongDao dao = playlistSongDao;
        // Throws NullPointerException here if playlistSongDao is null, before any query is
        // acquired.
        dao.getClass();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Playlist WHERE Playlist.playlistId = ?", 1);
        acquire.bindLong(1, (long) playlistId);

        // All three tables are watched, so adding or removing a song in song_playlist causes a new
        // emission even though the SQL reads only Playlist.
        final String[] tableNames = new String[3];
        tableNames[0] = "song_playlist";
        tableNames[1] = "Song";
        tableNames[2] = "Playlist";

        Flow flow = CoroutinesRoom.createFlow((RoomDatabase) dao.database, true, tableNames,
                new PlaylistSongsCallable(dao, acquire, 1));
        return FlowKt.distinctUntilChanged((Flow) FlowKt.flowOn(new MappedFlow(flow, 2, playlist), Dispatchers.getIO()));
    }

    public static Object loadPlaylistById(int i, Continuation continuation) {
        return l_2.N(continuation, h0_2.b, new PlaylistFlow(i, null));
    }

    public static Object deleteVideos(List list, Continuation continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new InsertPlaylistsCoroutine(list, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object loadVideoById(int i, Continuation continuation) {
        // Unlike the other continuation forms, this calls withContext on Dispatchers.getIO()
        // directly and returns its result, marker or value, unchanged.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new PlaylistSongCount(i, null), continuation);
    }

    public static Object updatePlaylist(Playlist playlist, Continuation continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new InsertPlaylist(playlist, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object updateSong(Song song, Continuation continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new InsertSongTransaction(song, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    public static Object updateVideo(Video video, Continuation continuation) {
        Object withContext = l_2.N(continuation, h0_2.b, new InsertVideoTransaction(video, null));
        if (withContext == a_2.COROUTINE_SUSPENDED) return withContext;
        return k_2.a;
    }

    // Kotlin callers cannot call the continuation-taking methods above as suspend functions, so
    // each gets a plain form that runs the same coroutine on the IO dispatcher and waits for it.
    public static Object run(Function2 block) {
        // runBlocking parks the current thread until block completes, so calling this from the
        // main thread or a coroutine blocks that thread for the whole database call.
        try {
            return BuildersKt.runBlocking(Dispatchers.getIO(), block);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that InterruptedException cleared before rethrowing
            // unchecked, so code higher up can still see the interrupt.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /**
     * removeSongsFromPlaylist and deleteSongsFromPlaylist are interchangeable: both run
     * RemoveSongsFromPlaylistCoroutine with the song ids and the playlistId.
     */
    public static void removeSongsFromPlaylist(List list, int playlistId) {
        run(new RemoveSongsFromPlaylistCoroutine(list, playlistId, null));
    }

    public static void deleteSongsFromPlaylist(List list, int playlistId) {
        run(new RemoveSongsFromPlaylistCoroutine(list, playlistId, null));
    }

    public static void deletePlaylists(List list) {
        run(new DeletePlaylistsCoroutine(list, null));
    }

    public static void deleteSongs(List list) {
        run(new DeleteSongsCoroutine(list, null));
    }

    public static void deleteItems(List list) {
        run(new HandleMultipleCoroutine(list, null));
    }

    /**
     * songDbIds is passed to DeleteSongsByIds exactly as given.
     */
    public static void deleteSongsByIds(List songDbIds) {
        run(new DeleteSongsByIds(songDbIds, null));
    }

    // All songs not marked deleted, newest first, observed while the Song table changes.
    public static LiveData<List<Song>> loadAll() {
        return (LiveData<List<Song>>) run(new LoadAllCoroutine(2, null));
    }

    /**
     * loadSongById, getPlaylistByType and getSongByFlowSource all run PlaylistByTypeCoroutine with
     * the given type and cast its result to Playlist.
     */
    public static Playlist loadSongById(int type) {
        return (Playlist) run(new PlaylistByTypeCoroutine(type, null));
    }

    public static Playlist getPlaylistByType(int type) {
        return (Playlist) run(new PlaylistByTypeCoroutine(type, null));
    }

    public static Playlist getSongByFlowSource(int type) {
        return (Playlist) run(new PlaylistByTypeCoroutine(type, null));
    }

    public static PlaylistWithSong removePlaylistById(int playlistId) {
        return (PlaylistWithSong) run(new PlaylistWithSongsQuery(playlistId, null));
    }

    public static PlaylistWithSong getPlaylistWithSong(int playlistId) {
        return (PlaylistWithSong) run(new PlaylistWithSongsQuery(playlistId, null));
    }

    public static PlaylistWithSong getPlaylistWithSongByPlaylistId(int playlistId) {
        return (PlaylistWithSong) run(new PlaylistWithSongsQuery(playlistId, null));
    }

    public static LiveData<PlaylistWithSong> loadPlaylistById(int playlistId) {
        return (LiveData<PlaylistWithSong>) run(new PlaylistFlow(playlistId, null));
    }

    public static LiveData<List<Playlist>> getAllPlaylists() {
        return (LiveData<List<Playlist>>) run(new PlaylistListFlow(2, null));
    }

    public static LiveData<Integer> loadPlaylistSongCount(int playlistId) {
        return (LiveData<Integer>) run(new PlaylistSongCountFlow(playlistId, null));
    }

    /**
     * These three methods share PlaylistSongCount, and unboxing its result to int throws
     * NullPointerException if that result is ever null.
     */
    public static int loadVideoById(int playlistId) {
        return (Integer) run(new PlaylistSongCount(playlistId, null));
    }

    public static int songCount(int playlistId) {
        return (Integer) run(new PlaylistSongCount(playlistId, null));
    }

    public static int getVideoCountByPlaylistId(int playlistId) {
        return (Integer) run(new PlaylistSongCount(playlistId, null));
    }

    public static Playlist findPlaylistByName(String name) {
        return (Playlist) run(new FindPlaylistByNameCoroutine(name, null));
    }

    /**
     * deleteVideos, insertSongPlaylists and addSongsToPlaylist all run InsertPlaylistsCoroutine
     * with the list as given.
     */
    public static void deleteVideos(List songPlaylists) {
        run(new InsertPlaylistsCoroutine(songPlaylists, null));
    }

    public static void insertSongPlaylists(List songPlaylists) {
        run(new InsertPlaylistsCoroutine(songPlaylists, null));
    }

    public static void addSongsToPlaylist(List songPlaylists) {
        run(new InsertPlaylistsCoroutine(songPlaylists, null));
    }

    public static void insertPlaylists(List playlists) {
        run(new InsertSongsCoroutine2(playlists, null));
    }

    /**
     * The Long comes from InsertSongCoroutine: the new row id, or -1 when a song with the same
     * songId is already stored.
     */
    public static long insertSong(Song song) {
        return (Long) run(new InsertSongCoroutine(song, null));
    }

    public static void updatePlaylist(Playlist playlist) {
        run(new InsertPlaylist(playlist, null));
    }

    /**
     * The sort type is written onto the caller's Playlist before saving, so that object keeps the
     * new value even if the save throws.
     */
    public static void updatePlaylistSortType(Playlist playlist, int sortType) {
        playlist.setSortType(sortType);
        run(new InsertPlaylist(playlist, null));
    }

    public static void updateSong(Song song) {
        run(new InsertSongTransaction(song, null));
    }

    public static void updateVideo(Video video) {
        run(new InsertVideoTransaction(video, null));
    }

    public static void updateVideoTitle(Video video) {
        run(new UpdateVideoTitle(video, null));
    }

    public static void updateArtistIcon(Artist artist, String icon) {
        run(new UpdateArtistIcon(artist, icon, null));
    }

    public static Video findVideoByTitle(String title) {
        return (Video) run(new FindVideoByTitle(title, null));
    }

    /**
     * True for any non-null result of FindVideoByTitle, so this costs the same query as
     * findVideoByTitle.
     */
    public static boolean isTitleTaken(String title) {
        return run(new FindVideoByTitle(title, null)) != null;
    }

    public static LiveData<List<Song>> songsByFolder(long folderId) {
        return (LiveData<List<Song>>) run(new SongsByFolderCoroutine(folderId, null));
    }

    public static LiveData<List<Song>> songsByAlbum(String albumName) {
        return (LiveData<List<Song>>) run(new SongsByAlbumCoroutine(albumName, null));
    }

    public static LiveData<List<Song>> songsByArtist(String artistName) {
        return (LiveData<List<Song>>) run(new SongsByArtistCoroutine(artistName, null));
    }

    public static LiveData<List<Song>> songsByGenres(String genre) {
        // Selects Song rows not flagged isDelete whose genre equals the argument; for example,
        // "Rock" is bound as the single parameter.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE isDelete=0 AND genre =?", 1);
        if (genre == null) {
            // In SQL, genre = NULL is never true, so a null genre yields an empty list rather than
            // the songs that have no genre.
            query.bindNull(1);
        } else {
            query.bindString(1, genre);
        }
        // The LiveData re-runs SongQueryTask whenever the Song table is invalidated; false means
        // the query is not wrapped in a transaction.
        return songDao.database.getInvalidationTracker().createLiveData(new String[]{"Song"}, false, new SongQueryTask(songDao, query, 5));
    }
}
