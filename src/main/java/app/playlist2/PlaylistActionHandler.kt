/*
 * Routes one-argument callbacks to a behaviour picked by an integer kind, casting the shared
 * target and extra objects to whatever that kind needs. invoke is the single entry point: kinds 4
 * and 5 go to addSongToPlaylist, 6 and 9 to 12 go to onListLoaded, and 0, 14 and any unlisted kind
 * go to onComplete, while 3, 7, 8 and 13 are handled inline. The handler keeps no state of its
 * own; its effects land on target, on extra, or on shared holders such as CurrentSongHolder and
 * AppPrefs. A kind paired with objects of the wrong type fails with ClassCastException at the
 * cast.
 */
package app.playlist2

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.text.SpannedString
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import helpers.DispatcherProvider as EventHub
import kotlinx.coroutines.Deferred
import helpers.LifecycleScopes
import app.dialog.RingtoneConfirmDialog
import events.QueueChangedEvent
import events.QueueEmptyEvent
import helpers.CoroutineHelpers as Helpers
import app.futures.FutureCompleter
import app.ui.SkeletonLoadingFragment as FeaturedFragment
import androidx.core.text.HtmlCompat as HtmlSpans
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import app.looper.HandlerExecutor
import app.media3.AlbumArtTarget
import app.media3.AppPrefs
import app.media3.ArtworkLoader
import helpers.CurrentSongHolder
import app.playlist.PlaylistSongsLoader
import app.playlist.SelectSongsUpdateTask
import androidx.activity.result.ActivityResult
import app.media.MediaComparator
import app.sync.Releasable
import app.ui.actions.DeleteRequestAction
import app.ui.list.PlainItemViewHolder
import app.ui.list.PlaylistViewHolder
import kotlinx.coroutines.launch
import app.ui.list.HomeFeatureAdapter
import app.ui.list.ItemClickListener
import app.ui.list.loadPlaylistCover
import app.ui.list.PlaylistCoverUpdater
import app.ui.media.SearchTabFragment
import app.ui.binding.SelectSongsActivityBinding
import helpers.DurationUnits as Highlights
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.facebook.internal.k0_2
import com.facebook.login.w_2
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.PlaylistWithSong
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.bean.Video
import com.oblator.mp3musicplayer.player.PlayerActivity
import com.oblator.mp3musicplayer.player.QueueActivity
import com.oblator.mp3musicplayer.playlist.PlaylistActivity
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback whose behaviour is selected by [kind]; [target] and [extra]
 * are the objects the selected behaviour works on.
 */
