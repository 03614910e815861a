package events

// The app's EventBus (org.greenrobot.eventbus) events. Where one notice is posted under two names,
// the more specific class extends the general one, so subscribers of the general event receive
// both (EventBus delivers to superclass subscribers).

/** Playback started (true) or paused (false). */
class PlayStateEvent(@JvmField val isPlaying: Boolean)

/** The current song changed. */
class SongChangedEvent

/** The playback position moved; subscribers read the position from the player. */
class TimeChangedEvent

/** The play queue was replaced or edited; isPlay asks the service to start playing. */
open class PlaylistChangedEvent(@JvmField val isPlay: Boolean)

/** The play queue was edited in place (songs removed). */
class QueueChangedEvent(isPlay: Boolean) : PlaylistChangedEvent(isPlay)

/** The user cleared the play queue. */
open class QueueClearEvent

/** The play queue became empty. */
class QueueEmptyEvent : QueueClearEvent()

/** The song at [index] of the queue changed its info (title, artwork, ...). */
open class InfoChangedEvent(@JvmField val index: Int) {
    @JvmField
    val position: Int = index
}

/** The player moved to the song at [index] of the queue. */
open class CurrentSongChangedEvent(index: Int) : InfoChangedEvent(index)

/** The artwork of the queued song at [index] was updated. */
class ThumbnailUpdatedEvent(index: Int) : CurrentSongChangedEvent(index)

/** The queued song at [index] was edited. */
class SongIndexEvent(index: Int) : CurrentSongChangedEvent(index)

/** The liked state of the current song changed. */
open class LikeChangedEvent

/** The current song was added to or removed from the favourites. */
class SongLikeChangedEvent : LikeChangedEvent()

/** Asks the service to start playing. */
class PlayEvent

/** Asks the service to pause. */
open class PauseEvent

/** A video started playing; music playback pauses. */
class PlaybackEvent : PauseEvent()

/** Sleep timer tick with the time left. */
class CountdownEvent(@JvmField val remainingMillis: Long) {
    @JvmField
    val millis: Long = remainingMillis
}

/** The sleep timer ran out. */
class CountFinishEvent

/** The player service is running. */
class RunningServiceEvent

/** The player service stopped. */
class StoppedServiceEvent

/** The media session's player was closed. */
class PlayerClosedEvent

/** Songs were added to a playlist. */
class PlaylistUpdatedEvent

/** The current song was removed from a playlist. */
class CurrentSongRemovedEvent

/** The multi-selection of a list changed. */
class SelectionChangedEvent

/** A service-level notice with a numeric [type]. */
class AppEvent(@JvmField val type: Int)
