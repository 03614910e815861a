/*
 * Reads the device's music from MediaStore into Song objects, and exposes Room-backed song,
 * playlist and video queries as flows. SongLoader.load runs one filtered MediaStore query, builds
 * a Song for each row whose file exists and is not a ringtone, and emits the whole set once.
 * readFlow wraps this load in a cold flow. savedSongsFlow gives one snapshot of the saved songs,
 * while the search functions return flows that emit again whenever their table changes.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.oblator.mp3musicplayer.bean.Lyrics
import com.oblator.mp3musicplayer.bean.Song
import app.media3.AppPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import app.media.data.MediaDaos
import app.media.data.SongListFlow
import app.media.data.PlaylistQueryCallable
import app.media.data.VideoQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import flow.FlowWrapper
import java.io.File
import java.util.HashSet
import java.util.Locale

class SongLoader(
    private val context: Context,
    private val songMapper: SongCursorReader) {
    suspend fun load(collector: FlowCollector<HashSet<Song>>) {
        val songs = HashSet<Song>()
        val mediaStoreUri: Uri = if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Audio.Media.getContentUri("external")
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

        // Rows come back newest-modified first, but the HashSet does not keep that order, so the
        // sort only decides which rows are read first.
        val mSongSortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"

        val prefs = AppPrefs.prefs
        // The values are concatenated into the SQL rather than bound. With the defaults, duration
        // must be at least 1000 * 30 = 30000 and size at least 1024 * 50 = 51200. Music rows with
        // an empty title are excluded.
        val where = MediaStore.Audio.Media.IS_MUSIC + "=1" + " AND " + MediaStore.Audio.Media.TITLE + " != ''" + " AND " + MediaStore.Audio.Media.DURATION+ ">=" + 1000 * prefs.getInt("BASE_KEY7", 30) + " AND " + MediaStore.Audio.Media.SIZE + ">=" + 1024 * prefs.getInt("BASE_KEY8", 50)
        val cursor: Cursor? = context.contentResolver.query(
            mediaStoreUri,
            null,
            where,
            null,
            mSongSortOrder
        )

        try {
        // A null cursor or a cursor with zero rows skips the loop, and an empty set is emitted.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // getColumnIndexOrThrow throws if a column is absent. The finally block still
                // closes the cursor, and load then ends without emitting.
                val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                val title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                val track = cursor.getInt(cursor.getColumnIndexOrThrow("track"))
                val year = cursor.getInt(cursor.getColumnIndexOrThrow("year"))
                val duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
                val data = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                // song stays null when _data is null, when the path contains "ringtone_", or when
                // the file is missing, so that row adds nothing.
                var song: Song? = null
                // Ringtone files are not read as songs
                if (data != null && !data.contains("ringtone_")) {
                    val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"))
                    val albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"))
                    val albumIndex = cursor.getColumnIndexOrThrow("album")
                    // Nullable text columns are checked with isNull first, and null becomes ""
                    // when the Song is built.
                    val album: String? = if (cursor.isNull(albumIndex)) null else cursor.getString(albumIndex)
                    val artistId = cursor.getLong(cursor.getColumnIndexOrThrow("artist_id"))
                    val artistIndex = cursor.getColumnIndexOrThrow("artist")
                    val artist: String? = if (cursor.isNull(artistIndex)) null else cursor.getString(artistIndex)
                    val composerIndex = cursor.getColumnIndexOrThrow("composer")
                    val composer: String? = if (cursor.isNull(composerIndex)) null else cursor.getString(composerIndex)
                    val sdk = Build.VERSION.SDK_INT
                    // The genre columns are read only when SDK_INT is above 30. Otherwise genre is
                    // "" and genreId is -1.
                    val genre: String? = if (sdk > 30) {
                        val genreIndex = cursor.getColumnIndexOrThrow("genre")
                        if (cursor.isNull(genreIndex)) null else cursor.getString(genreIndex)
                    } else {
                        ""
                    }
                    val genreId = if (sdk > 30) cursor.getLong(cursor.getColumnIndexOrThrow("genre_id")) else -1L
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"))
                    val albumArtistIndex = cursor.getColumnIndexOrThrow("album_artist")
                    val albumArtist: String? = if (cursor.isNull(albumArtistIndex)) null else cursor.getString(albumArtistIndex)
                    // Above API 29 the folder name comes from bucket_display_name. At or below
                    // that it is the parent directory's name, so "/sdcard/Music/a.mp3" gives
                    // "Music".
                    val folderName: String? = if (sdk > 29) {
                        val folderIndex = cursor.getColumnIndexOrThrow("bucket_display_name")
                        if (cursor.isNull(folderIndex)) null else cursor.getString(folderIndex)
                    } else {
                        File(data).parentFile?.name
                    }
                    // Before API 30 the folder id is derived from the lower-cased parent path
                    val folderId: Long = if (sdk > 29) {
                        cursor.getLong(cursor.getColumnIndexOrThrow("bucket_id"))
                    } else {
                        // When the path has no parent, the hash falls back to 0.
                        val parentPath = File(data).parentFile?.toString()?.lowercase(Locale.getDefault())
                        (parentPath?.hashCode() ?: 0).toLong()
                    }
                    // Everything before the last slash: "/sdcard/Music/a.mp3" gives
                    // "/sdcard/Music". A path without a slash is kept whole.
                    val dataName = data.substringBeforeLast("/")
                    if (File(data).exists()) {
                        // Missing text fields are passed as "", and the unset fields get "" or an
                        // empty Lyrics().
                        song = Song(
                            id, title, track, year, duration, data, dateModified, albumId, album ?: "",
                            artistId, artist ?: "", "", genre ?: "", genreId, composer ?: "", albumArtist ?: "",
                            size, "", Lyrics(), folderName ?: "", folderId, dataName
                        )
                    }
                }
                // Adding to the HashSet drops a song equal to one already in the set.
                song?.run {
                    songs.add(this) }
            } while (cursor.moveToNext())
        }
        } finally {
            // Runs even when reading a column throws, so the cursor is always released.
            cursor?.close()
        }

        // Emission happens once, after the cursor is closed, with every accepted song.
        collector.emit(songs)
    }
}

// The songs MediaStore holds now, read again for each collection.
fun SongCursorReader.readFlow(context: Context): Flow<HashSet<Song>> = flow {
    // The extension's receiver serves as the row mapper, and each collector of this flow triggers
    // a new MediaStore query.
    SongLoader(context, this@readFlow).load(this)
}

// The saved (not deleted) songs as a set, as they are when the sync reads them: one snapshot, so
// that a sync (combined with the one-shot MediaStore read) ends once its diff is saved.
fun SongCursorReader.savedSongsFlow(): Flow<HashSet<Song>> =
    (MediaDaos.run(SongListFlow(2, null)) as Flow<HashSet<Song>>).take(1)

/**
 * Forwards to the two-argument readSong on SongCursorReader with this reader and the cursor.
 * SongByIdLoader calls it once per row.
 */