@Suppress("UNCHECKED_CAST")
class PlaylistActionHandler(
    val target: Any?,
    val kind: Int,
    val extra: Any?,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * p1's expected type depends on kind: an ActivityResult for kind 3, a cover path String for
     * kind 7, and a Song or Video for kinds 8 and 13, where p1 is only type-checked and the item
     * acted on comes from extra.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onComplete(p1 as Throwable?)
            3 -> {
                val result = p1 as ActivityResult
                val resultCode = result.resultCode
                // -1 is Activity.RESULT_OK, so only a successful result is passed on through
                // target; any other result code finishes the FragmentActivity held in extra.
                if (resultCode == -1) {
                    val loginClient = (target as w_2).l()
                    k0_2.N()
                    loginClient.i(com.facebook.u_2.i, resultCode, result.data)
                } else {
                    (extra as FragmentActivity).finish()
                }
            }
            4 -> addSongToPlaylist(p1 as PlaylistWithSong?)
            5 -> addSongToPlaylist(p1 as PlaylistWithSong?)
            6 -> onListLoaded(p1 as List<*>)
            7 -> {
                val coverPath = p1 as String
                val playerActivity = target as PlayerActivity
                Log.d(playerActivity.tag, " cover path : " + (extra as View?))
                val currentSong = playerActivity.currentSong
                // The new cover path is stored on the activity's song even when that song is not
                // playing, but helper is invoked only when its songId matches the song
                // CurrentSongHolder reports as current.
                if (currentSong != null) {
                    currentSong.thumbnail = coverPath
                    val playing = CurrentSongHolder.currentSong()
                    if (playing != null && currentSong.songId == playing.songId) {
                        playerActivity.helper?.invoke(currentSong)
                    }
                }
            }
            8 -> {
                p1 as Song
                val queue = CurrentSongHolder.queue
                // A one-song queue is cleared wholesale through QueueActivity; a longer queue has
                // only the song held in extra removed.
                if (queue.size == 1) {
                    (target as QueueActivity).clearQueue()
                } else {
                    val songs = listOf(extra as Song)
                    val queueActivity = target as QueueActivity
                    CurrentSongHolder.removeSongs(songs)
                    // QueueChangedEvent is posted before the empty check, so listeners get a
                    // change event even when the removal empties the queue, followed by
                    // QueueEmptyEvent and a toast (duration 0 is Toast.LENGTH_SHORT).
                    EventHub.getDefault().post(QueueChangedEvent(false))
                    if (queue.size == 0) {
                        EventHub.getDefault().post(QueueEmptyEvent())
                        Toast.makeText(queueActivity, R.string.no_songs_in_queue, 0).show()
                    }
                    queueActivity.getQueueAdapter().submitList(Helpers.copyOf(queue))
                }
            }
            9 -> onListLoaded(p1 as List<*>)
            10 -> onListLoaded(p1 as List<*>)
            11 -> onListLoaded(p1 as List<*>)
            12 -> onListLoaded(p1 as List<*>)
            13 -> {
                p1 as Video
                val fragment = target as SearchTabFragment
                val videos: List<Video> = listOf(extra as Video)
                // The fragment's videoIds and videos lists are cleared and refilled, so afterwards
                // they hold exactly the video from extra; uriList gets one MediaStore video
                // content URI per video built from videoId, while videoIds collects videoDbId.
                val uriList = ArrayList<Uri>()
                val videoIds = fragment.videoIds
                videoIds.clear()
                val pendingVideos = fragment.videos
                pendingVideos.clear()
                pendingVideos.addAll(videos)
                for (video in videos) {
                    val videoId: Long = video.videoId
                    val uri: Uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId)
                    uriList.add(uri)
                    videoIds.add(video.videoDbId)
                }
                // videos always has one element here, so videos[0] exists and the singular
                // delete_video text, filled with the title including its extension, is chosen; the
                // plural branch would format the count instead, e.g. "3".
                val first: Video? = videos[0]
                val fileName = "${first?.titleWithExtension()}"
                val message: String
                if (videos.size == 1) {
                    val format = fragment.resources.getString(R.string.delete_video)
                    message = String.format(format, Highlights.formatName(fragment.requireActivity(), fileName))
                } else {
                    val count = videos.size.toString()
                    val format = fragment.resources.getString(R.string.delete_videos)
                    message = String.format(format, Highlights.formatName(fragment.requireActivity(), count))
                }
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY; the formatted message is parsed as
                // HTML and wrapped in a SpannedString to become the dialog body.
                val spanned = HtmlSpans.fromHtml(message, 0)
                val title = fragment.getString(R.string.delete_from_device)
                val spannedString: SpannedString = SpannedString.valueOf(spanned)
                val deleteText = fragment.getString(R.string.delete)
                // DeleteRequestAction is built from the fragment, the content URIs and the videos,
                // and is handed to the dialog right after the delete label.
                val deleteAction = DeleteRequestAction(fragment, uriList, videos)
                RingtoneConfirmDialog(
                    title,
                    null,
                    spannedString,
                    deleteText,
                    deleteAction,
                    null,
                    34,
                ).show(fragment.requireActivity().supportFragmentManager, "delete from device")
            }
            14 -> onComplete(p1 as Throwable?)
            else -> onComplete(p1 as Throwable?)
        }
    }

    /**
     * Kind 4 (PlaylistCoverObserver, a PlainItemViewHolder row) loads the cover through
     * loadPlaylistCover; every other kind (PlaylistCoverObserver2, a PlaylistViewHolder row)
     * through PlaylistCoverUpdater. A null result changes nothing.
     */
    fun addSongToPlaylist(song: PlaylistWithSong?) {
        song ?: return
        when (kind) {
            // Each call starts a coroutine on the main dispatcher in a newly created
            // CoroutineScope, so the work is not tied to any view or lifecycle and is not
            // cancelled with them.
            4 -> CoroutineScope(Dispatchers.Main).launch {
                loadPlaylistCover(target as Playlist, song, extra as PlainItemViewHolder)
            }
            else -> CoroutineScope(Dispatchers.Main).launch {
                PlaylistCoverUpdater(target as Playlist, song, extra as PlaylistViewHolder).update()
            }
        }
    }

    /**
     * Completes kind 0 by settling a future, kind 14 by dropping a pending Runnable from the
     * executor's handler, and any other kind by releasing extra through target.
     */
    fun onComplete(error: Throwable?) {
        when (kind) {
            0 -> {
                // Passes the outcome of the awaited result on to the future's completer.
                if (error != null) {
                    // A cancellation cancels the future with interruption allowed; any other
                    // throwable becomes the future's exception.
                    if (error is CancellationException) {
                        val completer = target as FutureCompleter
                        // attemptedSetting is marked before the future is touched, whether or not
                        // a future is still present or accepts the outcome.
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            // The completer drops its tag, future and cancellationFuture only when
                            // the delegate accepted the outcome; if the future had already
                            // completed, cancel, setException and set return false and the
                            // references stay.
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = target as FutureCompleter
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(error)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = target as FutureCompleter
                    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
                    val value = (extra as Deferred<*>).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }
            // Removing a Runnable that has already run or was never posted leaves the handler
            // unchanged.
            14 -> (target as HandlerExecutor).handler.removeCallbacks(extra as Runnable)
            else -> (target as Releasable).release(extra)
        }
    }

    /**
     * Kind 6 feeds the home featured section, kind 9 fills an artist page, kinds 10 and 11 hand
     * the list to a loader or update task, and any other kind turns a playlist list into name
     * suggestions.
     */
    fun onListLoaded(list: List<*>) {
        when (kind) {
            6 -> {
                // An empty list hides the featured playlists container (visibility 8 is View.GONE)
                // instead of submitting an empty list; binding must be non-null on both paths or
                // !! throws.
                if (!list.isEmpty()) {
                    val binding = (target as FeaturedFragment).binding!!
                    Helpers.show(binding.clFeaturedPlaylists)
                    (extra as HomeFeatureAdapter).submitList(list)
                } else {
                    val binding = (target as FeaturedFragment).binding!!
                    binding.clFeaturedPlaylists.setVisibility(8)
                }
            }
            9 -> {
                val songs = list as List<Song>
                if (!songs.isEmpty()) {
                    // Sorting uses the order code stored under BASE_KEY16, 11 when unset; items,
                    // the adapter and the share task all receive this sorted list, while the album
                    // grouping and artist icon below work from the unsorted songs.
                    val sortedSongs = ArtworkLoader.sortSongs(AppPrefs.prefs.getInt("BASE_KEY16", 11), songs) as List<Song>
                    val playlistActivity = target as PlaylistActivity
                    playlistActivity.items.clear()
                    playlistActivity.items.addAll(sortedSongs)
                    // LinkedHashMap keeps albums in first-appearance order: songs A (album X), B
                    // (album Y), C (album X) give X to [A, C] and Y to [B], which
                    // MediaComparator(14) then re-sorts.
                    val albumTracks = LinkedHashMap<String, MutableList<Song>>()
                    for (song in songs) {
                        val albumName = song.albumName
                        var tracks = albumTracks[albumName]
                        if (tracks == null) {
                            tracks = ArrayList()
                            albumTracks[albumName] = tracks
                        }
                        tracks.add(song)
                    }
                    val albumList = ArrayList<Album>(albumTracks.size)
                    for ((key, value) in albumTracks) {
                        val firstTrack = value.firstOrNull()
                        // Each album takes the id of its first track; the 0 fallback is never
                        // reached because every list in the map holds at least one song.
                        val album = Album(
                            albumId = firstTrack?.albumId ?: 0L,
                            name = key,
                            songs = value,
                        )
                        albumList.add(album)
                    }
                    val albums = albumList.sortedWith(MediaComparator(14) as Comparator<Album>)
                    playlistActivity.headerAdapter?.setData(5, albums)
                    playlistActivity.adapter.submitList(sortedSongs)
                    playlistActivity.shareTask?.updateSongs(sortedSongs)
                    val artist = extra as Artist
                    val name = artist.name
                    val artistId = artist.artistId
                    val firstSong = songs.firstOrNull()
                    val artistIcon: String = firstSong?.artistIcon ?: ""
                    // The rebuilt Artist joins extra's id and name with the first song's icon and
                    // the sorted albums; it drives the header image load and is the payload of the
                    // edit button's click listener.
                    val artistWithAlbums = Artist(
                        artistId = artistId,
                        name = name,
                        artistIcon = artistIcon,
                        albums = albums,
                    )
                    val background = playlistActivity.getBinding().ivBackground
                    val gradientDrawable = playlistActivity.gradientDrawable
                    val binding = playlistActivity.getBinding()
                    // The icon is decoded as a bitmap with DownsampleStrategy.AT_LEAST, so it
                    // stays at least as large as the target view needs, and AlbumArtTarget
                    // receives the gradient drawable and header background as the load's listener.
                    Glide.with(playlistActivity).asBitmap().load(artistWithAlbums.artistIcon)
                        .placeholder(R.drawable.bg_default_playlist)
                        .set(DownsampleStrategy.OPTION, DownsampleStrategy.AT_LEAST)
                        .listener(AlbumArtTarget(gradientDrawable, binding.headerBackground, 2))
                        .into(background)
                    val editButton = playlistActivity.getBinding().editActionButton
                    Helpers.show(editButton)
                    val clickListener = ItemClickListener(playlistActivity, 11, artistWithAlbums)
                    playlistActivity.getBinding().editActionButton.setOnClickListener(clickListener)
                    // A non-empty result shows the song list and hides the empty-state view; the
                    // else branch does the reverse.
                    Helpers.show(playlistActivity.getBinding().rvPlaylist)
                    playlistActivity.getBinding().clEmpty.setVisibility(8)
                } else {
                    val playlistActivity = target as PlaylistActivity
                    playlistActivity.getBinding().rvPlaylist.setVisibility(8)
                    Helpers.show(playlistActivity.getBinding().clEmpty)
                }
            }
            10 -> {
                val playlistActivity = target as PlaylistActivity
                // PlaylistSongsLoader is constructed inside the activity's lifecycle scope with
                // the playlist from extra and the loaded songs.
                LifecycleScopes.of(playlistActivity).launch {
                    PlaylistSongsLoader(extra as Playlist, list as List<Song>, playlistActivity)
                }
            }
            // Unlike kind 10, this coroutine runs in a new main-dispatcher scope rather than the
            // activity's lifecycle scope.
            11 -> CoroutineScope(Dispatchers.Main).launch {
                SelectSongsUpdateTask(target as Playlist, extra as SelectSongsActivity, list as List<Song>)
            }
            else -> {
                // target is the suggestion list itself, and names are appended after whatever it
                // already holds.
                val suggestions = target as ArrayList<String>
                val selectSongsActivity = extra as SelectSongsActivity
                // Every playlist except the one songs are being selected for.
                val otherPlaylists = ArrayList<Playlist>()
                for (element in list) {
                    val playlist = element as Playlist
                    val current = selectSongsActivity.playlist
                    // With no current playlist every playlist is kept; e.g. playlists with ids 1
                    // and 2 and a current id of 1 leave only playlist 2's name.
                    if (current == null || playlist.playlistId != current.playlistId) {
                        otherPlaylists.add(playlist)
                    }
                }
                val names = ArrayList<String>(otherPlaylists.size)
                for (playlist in otherPlaylists) {
                    names.add(playlist.name)
                }
                // The field first shows suggestions[0], the earliest entry in the list and not
                // necessarily one added by this call, then receives the whole list as its dropdown
                // items.
                suggestions.addAll(names.toList())
                (selectSongsActivity.getBinding() as SelectSongsActivityBinding).autoText.setText(suggestions[0] as CharSequence)
                val dropdown = (selectSongsActivity.getBinding() as SelectSongsActivityBinding).autoText
                (dropdown as MaterialAutoCompleteTextView).setSimpleItems(suggestions.toTypedArray())
            }
        }
    }
}
