/*
 * Chooses the merge used by combine: kind 0 runs fetchArtists on the two sets, and any other kind
 * runs fetchUnion.
 */
package app.sync

import com.oblator.mp3musicplayer.bean.Video
import java.util.HashSet

class SyncPlaylistsTask(
    private val musicViewModel: MusicViewModel,
    private val kind: Int,
) {
    suspend fun runSync(oldIds: HashSet<Video>, newIds: HashSet<Video>): Any? {
        return if (kind == 0) {
            musicViewModel.fetchArtists(oldIds, newIds)
        } else {
            musicViewModel.fetchUnion(oldIds, newIds)
        }
    }
}