fun SongCursorReader.readSong(cursor: Cursor): Song? = SongCursorReader.readSong(this, cursor)

// Search: songs whose title, album or artist contains the text, grouped into albums or artists for
// the last two, and playlists and videos whose name contains it. Each flow follows its tables.
fun SongCursorReader.searchSongsByName(query: String): Flow<Any?> =
    MediaDaos.songDao.observeSongs("SELECT * FROM Song WHERE isDelete=0 AND displayName LIKE '%' || ? || '%'", query)

/**
 * The pattern '%' || ? || '%' binds the text as a parameter, so a % or _ in the text still acts as
 * a LIKE wildcard, and an empty text matches every non-deleted row.
 */
fun SongCursorReader.searchSongsByAlbum(query: String): Flow<Any?> =
    FlowWrapper(MediaDaos.songDao.observeSongs("SELECT * FROM Song WHERE isDelete=0 AND albumName LIKE '%' || ? || '%'", query), 3)

fun SongCursorReader.searchSongsByArtist(query: String): Flow<Any?> =
    FlowWrapper(MediaDaos.songDao.observeSongs("SELECT * FROM Song WHERE isDelete=0 AND artistName LIKE '%' || ? || '%'", query), 4)

/**
 * The acquired statement has one bind slot, and the text is bound at index 1. createFlow reruns
 * the query whenever the Playlist table changes. Unlike songs and videos, no isDelete filter is
 * applied.
 */
fun SongCursorReader.searchPlaylists(query: String): Flow<Any?> {
    val dao = MediaDaos.playlistDao
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM Playlist WHERE name LIKE '%' || ? || '%'", 1)
    statement.bindString(1, query)
    return CoroutinesRoom.createFlow(dao.name as RoomDatabase, false, arrayOf("Playlist"), PlaylistQueryCallable(dao, statement, 0))
}

/**
 * Built the same way as the playlist search, but it watches the Video table and keeps only rows
 * with isDelete=0.
 */
fun SongCursorReader.searchVideos(query: String): Flow<Any?> {
    val dao = MediaDaos.videoDao
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE isDelete=0 AND title LIKE '%' || ? || '%'", 1)
    statement.bindString(1, query)
    return CoroutinesRoom.createFlow(dao.database, false, arrayOf("Video"), VideoQueryCallable(dao, statement, 2))
}
