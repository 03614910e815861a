package app.dialog

import events.ThumbnailUpdatedEvent
import app.media.data.MediaDaos
import helpers.CurrentSongHolder
import helpers.DispatcherProvider

object SongQueueThumbnailSync {

    // Saves the song, then copies its thumbnail onto the matching queue entry and announces the changed index.
    suspend fun sync(holder: SongEditDialog) {
        // Without a song nothing is saved and no event is posted.
        val song = holder.song ?: return
        MediaDaos.updateSong(song)
        val queue = CurrentSongHolder.queue
        if (queue.any { it.songId == song.songId }) {
            // Only the first queue entry with this songId is changed, and the posted index points
            // at that same entry.
            val target = queue.first { it.songId == song.songId }
            target.thumbnail = song.thumbnail
            val index = queue.indexOfFirst { it.songId == song.songId }
            DispatcherProvider.get().post(ThumbnailUpdatedEvent(index))
        }
    }
}
