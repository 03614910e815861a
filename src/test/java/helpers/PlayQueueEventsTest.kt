package helpers

import com.oblator.mp3musicplayer.bean.Lyrics
import com.oblator.mp3musicplayer.bean.Song
import events.PlayStateEvent
import events.QueueClearEvent
import events.QueueEmptyEvent
import events.SongChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's bus carries song, play-state and queue events; the play queue keeps its place. */
@RunWith(RobolectricTestRunner::class)
class PlayQueueEventsTest {
    class Screen {
        val received = ArrayList<Any>()

        @Subscribe
        fun musicChanged(event: SongChangedEvent) {
            received.add(event)
        }

        @Subscribe
        fun playPause(event: PlayStateEvent) {
            received.add(event)
        }

        @Subscribe
        fun queueCleared(event: QueueClearEvent) {
            received.add(event)
        }
    }

    private val screen = Screen()

    private fun song(id: Long) = Song(
        id, "Song $id", 0, 0, 1000L, "/music/$id.wav", 0L, 0L, "Album", 0L, "Artist", "", "", 0L,
        "", "", 0L, "", Lyrics(), "music", 0L, "/music"
    )

    @After
    fun tearDown() {
        DispatcherProvider.getDefault().unregister(screen)
        CurrentSongHolder.queue.clear()
        CurrentSongHolder.currentIndex = 0
    }

    @Test
    fun songAndPlayStateChangesReachASubscribedScreen() {
        DispatcherProvider.getDefault().register(screen)
        val changed = SongChangedEvent()
        DispatcherProvider.getDefault().post(changed)
        DispatcherProvider.getDefault().post(PlayStateEvent(true))
        // A screen that listens for the general "queue cleared" notice also hears "queue empty".
        DispatcherProvider.getDefault().post(QueueEmptyEvent())

        assertEquals(3, screen.received.size)
        assertSame(changed, screen.received[0])
        assertEquals(true, (screen.received[1] as PlayStateEvent).isPlaying)
    }

    @Test
    fun removingSongsKeepsTheCurrentSongPlaying() {
        CurrentSongHolder.setQueue(listOf(song(1), song(2), song(3), song(4)))
        CurrentSongHolder.setCurrentIndex(2)

        CurrentSongHolder.removeSongs(listOf(song(1)))
        assertEquals(3L, CurrentSongHolder.currentSong()!!.songId)
        assertEquals(1, CurrentSongHolder.currentIndex)
        assertEquals(4, CurrentSongHolder.previousQueue.size)

        // When the current song itself goes, the one that moved into its place is current.
        CurrentSongHolder.removeSongs(listOf(song(3)))
        assertEquals(4L, CurrentSongHolder.currentSong()!!.songId)

        // Removing the last song leaves the index on the new last one.
        CurrentSongHolder.removeSongs(listOf(song(4)))
        assertEquals(2L, CurrentSongHolder.currentSong()!!.songId)
    }
}
