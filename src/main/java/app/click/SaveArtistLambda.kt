/*
 * Saves an edited artist. The DAO call runs on the IO dispatcher. Then, on the calling context,
 * the artist is renamed and put into the intent, the intent is set as the result with code 3000,
 * and the activity finishes. SaveArtistInfoTask wraps this as a suspend lambda.
 */
package app.click

import android.content.Intent
import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.EditInfoActivity
import com.oblator.mp3musicplayer.bean.Artist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.saveArtist(artist: Artist, artName: String, intent: Intent, ctx: EditInfoActivity) {

    withContext(Dispatchers.IO) {
        MediaDaos.updateArtistIcon(artist,artName)
    }
    // The DAO call above still saw the old name on artist, with the new name passed separately.
    artist.name = artName
    intent.putExtra("TAG_ARTIST_EDIT_INFO", artist)
    ctx.setResult(3000, intent)
    ctx.finish()
}

/** saveArtist as a launch block for Java callers (EditInfoClickListener saving an artist). */
class SaveArtistInfoTask(
    private val artist: Artist,
    private val artName: String,
    private val intent: Intent,
    private val ctx: EditInfoActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.saveArtist(artist, artName, intent, ctx)
}
