package app.media.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.oblator.mp3musicplayer.bean.Lyrics;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.SongPlaylist;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DAO rules through the app's Room database: insert, count, delete, playlist membership. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {
    public static Song song(long mediaStoreId, String title) {
        return new Song(mediaStoreId, title, 0, 0, 40_000L, "/music/" + title + ".mp3", 0L, 1L, "Album", 1L,
                "Artist", "", "", -1L, "", "", 320_000L, "", new Lyrics(), "music", 7L, "/music",
                false, 0, 0, 0L, 0);
    }

    /** The Song rows with this MediaStore id (read off the main thread, as Room requires). */
    static int stored(long mediaStoreId) {
        return java.util.concurrent.CompletableFuture.supplyAsync(() -> MediaDaos.songDao.countById(mediaStoreId)).join();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void songsAndPlaylistMembership() {
        RuntimeEnvironment.getApplication();
        List<Long> ids = (List<Long>) MediaDaos.run(new InsertSongsCoroutine(List.of(song(101, "A"), song(102, "B")), null));
        int a = ids.get(0).intValue();
        int b = ids.get(1).intValue();
        assertEquals(1, stored(101));

        MediaDaos.insertPlaylists(List.of(new Playlist("Road", 0, 0, 0, false, false, 0),
                new Playlist("Night", 0, 0, 0, false, false, 0)));
        Playlist road = MediaDaos.findPlaylistByName("Road");
        Playlist night = MediaDaos.findPlaylistByName("Night");
        assertNotNull(road);
        // A song is in a playlist once: the second link of A is ignored.
        MediaDaos.insertSongPlaylists(List.of(new SongPlaylist(road.getPlaylistId(), a, 0),
                new SongPlaylist(road.getPlaylistId(), b, 0), new SongPlaylist(road.getPlaylistId(), a, 0),
                new SongPlaylist(night.getPlaylistId(), a, 0)));
        assertEquals(2, MediaDaos.songCount(road.getPlaylistId()));
        assertEquals(2, MediaDaos.getPlaylistWithSong(road.getPlaylistId()).getSongs().size());

        // Removing A from Road leaves it in Night.
        MediaDaos.removeSongsFromPlaylist(List.of(a), road.getPlaylistId());
        assertEquals(1, MediaDaos.songCount(road.getPlaylistId()));
        assertEquals(1, MediaDaos.songCount(night.getPlaylistId()));

        // Deleting song B takes it out of every playlist.
        MediaDaos.deleteSongsByIds(List.of(b));
        assertEquals(0, stored(102));
        assertEquals(0, MediaDaos.songCount(road.getPlaylistId()));

        // Deleting a playlist drops its links, not its songs.
        MediaDaos.deletePlaylists(List.of(night));
        assertEquals(0, MediaDaos.songCount(night.getPlaylistId()));
        assertEquals(null, MediaDaos.findPlaylistByName("Night"));
        assertEquals(1, stored(101));
    }
}
