package helpers

import com.oblator.mp3musicplayer.bean.Song

/**
 * The app's one in-memory play queue. Screens replace or edit [queue] and set [currentIndex],
 * then post a PlaylistChangedEvent so the player service rebuilds its items from it.
 *
 * The queue is reached under several names ([songs], [playingList], [songQueue]); all of them are
 * the same list. Before a caller replaces the queue it calls [reset] (or one of its other names),
 * which keeps a copy of the old queue in [previousQueue] ([queueBackup]) so listeners can tell
 * whether the songs changed.
 */
object CurrentSongHolder {

    @JvmField
    val queue: ArrayList<Song> = ArrayList()

    @JvmField
    val songs: ArrayList<Song> = queue

    @JvmField
    val playingList: ArrayList<Song> = queue

    @JvmField
    val songQueue: ArrayList<Song> = queue

    /** The queue as it was before the last [reset]. */
    @JvmField
    val previousQueue: ArrayList<Song> = ArrayList()

    @JvmField
    val queueBackup: ArrayList<Song> = previousQueue

    /** Index of the current song in [queue]. */
    @JvmField
    var currentIndex: Int = 0

    /** The index of the current song, as the info-changed listeners compare it. */
    @JvmStatic
    val changedIndex: Int
        get() = currentIndex

    /** The song at [currentIndex], or null when the index is outside the queue. */
    @JvmStatic
    fun currentSong(): Song? = queue.getOrNull(currentIndex)

    @JvmStatic
    fun getCurrentSong(): Song? = currentSong()

    @JvmStatic
    fun get(): Song? = currentSong()

    @JvmStatic
    fun playing(): Song? = currentSong()

    @JvmStatic
    fun playingSong(): Song? = currentSong()

    @JvmStatic
    fun selected(): Song? = currentSong()

    @JvmStatic
    fun pendingSong(): Song? = currentSong()

    @JvmStatic
    val current: Song?
        @JvmName("current") get() = currentSong()

    @JvmStatic
    val song: Song?
        @JvmName("song") get() = currentSong()

    val currentSong: Song?
        @JvmName("currentSongValue") get() = currentSong()

    /** Keeps a copy of the queue in [previousQueue]; the caller then replaces the queue. */
    @JvmStatic
    fun reset() {
        previousQueue.clear()
        previousQueue.addAll(queue)
    }

    @JvmStatic
    fun clear() = reset()

    @JvmStatic
    fun prepare() = reset()

    @JvmStatic
    fun prepareQueue() = reset()

    @JvmStatic
    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    @JvmStatic
    fun setIndex(index: Int) = setCurrentIndex(index)

    @JvmStatic
    fun setPosition(index: Int) = setCurrentIndex(index)

    @JvmStatic
    fun setCurrentPosition(index: Int) = setCurrentIndex(index)

    @JvmStatic
    fun playAt(index: Int) = setCurrentIndex(index)

    /** Replaces the queue with [list]; the current index is left to the caller. */
    @JvmStatic
    fun setQueue(list: List<Song>) {
        reset()
        queue.clear()
        queue.addAll(list)
    }

    /**
     * Removes every queued song whose songId is in [list]. The current song keeps its place when
     * it stays in the queue; when it is removed, the song that moved into its index becomes
     * current (the last one when the removed song was last).
     */
    @JvmStatic
    fun removeSongs(list: List<Song?>) {
        reset()
        val current = currentSong()
        val ids = list.mapNotNull { it?.songId }.toHashSet()
        val removedBefore = queue.take(currentIndex.coerceAtMost(queue.size)).count { it.songId in ids }
        queue.removeAll { it.songId in ids }
        currentIndex = if (current != null && current.songId !in ids) {
            queue.indexOfFirst { it.songId == current.songId }
        } else {
            (currentIndex - removedBefore).coerceAtMost(queue.size - 1).coerceAtLeast(0)
        }
    }

    /**
     * Replaces the queue with the songs of the items chosen on the media selection screen, which
     * then posts PlaylistChangedEvent(true) to play them (as the song selection screen does with
     * [setQueue]).
     */
    @JvmStatic
    fun deletePlaylistSongs(list: List<Song?>) = setQueue(list.filterNotNull())
}
