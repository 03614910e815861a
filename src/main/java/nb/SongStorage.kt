package nb

import android.content.ContentUris
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ui.actions.DeleteSongFragment
import app.ui.actions.MediaDeleteActivity
import app.ui.actions.SelectionAction
import app.ui.actions.playFragmentCoroutine
import app.ui.actions.playSongsCoroutine
import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.bean.Song
import java.io.File
import kotlinx.coroutines.launch

/**
 * Deletes the songs' files and their media store rows (before Android 11, where no system delete
 * request exists). When every song is gone, the screen that asked (action kind 0 a
 * MediaDeleteActivity, any other kind a DeleteSongFragment) updates the queue and the stored rows;
 * otherwise it leaves edit mode or reloads.
 */
fun deleteSongsFromStorage(songs: List<Song>, action: SelectionAction) {
    val resolver = AppContext.instance.contentResolver
    var deleted = 0
    for (song in songs) {
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.songId)
        try {
            // The media store row goes only after the file itself is gone.
            if (File(song.path).delete() && resolver.delete(uri, null, null) > 0) {
                deleted++
            } else {
                Log.e("MusicUtils", "Failed to delete file " + song.path)
            }
        } catch (e: SecurityException) {
            Log.e("MusicUtils", "Failed to delete file " + song.path)
        }
    }
    when (action.kind) {
        0 -> {
            val activity = action.payload as MediaDeleteActivity
            if (deleted == songs.size) {
                activity.lifecycleScope.launch { playSongsCoroutine(activity) }
            } else {
                activity.setEditMode(false)
            }
        }
        else -> {
            val fragment = action.payload as DeleteSongFragment<*>
            if (deleted == songs.size) {
                fragment.lifecycleScope.launch { playFragmentCoroutine(fragment) }
            } else {
                fragment.performDelete()
            }
        }
    }
}
