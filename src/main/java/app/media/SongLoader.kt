package app.media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.oblator.mp3musicplayer.bean.Lyrics
import com.oblator.mp3musicplayer.bean.Song
import app.media3.AppPrefs
import gg.d_2
import java.io.File
import java.util.HashSet
import java.util.Locale

class SongLoader(
    private val context: Context,
    private val songMapper: SongCursorReader) {
    suspend fun load(collector: d_2<HashSet<Song>>) {
        val songs = HashSet<Song>()
        // From API 29 the content URI is looked up by the "external" volume name; older versions
        // use the fixed external URI.
        val mediaStoreUri: Uri = if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Audio.Media.getContentUri("external")
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

        // Most recently modified files come first.
        val mSongSortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"

        val prefs = AppPrefs.prefs
        // Keeps music rows with a non-empty title, a duration of at least BASE_KEY7 seconds
        // (default 30, so 30000 ms) and a size of at least BASE_KEY8 KiB (default 50, so 51200
        // bytes).
        val where = MediaStore.Audio.Media.IS_MUSIC + "=1" + " AND " + MediaStore.Audio.Media.TITLE + " != ''" + " AND " + MediaStore.Audio.Media.DURATION+ ">=" + 1000 * prefs.getInt("BASE_KEY7", 30) + " AND " + MediaStore.Audio.Media.SIZE + ">=" + 1024 * prefs.getInt("BASE_KEY8", 50)
        val cursor: Cursor? = context.contentResolver.query(
            mediaStoreUri,
            null,
            where,
            null,
            mSongSortOrder
        )

        // A null or empty cursor yields an empty set, which is still handed to the collector.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                val title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                val track = cursor.getInt(cursor.getColumnIndexOrThrow("track"))
                val year = cursor.getInt(cursor.getColumnIndexOrThrow("year"))
                val duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
                val data = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                // song stays null for skipped rows, so they are not added.
                var song: Song? = null
                // Ringtone files are not read as songs
                if (data == null || !bg.l_2.c0(data, "ringtone_")) {
                    val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"))
                    val albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"))
                    val albumIndex = cursor.getColumnIndexOrThrow("album")
                    val album: String? = if (cursor.isNull(albumIndex)) null else cursor.getString(albumIndex)
                    val artistId = cursor.getLong(cursor.getColumnIndexOrThrow("artist_id"))
                    val artistIndex = cursor.getColumnIndexOrThrow("artist")
                    val artist: String? = if (cursor.isNull(artistIndex)) null else cursor.getString(artistIndex)
                    val composerIndex = cursor.getColumnIndexOrThrow("composer")
                    val composer: String? = if (cursor.isNull(composerIndex)) null else cursor.getString(composerIndex)
                    val sdk = Build.VERSION.SDK_INT
                    // The genre columns are read only above API 30; below that, genre is empty and
                    // genreId is -1.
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
                    // Above API 29 the folder name comes from bucket_display_name; otherwise it is
                    // the name of the parent directory of data.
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
                        val parentPath = File(data).parentFile?.toString()?.lowercase(Locale.getDefault())
                        (parentPath?.hashCode() ?: 0).toLong()
                    }
                    val dataName = bg.l_2.F0(data)
                    // Rows whose file no longer exists on disk are dropped.
                    if (File(data).exists()) {
                        // Null album, artist, genre, composer, album artist and folder name become
                        // empty strings.
                        song = Song(
                            id, title, track, year, duration, data, dateModified, albumId, album ?: "",
                            artistId, artist ?: "", "", genre ?: "", genreId, composer ?: "", albumArtist ?: "",
                            size, "", Lyrics(), folderName ?: "", folderId, dataName
                        )
                    }
                }
                // The result is a HashSet, so songs equal under Song's equality are kept once.
                song?.run {
                    songs.add(this) }
            } while (cursor.moveToNext())
        }

        cursor?.close()

        collector.c(songs)
    }
}
