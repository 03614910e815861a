/*
 * Runs music playback as a Media3 session service. onCreate builds an ExoPlayer and wraps it in a
 * MediaSession, which controllers and the media notification reach through onGetSession; onDestroy
 * releases both. The song list lives in CurrentSongHolder. EventBus events tell the service when
 * the queue, the current song's metadata, the like status or the play state change, and
 * onQueueChanged copies the queue into the player's media items. A main-thread runnable polls the
 * player while it plays, posting time ticks and noticing when the holder's current song moves, and
 * custom action strings reach onStartCommand.
 */
package com.oblator.mp3musicplayer.player

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand

import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.widgets.AppWidgetBig
import com.oblator.mp3musicplayer.widgets.AppWidgetMiddle
import com.oblator.mp3musicplayer.widgets.AppWidgetSmall

import events.AppEvent

import events.CurrentSongChangedEvent
import events.LikeChangedEvent
import events.PauseEvent
import events.PlayEvent
import events.PlaylistChangedEvent
import events.TimeChangedEvent

import playback.LikeStatusCoroutine
import app.playback.MediaControllerManager
import app.playback.MediaSessionCallback
import app.playback.PlaybackLoadErrorListener
import app.playback.PlayerEventListener
import playback.PlayerInfoCoroutine
import playback.PlaylistLikeCoroutine
import playback.SessionServiceListener

import app.media3.AppPrefs

import receiver.HeadsetPlugReceiver

