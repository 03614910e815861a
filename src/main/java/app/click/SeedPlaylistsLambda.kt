/*
 * Seeds four playlists with ids 1 to 4 and localized names, only when MediaDaos.loadSongById(1)
 * returns null. SeedPlaylistsLambda wraps this as a suspend lambda.
 */
package app.click

import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.SplashActivity
import com.oblator.mp3musicplayer.bean.Playlist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.seedPlaylists(activity: SplashActivity) {

    // This lookup runs on the caller's dispatcher; only the insert below is moved to IO.
    if(MediaDaos.loadSongById(1) == null) {
        // Names come from the activity's string resources, so they follow the device language at
        // seeding time.
        val arr = arrayOf(
            Playlist(activity.getString(R.string.recently_added), 1),
            Playlist(activity.getString(R.string.recently_played), 2),
            Playlist(activity.getString(R.string.most_played), 3),
            Playlist(activity.getString(R.string.my_favourite), 4)
        )

        withContext(Dispatchers.IO) {
            MediaDaos.insertPlaylists(arr.asList())
        }
    }
}

/** seedPlaylists as a launch block for Java callers (SplashActivity). */
class SeedPlaylistsLambda(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.seedPlaylists(activity)
}
