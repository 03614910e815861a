/*
 * Queries MediaStore audio for rows whose _id equals the uri's last path segment, using the
 * "external" volume uri from API 29 and EXTERNAL_CONTENT_URI below that. Each row is turned into a
 * Song by the reader's readSong, and rows that give null are skipped. The list is emitted once to
 * the LiveData scope.
 */
package app.media

import android.os.Build
import android.provider.MediaStore
import android.net.Uri
import androidx.lifecycle.LiveDataScope
import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.bean.Song

class SongByIdLoader(
    private val uri: Uri,
    private val mapper: SongCursorReader
) {
    suspend fun load(scope: LiveDataScope<List<Song>>) {
        val songs = ArrayList<Song>()
        val selectionArgs = arrayOf(uri.lastPathSegment)

        val mediaStoreUri = if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Audio.Media.getContentUri("external")
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

        val cursor = AppContext.getContext()!!.contentResolver.query(mediaStoreUri, null,
            MediaStore.Audio.Media._ID + " = ?", selectionArgs, null)
        cursor?.use {
            while (cursor.moveToNext()) {
                mapper.readSong(cursor)?.apply { songs.add(this) }
            }
        }
        // The cursor is already closed here, and the list is empty when the query returns null or
        // matches nothing.
        scope.emit(songs)
    }
}
