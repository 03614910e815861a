/*
 * Saves an album edit. UpdateAlbumCover runs with the album, the new name and the new artist on
 * the IO dispatcher. The in-memory album then takes the new name and goes back to the caller in
 * the result intent, and the edit screen closes.
 */
package app.click

import android.content.Intent
import com.oblator.mp3musicplayer.EditInfoActivity
import com.oblator.mp3musicplayer.bean.Album
import app.media.data.UpdateAlbumCover
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveAlbumEditTask(
    private val album: Album
    , private val name: String
    , private val artist: String
    , private val intent: Intent
    , private val activity: EditInfoActivity
) : suspend (CoroutineScope) -> Unit {
    /** Run as a launch block (EditInfoClickListener saving an album). */
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        withContext(Dispatchers.IO) {
            UpdateAlbumCover(
                album,
                name,
                artist,
                null
            ).invokeSuspend(Unit)
        }
        // Only the name is copied onto the returned album, so the artist passed in is not set on
        // it here.
        album.name = name
        intent.putExtra("TAG_ALBUM_EDIT_INFO", album)
        activity.setResult(3000, intent)
        activity.finish()
    }
}