import helpers.CurrentSongHolder

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicPlayerService
    : MediaSessionService()
{

    // Declared as Player but built as an ExoPlayer in onCreate, which casts it back; null again
    // after onDestroy.
    var player: Player? = null

    var headsetReceiver: HeadsetPlugReceiver? = null

    // The MediaSession that onGetSession hands to controllers; onDestroy releases the player and
    // session only while this is non-null, then clears it.
    var notificationManager: MediaSession? = null

    val handler = Handler(Looper.getMainLooper())
    val updateDelay: Long = 400
    // The song the service last saw as current. The update runnable and onQueueChanged compare it
    // with CurrentSongHolder.currentSong() to tell whether the playing song has moved.
    var currentSong: Song? = null
    // The playlist used by the like_unlike action; while it is null that action does nothing.
    var currentPlaylist: Playlist? = null
    // Created in onCreate. In this file it is read only by the update runnable, which keeps
    // reposting itself only while this pool exists and is not shut down.
    var scheduledExecutor: ScheduledExecutorService? = null
    // Runs the play-count update posted on each song change, off the main thread.
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // A self-rescheduling tick on the main looper. Every 500 ms while the player plays, it posts a
    // time event and checks for a song change. When a tick finds the player not playing, it
    // returns without reposting, so the loop stops until the runnable is posted again.
    val updateRunnable: Runnable = object : Runnable {
        override fun run() {
            if(player?.isPlaying == true){
                // The player and lyrics pages move their seek bar and time on each tick.
                EventBus.getDefault().post(TimeChangedEvent())

                val newCurrentSong = CurrentSongHolder.currentSong()
                // The check uses Song equality, so a tick where the holder still reports the same
                // song posts nothing; a null from the holder is ignored and the old song is kept.
                if(newCurrentSong != null &&  currentSong != newCurrentSong){
                    currentSong = newCurrentSong
                    // Subscribers, including onInfoChangedEvent below, receive the holder's index.
                    // That index must also be the player's item index for the metadata refresh to
                    // reach the right item.
                    EventBus.getDefault().post(
                        CurrentSongChangedEvent(CurrentSongHolder.currentIndex))

                    Log.d(PlaylistChangedEvent::class.java.name, "Seeked to index " + CurrentSongHolder.currentIndex)
                }

                if(scheduledExecutor != null && !scheduledExecutor!!.isShutdown) {
                    handler.postDelayed(this, 500)
                }
            }
        }
    }

    // Custom session commands are identified only by their action strings and carry empty extras,
    // so whatever handles "LIKE", "UNLIKE" and "CLOSE" must match these exact strings.
    val unlikeButton: CommandButton = CommandButton.Builder()
        .setSessionCommand(SessionCommand("UNLIKE", Bundle()))
        .setIconResId(R.drawable.ic_unlike)
        .setDisplayName("unlike")
        .build()

    val closeButton: CommandButton = CommandButton.Builder()
        .setSessionCommand(SessionCommand("CLOSE", Bundle()))
        .setIconResId(R.drawable.ic_close)
        .setDisplayName("close")
        .build()

    val likeButton: CommandButton = CommandButton.Builder()
        .setSessionCommand(SessionCommand("LIKE", Bundle()))
        .setIconResId(R.drawable.ic_like)
        .setDisplayName("like")
        .build()

    // Order matters here: the player must exist before the session, the listeners and the initial
    // queue load use it.
    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        scheduledExecutor = Executors.newScheduledThreadPool(10)

        // Extension renderers are chosen over the platform decoders when both can play a format.
        player = ExoPlayer.Builder(this)
            .setRenderersFactory(
                DefaultRenderersFactory(this)
                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER))
            .build()

        // A stored speed of exactly 1 is left unchanged. Any exception from reading or applying
        // the speed is swallowed, so start-up continues at the player's default speed.
        try {
            if(AppPrefs.getScale() != 1f) {
                player?.setPlaybackSpeed(AppPrefs.getScale())
            }
        } catch (e: Exception){}

        // audioSessionId and addAnalyticsListener exist only on ExoPlayer, not on Player, which is
        // why these casts are needed.
        val exoPlayer = player as ExoPlayer

        // Stored in the companion, replacing the initial value 110, so it can be read without a
        // service instance.
        audioSessionId = exoPlayer.audioSessionId

        CoroutineScope(Dispatchers.Main).launch {
            PlayerInfoCoroutine(this@MusicPlayerService).run()
        }

        val callback = MediaSessionCallback(this)

        // activity opened from the media notification
        val intent = Intent(this, PlayerActivity::class.java)

        // With FLAG_IMMUTABLE, holders of this PendingIntent cannot fill in or change the intent.
        val pendingIntent =
                PendingIntent.getActivity(this, 11, intent, PendingIntent.FLAG_IMMUTABLE)

        notificationManager = MediaSession.Builder(this, player!!)
            .setCallback(callback)
            .setSessionActivity(pendingIntent)
            .build()

        // With REPEAT_MODE_ALL, moving past the last item wraps to the first, so next and previous
        // requests never run off either end of the queue.
        player!!.setRepeatMode(Player.REPEAT_MODE_ALL)

        player!!.addListener(PlayerEventListener(this))

        val exoPlayer1 = player as ExoPlayer

        val playbackLoadErrorListener = PlaybackLoadErrorListener(this)

        exoPlayer1.addAnalyticsListener(playbackLoadErrorListener)

        setListener(SessionServiceListener(this))


        headsetReceiver = HeadsetPlugReceiver(2)

        val filter = IntentFilter(AudioManager.ACTION_HEADSET_PLUG)

        // Paired with the unregisterReceiver call at the start of onDestroy.
        registerReceiver(headsetReceiver, filter)


        // A freshly built player has no items, so this runs whenever the holder already has a
        // queue when the service is created. onQueueChanged then takes its empty-player branch and
        // loads the whole queue, provided the holder reports a current song.
        if(CurrentSongHolder.queue.size > 0 &&
                player?.mediaItemCount!! <= 0) {
            EventBus.getDefault().post(AppEvent(7))

            onQueueChanged(PlaylistChangedEvent(true))
        }

    }

    // Every controller gets the same session; after onDestroy has cleared it, the result is null.
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        notificationManager

    // The receiver is always unregistered. The player and session are released only while the
    // session is non-null, so a second pass finds nothing left to release.
    override fun onDestroy() {
        unregisterReceiver(headsetReceiver)

        if(notificationManager != null) {
            player?.release()
            notificationManager!!.release()
            notificationManager = null
            player = null
            currentSong = null

            // Cancels the pending tick. Because run() reposts this same object, this single call
            // ends the loop.
            handler.removeCallbacks(updateRunnable)

            // Only an existing shared manager is released: building one here would bind the
            // service that is being destroyed.
            val mediaControllerManager = MediaControllerManager.sInstance
            val mediaSession = mediaControllerManager?.session
            if (mediaSession != null) {
                // releaseFuture releases the controller if the future has completed, or cancels it
                // if it is still pending.
                MediaController.releaseFuture(mediaSession)
                mediaControllerManager.player = null
            }

            // The session and the singleton are cleared even when no future was held, so the next
            // lookup finds no manager from this service's lifetime.
            mediaControllerManager?.session = null
            MediaControllerManager.sInstance = null

        }

        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // Rewrites only the metadata of the item at event.index. buildUpon keeps that item's URI and
    // other fields. event.index must be valid in the holder's queue, where an out-of-range index
    // throws, and must line up with the player's items.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInfoChangedEvent(event: CurrentSongChangedEvent) {
        val song = CurrentSongHolder.queue[event.index]

        val mediaMetadata: MediaMetadata

        // Songs without a thumbnail get a title and an artist but no artwork URI.
        if(song.thumbnail.isNotEmpty()) {
            mediaMetadata = MediaMetadata.Builder()
                .setTitle(song.displayName)
                .setArtist(song.artistName)
                .setArtworkUri(Uri.parse(song.thumbnail))
                .build()
        }
        else {
            mediaMetadata = MediaMetadata.Builder()
                .setTitle(song.displayName)
                .setArtist(song.artistName)
                .build()
        }


        val newItem = player?.getMediaItemAt(event.index)
            ?.buildUpon()
            ?.setMediaMetadata(mediaMetadata)
            ?.build()

        if(newItem != null) {
            player?.replaceMediaItem(event.index, newItem)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeChangedrEvent(event: LikeChangedEvent) {
        // Every like change starts a new LikeStatusCoroutine to read the status again.
        refreshLikeStatus()
    }

    // Play and pause requests posted on the bus act directly on the player; once onDestroy has
    // nulled the player, they do nothing.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPauseEvent(event: PauseEvent) {
        player?.pause()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayEvent(event: PlayEvent) {
        player?.play()
    }

    // Brings the player's items in line with CurrentSongHolder.queue. A player with no items takes
    // the whole list. If the song ids differ from queueBackup and the tracked song is still the
    // holder's current song, the items around the playing one are rebuilt while that item is never
    // removed or replaced, so its playback continues. Any other change clears the player and sets
    // the whole list, and an unchanged id list leaves the items as they are.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueueChanged(event: PlaylistChangedEvent?) {

        val queue = CurrentSongHolder.queue

        // An empty queue clears the player; if the holder then reports no current song, the rest
        // of the method does nothing.
        if(queue.size == 0) {
            player?.clearMediaItems()
        }

        // Built in queue order, so mediaItems[i] belongs to queue[i]. Each item plays from a local
        // file path.
        var mediaItems: List<MediaItem> = queue
            .map{
                if (it.thumbnail.isNotEmpty()) {
                    MediaItem.Builder()
                        .setMediaMetadata(
                            MediaMetadata.Builder()
                                .setArtist(it.artistName)
                                .setArtworkUri(Uri.parse(it.thumbnail))
                                .setTitle(it.displayName)
                                .build())
                        .setUri(Uri.fromFile(File(it.path)))
                        .build()
                } else {
                    MediaItem.Builder()
                        .setMediaMetadata(
                            MediaMetadata.Builder()
                                .setArtist(it.artistName)
                                .setTitle(it.displayName)
                                .build())
                        .setUri(Uri.fromFile(File(it.path)))
                        .build()
                }
            }

        // Nothing is loaded while the holder reports no current song, even if its queue has songs.
        if(CurrentSongHolder.currentSong() != null) {

            player?.let { playbackPlayer ->
                if (playbackPlayer.mediaItemCount > 0) {
                    // List equality compares order as well as ids. A reorder such as [1, 2, 3]
                    // against [1, 3, 2] counts as a change, while equal lists go straight to
                    // prepare with the items untouched.
                    if(CurrentSongHolder.queue
                                .map { it.songId } != CurrentSongHolder.queueBackup
                                .map { it.songId }) {

                        // If the tracked song was dropped from the new queue, the player is
                        // cleared and reloaded instead.
                        if (CurrentSongHolder.queue
                                .count { it.songId == currentSong?.songId } > 0) {

                            // The playing item can be kept only while the holder still names the
                            // tracked song as current.
                            if(CurrentSongHolder.currentSong()?.songId == currentSong?.songId) {
                                // This is where the playing song sits in the new queue. The
                                // branches below rewrite the items before the playing one to
                                // mediaItems[0, index) and the items after it to mediaItems[index
                                // + 1, end).
                                val index = CurrentSongHolder.queue.indexOfFirst {
                                    it.songId == currentSong?.songId
                                }

                                // The playing item is first, so nothing sits before it yet.
                                if (playbackPlayer.currentMediaItemIndex == 0) {
                                    if (index == 0) {
                                        playbackPlayer.replaceMediaItems(1,
                                            playbackPlayer.mediaItemCount,
                                            mediaItems.subList(1, mediaItems.size))

                                    } else {
                                        // Inserting before the current item shifts the player's
                                        // current index to index, and the replace below relies on
                                        // that. Example: queue A B C D with C playing as item 0 of
                                        // [C, X, Y]. The insert gives [A, B, C, X, Y] with current
                                        // index 2, and replacing items 3 to 5 with [D] leaves [A,
                                        // B, C, D].
                                        playbackPlayer.addMediaItems(0, mediaItems.subList(0, index))
                                        if (playbackPlayer.mediaItemCount > 1
                                        ) {

                                            playbackPlayer.replaceMediaItems(
                                                playbackPlayer.currentMediaItemIndex + 1,
                                                playbackPlayer.mediaItemCount,
                                                mediaItems.subList(
                                                    index + 1,
                                                    mediaItems.size
                                                )
                                            )
                                        }

                                    }

                                } else if (playbackPlayer.currentMediaItemIndex ==
                                    playbackPlayer.mediaItemCount - 1
                                ) {

                                    // The playing item is last. Everything before it is rewritten,
                                    // and the rest of the new queue is appended after it.
                                    if (index == 0) {
                                        if(playbackPlayer.mediaItemCount > 1) {
                                            // When the playing song now leads the queue, all
                                            // earlier items go, leaving it alone at position 0
                                            // before mediaItems[1, end) is appended.
                                            playbackPlayer.removeMediaItems(
                                                0,
                                                playbackPlayer.mediaItemCount - 1
                                            )
                                        }

                                        playbackPlayer.addMediaItems(
                                            mediaItems.subList(
                                                1, mediaItems.size))
                                    } else {

                                        // The item counts on the two sides may differ; after this
                                        // call the playing item sits at position index.
                                        if(playbackPlayer.mediaItemCount > 1) {
                                            playbackPlayer.replaceMediaItems(
                                                0,
                                                playbackPlayer.mediaItemCount - 1,
                                                mediaItems.subList(0, index))
                                        }

                                        // If the playing song is also last in the new queue, there
                                        // is nothing to append.
                                        if(index < mediaItems.size - 1) {
                                            playbackPlayer.addMediaItems(
                                                mediaItems.subList(
                                                    index + 1, mediaItems.size
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    // The playing item is in the middle. With index 0, removing
                                    // the earlier items moves it to position 0, so
                                    // currentMediaItemIndex + 1 in the next call already points
                                    // just after it.
                                    if(index == 0) {
                                        playbackPlayer.removeMediaItems(
                                            0,
                                            playbackPlayer.currentMediaItemIndex
                                        )

                                        playbackPlayer.replaceMediaItems(
                                            playbackPlayer.currentMediaItemIndex + 1,
                                            playbackPlayer.mediaItemCount,
                                            mediaItems.subList(1,
                                                mediaItems.size))
                                    } else if(index == mediaItems.size - 1) {
                                        // If the playing song ends the new queue, the items before
                                        // it are rewritten and every item after it is dropped.
                                        playbackPlayer.replaceMediaItems(
                                            0,
                                            playbackPlayer.currentMediaItemIndex,
                                            mediaItems.subList(0,
                                                index))

                                        playbackPlayer.removeMediaItems(
                                            playbackPlayer.currentMediaItemIndex + 1,
                                            playbackPlayer.mediaItemCount
                                        )
                                    } else {
                                        // The before-side is rewritten first, so the after-side
                                        // call reads the already shifted current index.
                                        playbackPlayer.replaceMediaItems(
                                            0,
                                            playbackPlayer.currentMediaItemIndex,
                                            mediaItems.subList(0,
                                                index)
                                        )
                                        if(index < mediaItems.size - 1) {

                                            playbackPlayer.replaceMediaItems(
                                                playbackPlayer.currentMediaItemIndex + 1,
                                                playbackPlayer.mediaItemCount,
                                                mediaItems.subList(index + 1,
                                                    mediaItems.size))
                                        }

                                    }
                                }
                            } else {
                                // The holder's current song is not the tracked one, so keeping the
                                // playing item would keep the wrong song. The whole list is reset,
                                // and the seek below selects the right item.
                                playbackPlayer.clearMediaItems()
                                playbackPlayer.setMediaItems(mediaItems)
                            }
                        } else {
                            playbackPlayer.clearMediaItems()
                            playbackPlayer.setMediaItems(mediaItems)
                        }
                    }

                } else {
                    // An empty player takes the whole list; the seek below then moves to the
                    // holder's current index when the tracked song differs.
                    playbackPlayer.setMediaItems(mediaItems)
                }
                // prepare runs on every path, including the unchanged-list one, so an idle player
                // starts loading its current item.
                playbackPlayer.prepare()

                // A seek happens only when the tracked song and the holder's current song differ
                // by id. currentSong is not updated here; the update runnable does that on its
                // next tick while playing.
                if (currentSong?.songId != CurrentSongHolder.currentSong()?.songId)
                    playbackPlayer.seekToDefaultPosition(CurrentSongHolder.currentIndex)

                // Playback starts only on request; a null event, or one whose isPlay is not true,
                // loads and seeks without playing.
                if(event?.isPlay == true) {
                    playbackPlayer.play()
                }
            }

        }

    }

    // Handles four custom action strings, and unknown or missing actions fall through. super still
    // runs for every intent, and START_STICKY asks the system to recreate the service after it is
    // killed.
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if(intent != null && intent.action != null) {
            when(intent.action) {
                "MusicPlayerService.play_pause" -> {

                    Log.d(AppEvent::class.java.name, "ACTION_PLAY_PAUSE")
                    // The toggle follows isPlaying. While buffering with playWhenReady set,
                    // isPlaying is false, so a request then calls play again instead of pausing.
                    if(player?.isPlaying == true) {
                        player?.pause()
                    }  else {
                        player?.play()
                    }

                }
                "MusicPlayerService.next" -> {
                    Log.d(AppEvent::class.java.name, "ACTION_NEXT")
                    // With REPEAT_MODE_ALL set in onCreate, next and previous wrap around the ends
                    // of the queue.
                    player?.seekToNext()
                }
                "MusicPlayerService.previous" -> {
                    Log.d(AppEvent::class.java.name, "ACTION_PREVIOUS")
                    // When playback is past the player's seek-to-previous threshold, this restarts
                    // the current song instead of moving back.
                    player?.seekToPrevious()
                }
                "MusicPlayerService.like_unlike" -> {
                    Log.d(AppEvent::class.java.name, "ACTION_LIKE_UNLIKE")

                    // Copied into a local so the null check still holds inside the coroutine if
                    // the field changes.
                    val playlist = currentPlaylist
                    if (playlist != null) {
                        CoroutineScope(Dispatchers.Main).launch {
                            PlaylistLikeCoroutine(playlist,
                                this@MusicPlayerService).run()
                        }
                    }
                }
            }
        }

        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }

    // @JvmField exposes these to Java as plain static fields shared across the process.
    companion object {
        @JvmField
        var isServiceActive = false
        @JvmField
        var isNotificationShown = false
        @JvmField
        var audioSessionId = 110

        /**
         * Sends ACTION_APPWIDGET_UPDATE to each of the three widget providers. Each intent carries
         * the ids of that provider's placed widgets, which an AppWidgetProvider passes to its
         * onUpdate. The intents name their classes explicitly, so each one reaches only its own
         * provider.
         */
        @JvmStatic
        fun refreshAppWidgets(musicPlayerService: MusicPlayerService) {

            val intentBig = Intent(musicPlayerService, AppWidgetBig::class.java)
            intentBig.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intentBig.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(musicPlayerService.application)
                    .getAppWidgetIds(
                        ComponentName(musicPlayerService.application,
                            AppWidgetBig::class.java)))

            musicPlayerService.sendBroadcast(intentBig)


            val intentSmall = Intent(musicPlayerService, AppWidgetSmall::class.java)

            intentSmall.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intentSmall.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(
                    musicPlayerService.application)
                    .getAppWidgetIds(
                        ComponentName(musicPlayerService.application,
                            AppWidgetSmall::class.java)))

            musicPlayerService.sendBroadcast(intentSmall)


            val intentMiddle = Intent(musicPlayerService, AppWidgetMiddle::class.java)
            intentMiddle.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intentMiddle.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(
                    musicPlayerService.application)
                    .getAppWidgetIds(
                        ComponentName(musicPlayerService.application,
                            AppWidgetMiddle::class.java)))

            musicPlayerService.sendBroadcast(intentMiddle)
        }
    }

    // Swiping the app away keeps the service running only while the player is set to play and has
    // items; otherwise the service stops itself.
    override fun onTaskRemoved(rootIntent: Intent?) {

        if(player!!.playWhenReady && player!!.mediaItemCount != 0) {
            // Playback should continue
        } else {
            // There is no playback, "stop" the service
            stopSelf()
        }

    }

    // launch returns at once, so callers do not wait for the like status to be read, and each call
    // starts its own coroutine.
    fun refreshLikeStatus() {
        CoroutineScope(Dispatchers.Main).launch {
            LikeStatusCoroutine(this@MusicPlayerService).run()
        }
    }

}
