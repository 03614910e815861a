/*
 * Routes one untyped argument to one of many small UI and library callbacks, chosen by the integer
 * kind fixed at construction and applied to the object held in target. invoke switches on kind.
 * List results go through onListLoaded, fetched text through onLyricsFetched, throwables through
 * onError and integer sort options through sortSongs, and each of these switches on kind again, so
 * a kind must be handled the same way in both places. Every branch casts target and p1 to the
 * types it expects, so a kind paired with the wrong object fails at the cast. The companion's
 * sortedItems turns a view mode and a sort option into a sorted list, and kind 4 uses it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.player.flow

import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import ads.InterstitialAdManager
import ads.NativeAdHelper
import app.dialog.SongMoreDialog as ValuePickerDialog
import app.dialog.VideoMoreDialog
import app.ui.HomeClickListener
import app.ui.SkeletonLoadingFragment as HomeFragment
import app.ui.LoadHomeJob
import app.lyrics.LyricsFragment
import app.click.LoadPlaylistTask as UpdateMediaJob
import app.gallery.ImageGalleryFragment as ImageGridFragment
import app.ui.list.MediaListAdapter
import app.ui.list.PlaylistInfoAdapter as SortController
import app.ui.list.PlaylistSortTask
import app.ui.list.VideoListAdapter
import app.ui.media.SearchFragment
import app.util.CollectionUtils
import helpers.visible
import app.video.VideoComparator
import app.media3.LanguageCatalog as PlayQueue
import app.videoplayer.VideoChangedJob
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.facebook.shimmer.ShimmerFrameLayout
import com.oblator.mp3musicplayer.MainActivity
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.LanguageBean
import com.oblator.mp3musicplayer.bean.Lyrics
import com.oblator.mp3musicplayer.bean.MediaItem
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.bean.Video
import com.oblator.mp3musicplayer.bean.ViewAll
import com.oblator.mp3musicplayer.playlist.SelectMediaItemsActivity
import com.oblator.mp3musicplayer.search.SearchActivity
import com.oblator.mp3musicplayer.selectimage.SelectImageActivity
import com.oblator.mp3musicplayer.setting.LanguageActivity
import com.oblator.mp3musicplayer.video.SelectVideoActivity
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity
import java.util.Random
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/** Single-argument callbacks; [kind] selects which one runs against [target]. */
class UiCallback(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    /**
     * Every branch returns a value: most return Unit, kind 1 a Boolean, kind 18 a String, kind 20
     * whatever target returns, kind 22 a substring and kind 23 a Throwable or null. Kinds 21, 24
     * and any unlisted kind reach the else branch, which treats p1 as a nullable Throwable and
     * hands it to onError.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { onError(p1 as Throwable?); Unit }
        1 -> {
            // The entry's key is ignored and only its View value is checked; a view with no
            // transition name gives null, which matches only if names itself holds null.
            val entry = p1 as Map.Entry<*, *>
            @Suppress("UNCHECKED_CAST")
            val names = target as Collection<String?>
            val view = entry.value as View
            names.contains(ViewCompat.getTransitionName(view))
        }
        2 -> {
            val permanent = target as CropImageActivity
            // 0 is Activity.RESULT_CANCELED, so whoever started the crop screen receives a
            // cancelled result before the screen closes.
            permanent.setResult(0)
            permanent.finish()
            Unit
        }
        3 -> { onListLoaded(p1 as List<*>?); Unit }
        // Kinds 4, 5 and 6 share this path; sortSongs switches on kind again to treat target as a
        // MediaListAdapter, a SortController or a VideoListAdapter.
        4 -> { sortSongs((p1 as Number).toInt()); Unit }
        5 -> { sortSongs((p1 as Number).toInt()); Unit }
        6 -> { sortSongs((p1 as Number).toInt()); Unit }
        7 -> {
            val value = (p1 as Number).toFloat()
            // The float is passed on unchanged; nothing happens when the dialog has no listener
            // set.
            val listener = (target as ValuePickerDialog).onValueChanged
            listener?.invoke(value)
            Unit
        }
        8 -> {
            val video = p1 as Video
            val dialog = target as VideoMoreDialog
            // The label shows the picked video's title before onPlay runs and the sheet is
            // dismissed.
            dialog.binding.tvVideoName.text = video.title
            // The sheet's first callback reloads the video list.
            val cb = dialog.onPlay
            cb?.invoke(video)
            dialog.dismiss()
            Unit
        }
        9 -> { onListLoaded(p1 as List<*>?); Unit }
        10 -> { onLyricsFetched(p1 as String); Unit }
        11 -> { onListLoaded(p1 as List<*>?); Unit }
        12 -> { onListLoaded(p1 as List<*>?); Unit }
        13 -> { onListLoaded(p1 as List<*>?); Unit }
        14 -> {
            val uri = p1 as Uri
            val fragment = target as ImageGridFragment
            // requireActivity throws if the fragment is not attached, and the cast expects
            // SelectImageActivity as the host.
            val activity = fragment.requireActivity() as SelectImageActivity
            // When the activity has no crop launcher set, the apply block is skipped and no crop
            // screen opens.
            activity.cropImageLauncher?.apply {
                // Both colours are read from the fragment's resources at launch time: black fills
                // the crop screen background and white colours its labels.
                val primary = fragment.resources.getColor(R.color.black)
                val secondary = fragment.resources.getColor(R.color.white)
                launch(
                    CropImageContractOptions(
                        uri,
                        // Square crop, saved as a 640x640 JPEG; white labels on black.
                        CropImageOptions(
                            fixAspectRatio = true,
                            aspectRatioX = 1,
                            aspectRatioY = 1,
                            outputCompressFormat = Bitmap.CompressFormat.JPEG,
                            outputRequestWidth = 640,
                            outputRequestHeight = 640,
                            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_EXACT,
                            cropperLabelTextColor = secondary,
                            activityBackgroundColor = primary,
                        )
                    )
                )
            }
            Unit
        }
        15 -> {
            // Only the activity's field is set; nothing in this branch refreshes the screen.
            val parcelable = p1 as LanguageBean
            (target as LanguageActivity).selectedLanguage = parcelable
            Unit
        }
        16 -> { onListLoaded(p1 as List<*>?); Unit }
        17 -> {
            // The id may arrive as any Number and is converted to Long before it is compared with
            // the queue's videoId values.
            val videoId = (p1 as Number).toLong()
            val activity = target as VideoPlayerActivity
            // The job runs in the activity's lifecycle scope, so it is cancelled when the activity
            // is destroyed.
            activity.lifecycleScope.launch(block = VideoChangedJob(activity))
            val player = activity.player
            // Position of the video in the play queue, or -1 when it is not there
            val index = PlayQueue.defaults.indexOfFirst { it.videoId == videoId }
            // The player must already exist, because a null player throws NullPointerException.
            // Example: with queue ids 5, 9 and 12 and videoId 9, index is 1 and playback moves to
            // the default position of the second item.
            player!!.seekToDefaultPosition(index)
            Unit
        }
        18 -> {
            // Comparing by identity, not equals, prints a collection that contains itself as a
            // fixed label instead of recursing into its own toString. Any other element, null
            // included, uses toString, so null gives "null".
            val collectToStringOf = if (p1 === target) "(this Collection)" else p1.toString()
            collectToStringOf
        }
        19 -> { onLyricsFetched(p1 as String); Unit }
        20 -> {
            @Suppress("UNCHECKED_CAST")
            val fn = target as () -> Any?
            fn.invoke()
        }
        // Returns target's characters in the inclusive range: for "player" and 1..3 the result is
        // "lay". A range outside the text throws IndexOutOfBoundsException.
        22 -> {
            val range = p1 as IntRange
            (target as CharSequence).substring(range)
        }
        23 -> {
            val extractException = p1 as Throwable
            @Suppress("UNCHECKED_CAST")
            val processor = target as (Throwable) -> Throwable
            // Keeps the created exception only when it carries the original message
            runCatching {
                val exception2 = processor.invoke(extractException)
                // Example: for an original message "disk full", a created exception with "disk
                // full" is kept, one with any other text is kept only if that text equals the
                // original's toString(), and otherwise the result is null. If processor itself
                // throws, runCatching also turns that into null.
                if (extractException.message != exception2.message &&
                    exception2.message != extractException.toString()
                ) {
                    null
                } else {
                    exception2
                }
            }.getOrNull()
        }
        else -> { onError(p1 as Throwable?); Unit }
    }

    /**
     * Pushes a loaded list into the matching screen by kind: 3 starts a playlist job on
     * MainActivity, 9 switches the home fragment between content and empty states, 11 refreshes
     * the media picker adapter, 12 and 13 build grouped search results, and any other kind (16
     * from invoke) refills the selected videos of SelectVideoActivity.
     */
    fun onListLoaded(p1: List<*>?) {
        when (kind) {
            3 -> {
                val context = target as MainActivity
                // The cast to List<Song> does not check the elements, so a list holding other
                // types passes this line unchanged.
                @Suppress("UNCHECKED_CAST")
                context.lifecycleScope.launch(block = UpdateMediaJob(p1 as List<Song>, context))
            }
            9 -> {
                // A null list throws NullPointerException here, and an empty one takes the
                // empty-state branch. 8 is View.GONE, so the empty view leaves the layout while
                // the content view is shown.
                if (p1!!.isNotEmpty()) {
                    val fragment = target as HomeFragment
                    fragment.binding.clEmpty.visibility = 8
                    fragment.binding.clContent.visible()
                    fragment.lifecycleScope.launch(block = LoadHomeJob(fragment))
                    // Skipped when the binding has no native ad container. The skeleton and its
                    // shimmer are stored on NativeAdHelper before the ad loads. The container is
                    // emptied so only the skeleton shows meanwhile.
                    // The ad goes into the layout's ad_container; NativeAdHelper.defaults shows the
                    // skeleton and loads the native ad into it.
                    fragment.view?.findViewById<LinearLayout>(R.id.ad_container)?.let { container ->
                        NativeAdHelper.defaults.show(fragment.requireActivity(), container, null)
                    }
                } else {
                    // With no items, the shimmer stops, the empty state replaces the content and
                    // the scan button gets a HomeClickListener built with code 3.
                    val fragment = target as HomeFragment
                    fragment.shimmerFrameLayout.stopShimmer()
                    fragment.binding.clEmpty.visible()
                    fragment.binding.clContent.visibility = 8
                    fragment.binding.tvScan.setOnClickListener(HomeClickListener(fragment, 3))
                }
            }
            11 -> {
                // updateItems receives the list cast to MediaItem, and the cast does not check its
                // elements.
                val adapter = (target as SelectMediaItemsActivity).adapter
                @Suppress("UNCHECKED_CAST")
                adapter.updateItems(p1 as List<MediaItem>)
            }
            12 -> {
                val targetList = target as SearchActivity
                // The input is copied into a new list, so the filtering below reads this copy and
                // not the caller's list.
                val targetCopy = ArrayList<Any?>()
                targetCopy.clear()
                targetCopy.addAll(p1!!)
                if (targetCopy.isNotEmpty()) {
                    // filterIsInstance keeps input order within each type and drops anything that
                    // is not one of the five types, such as strings or nulls.
                    val songList = targetCopy.filterIsInstance<Song>()
                    val videoList = targetCopy.filterIsInstance<Video>()
                    val albumList = targetCopy.filterIsInstance<Album>()
                    val artistList = targetCopy.filterIsInstance<Artist>()
                    val playList = targetCopy.filterIsInstance<Playlist>()

                    // The six result lists are cleared in place, so any other holder of the same
                    // list objects sees them emptied and then refilled.
                    targetList.searchResults.clear()
                    targetList.songResults.clear()
                    targetList.videoResults.clear()
                    targetList.albumResults.clear()
                    targetList.artistResults.clear()
                    targetList.playlistResults.clear()

                    // Each section: header, at most a few items, then a "view all" entry
                    if (songList.isNotEmpty()) {
                        targetList.searchResults.add(targetList.getString(R.string.songs))
                        // Example: 7 songs add the header, the first 5 songs and ViewAll(2), while
                        // songResults keeps all 7; exactly 5 songs add no ViewAll entry.
                        if (songList.size > 5) {
                            targetList.searchResults.addAll(songList.take(5))
                            targetList.searchResults.add(ViewAll(2))
                        } else {
                            targetList.searchResults.addAll(songList)
                        }
                        targetList.songResults.addAll(songList)
                    }
                    if (videoList.isNotEmpty()) {
                        targetList.searchResults.add(targetList.getString(R.string.videos))
                        if (videoList.size > 5) {
                            targetList.searchResults.addAll(videoList.take(5))
                            targetList.searchResults.add(ViewAll(8))
                        } else {
                            targetList.searchResults.addAll(videoList)
                        }
                        targetList.videoResults.addAll(videoList)
                    }
                    if (albumList.isNotEmpty()) {
                        targetList.searchResults.add(targetList.getString(R.string.albums))
                        // Albums, artists and playlists are capped at 3 instead of 5, so 4 albums
                        // show 3 of them plus ViewAll(4).
                        if (albumList.size > 3) {
                            targetList.searchResults.addAll(albumList.take(3))
                            targetList.searchResults.add(ViewAll(4))
                        } else {
                            targetList.searchResults.addAll(albumList)
                        }
                        targetList.albumResults.addAll(albumList)
                    }
                    if (artistList.isNotEmpty()) {
                        targetList.searchResults.add(targetList.getString(R.string.artists))
                        if (artistList.size > 3) {
                            targetList.searchResults.addAll(artistList.take(3))
                            targetList.searchResults.add(ViewAll(5))
                        } else {
                            targetList.searchResults.addAll(artistList)
                        }
                        targetList.artistResults.addAll(artistList)
                    }
                    if (playList.isNotEmpty()) {
                        targetList.searchResults.add(targetList.getString(R.string.playlist))
                        if (playList.size > 3) {
                            targetList.searchResults.addAll(playList.take(3))
                            targetList.searchResults.add(ViewAll(7))
                        } else {
                            targetList.searchResults.addAll(playList)
                        }
                        targetList.playlistResults.addAll(playList)
                    }
                } else {
                    // An empty result swaps in new empty lists instead of clearing, so list
                    // objects handed out earlier keep their old contents.
                    targetList.searchResults = ArrayList()
                    targetList.songResults = ArrayList()
                    targetList.videoResults = ArrayList()
                    targetList.albumResults = ArrayList()
                    targetList.artistResults = ArrayList()
                    targetList.playlistResults = ArrayList()
                }
                val targetList2 = target as SearchActivity
                // Each call passes the same code that the matching ViewAll entry carries (2 songs,
                // 8 videos, 4 albums, 5 artists, 7 playlists), plus 1 for the combined list, with
                // songResults as the last argument every time.
                targetList2.updateResults(1, targetList2.searchResults, targetList2.songResults)
                // For code 2 the same list object is passed as both arguments.
                val songs = targetList2.songResults
                targetList2.updateResults(2, songs, songs)
                targetList2.updateResults(8, targetList2.videoResults, targetList2.songResults)
                targetList2.updateResults(4, targetList2.albumResults, targetList2.songResults)
                targetList2.updateResults(5, targetList2.artistResults, targetList2.songResults)
                targetList2.updateResults(7, targetList2.playlistResults, targetList2.songResults)
            }
            13 -> {
                // This branch groups results the same way as kind 12 but fills SearchFragment's
                // tabResults, and it casts each result list to MutableList before clearing or
                // adding.
                val targetList = target as SearchFragment
                val targetCopy = ArrayList<Any?>()
                targetCopy.clear()
                targetCopy.addAll(p1!!)
                if (targetCopy.isNotEmpty()) {
                    val songList = targetCopy.filterIsInstance<Song>()
                    val videoList = targetCopy.filterIsInstance<Video>()
                    val albumList = targetCopy.filterIsInstance<Album>()
                    val artistList = targetCopy.filterIsInstance<Artist>()
                    val playList = targetCopy.filterIsInstance<Playlist>()

                    (targetList.tabResults as MutableList<Any?>).clear()
                    (targetList.songResults as MutableList<Any?>).clear()
                    (targetList.videoResults as MutableList<Any?>).clear()
                    (targetList.albumResults as MutableList<Any?>).clear()
                    (targetList.artistResults as MutableList<Any?>).clear()
                    (targetList.playlistResults as MutableList<Any?>).clear()

                    // Each section: header, at most a few items, then a "view all" entry
                    if (songList.isNotEmpty()) {
                        (targetList.tabResults as MutableList<Any?>).add(targetList.getString(R.string.songs))
                        if (songList.size > 5) {
                            (targetList.tabResults as MutableList<Any?>).addAll(songList.take(5))
                            (targetList.tabResults as MutableList<Any?>).add(ViewAll(2))
                        } else {
                            (targetList.tabResults as MutableList<Any?>).addAll(songList)
                        }
                        (targetList.songResults as MutableList<Any?>).addAll(songList)
                    }
                    if (videoList.isNotEmpty()) {
                        (targetList.tabResults as MutableList<Any?>).add(targetList.getString(R.string.videos))
                        if (videoList.size > 5) {
                            (targetList.tabResults as MutableList<Any?>).addAll(videoList.take(5))
                            (targetList.tabResults as MutableList<Any?>).add(ViewAll(8))
                        } else {
                            (targetList.tabResults as MutableList<Any?>).addAll(videoList)
                        }
                        (targetList.videoResults as MutableList<Any?>).addAll(videoList)
                    }
                    if (albumList.isNotEmpty()) {
                        (targetList.tabResults as MutableList<Any?>).add(targetList.getString(R.string.albums))
                        if (albumList.size > 3) {
                            (targetList.tabResults as MutableList<Any?>).addAll(albumList.take(3))
                            (targetList.tabResults as MutableList<Any?>).add(ViewAll(4))
                        } else {
                            (targetList.tabResults as MutableList<Any?>).addAll(albumList)
                        }
                        (targetList.albumResults as MutableList<Any?>).addAll(albumList)
                    }
                    if (artistList.isNotEmpty()) {
                        (targetList.tabResults as MutableList<Any?>).add(targetList.getString(R.string.artists))
                        if (artistList.size > 3) {
                            (targetList.tabResults as MutableList<Any?>).addAll(artistList.take(3))
                            (targetList.tabResults as MutableList<Any?>).add(ViewAll(5))
                        } else {
                            (targetList.tabResults as MutableList<Any?>).addAll(artistList)
                        }
                        (targetList.artistResults as MutableList<Any?>).addAll(artistList)
                    }
                    if (playList.isNotEmpty()) {
                        (targetList.tabResults as MutableList<Any?>).add(targetList.getString(R.string.playlist))
                        if (playList.size > 3) {
                            (targetList.tabResults as MutableList<Any?>).addAll(playList.take(3))
                            (targetList.tabResults as MutableList<Any?>).add(ViewAll(7))
                        } else {
                            (targetList.tabResults as MutableList<Any?>).addAll(playList)
                        }
                        (targetList.playlistResults as MutableList<Any?>).addAll(playList)
                    }
                } else {
                    // As in kind 12, an empty result assigns new lists rather than clearing the
                    // old ones.
                    targetList.tabResults = ArrayList()
                    targetList.songResults = ArrayList()
                    targetList.videoResults = ArrayList()
                    targetList.albumResults = ArrayList()
                    targetList.artistResults = ArrayList()
                    targetList.playlistResults = ArrayList()
                }
                val targetList2 = target as SearchFragment
                // songResults is cast to List<Song> without checking its elements; after the
                // filter above it holds only Song values or is a fresh empty list.
                targetList2.updateTabResults(1, targetList2.tabResults, targetList2.songResults as List<Song>)
                val songs = targetList2.songResults
                targetList2.updateTabResults(2, songs, songs as List<Song>)
                targetList2.updateTabResults(8, targetList2.videoResults, targetList2.songResults as List<Song>)
                targetList2.updateTabResults(4, targetList2.albumResults, targetList2.songResults as List<Song>)
                targetList2.updateTabResults(5, targetList2.artistResults, targetList2.songResults as List<Song>)
                targetList2.updateTabResults(7, targetList2.playlistResults, targetList2.songResults as List<Song>)
            }
            else -> {
                val activity = target as SelectVideoActivity
                // selectedVideos is cleared and refilled rather than replaced, so the adapter
                // receives the same list object each time, and adapter must be non-null.
                activity.selectedVideos.clear()
                val list = activity.selectedVideos
                @Suppress("UNCHECKED_CAST")
                list.addAll(p1 as List<Video>)
                activity.adapter!!.updateVideos(list)
            }
        }
    }

    /**
     * Handles fetched text by kind: 10 stores and shows lyrics in LyricsFragment and may show an
     * interstitial, while any other kind (19 from invoke) appends the text to target's string
     * list.
     */
    fun onLyricsFetched(p1: String) {
        when (kind) {
            10 -> {
                val fragment = target as LyricsFragment
                // 8 is View.GONE, so the web search view leaves the layout.
                fragment.binding.lrcWebSearchView.visibility = 8
                // 0 is View.VISIBLE: the lyrics container is shown again.
                fragment.binding.lrvContainer.visibility = 0
                // The text counts as timed lyrics when any [mm:ss.xx] or [mm:ss.xxx] tag appears:
                // "[01:02.50]Hello" gives LRC, while "Hello" or "[1:02.50]Hi" gives RAW_TEXT.
                val pattern = Pattern.compile("\\[\\d{2}:\\d{2}\\.\\d{2,3}]")
                val lyrics = if (pattern.matcher(p1).find()) {
                    Lyrics("LRC", p1)
                } else {
                    Lyrics("RAW_TEXT", p1)
                }
                val songDbId = fragment.searchSong?.songDbId
                val playingDbId = fragment.currentSong?.songDbId
                // When the searched song is the one playing, the lyrics are saved for it and shown
                // at once; otherwise they are saved only for the searched song. Two null ids
                // compare equal and take the first branch, and there updateLyrics is skipped if
                // currentSong is null while showLyrics still runs.
                if (songDbId == playingDbId) {
                    fragment.currentSong?.let { song ->
                        fragment.updateLyrics(song, lyrics, true)
                    }
                    fragment.showLyrics(lyrics)
                } else {
                    fragment.searchSong?.let { song ->
                        fragment.updateLyrics(song, lyrics, true)
                    }
                }
                val random = Random()
                // nextInt(100) gives 0 to 99, so the ad is requested for 50 of the 100 values,
                // about half of all fetches: 49 passes and 50 does not.
                val randomInt = random.nextInt(100)
                if (randomInt + 1 <= 50) {
                    val adManager = InterstitialAdManager.getInstance(fragment.requireActivity())
                    adManager?.showAd(false)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = target as ArrayList<String>
                // The cast is unchecked, so target must really hold a list of strings.
                list.add(p1)
            }
        }
    }

    /**
     * Handles a throwable or null by kind: 0 records the throwable on a b1.m0_2 target and removes
     * the entry keyed by its path, 24 releases a semaphore permit whatever p1 is, and any other
     * kind passes target to CollectionUtils.fail.
     */
    fun onError(p1: Throwable?) {
        when (kind) {
            0 -> {
                // A null p1 skips the store step, but the path entry is still removed below.
                if (p1 != null) {
                    (target as b1.m0_2).g.value = androidx.datastore.core.Final<Any?>(p1)
                }
                val store = target as b1.m0_2
                // Synchronizing on k serializes this removal with any other block synchronized on
                // the same object; the key is the absolute path of the File that store.c()
                // returns.
                synchronized(b1.m0_2.k) {
                    b1.m0_2.j.remove(store.c().absolutePath)
                }
            }
            // Releasing ignores p1, so each call gives back one permit whether or not a throwable
            // arrived.
            24 -> {
                (target as kotlinx.coroutines.sync.Semaphore).release()
            }
            else -> {
                // target is passed on as it is; p1 is not used on this path.
                CollectionUtils.fail(target)
            }
        }
    }

    // Re-sorts the target's items for the chosen sort option
    fun sortSongs(p1: Int) {
        when (kind) {
            4 -> {
                val adapter = target as MediaListAdapter
                val obj = sortedItems(adapter.viewMode, p1, adapter.items)
                // The sorted list reaches secondarySort before it replaces items, so the callback
                // runs while adapter.items still holds the old order.
                val by = adapter.secondarySort

                by?.invoke(p1, obj)
                adapter.items = obj
                // songs keeps only the Song entries of the new list, in its order, and drops any
                // other item types.
                adapter.songs = obj.filterIsInstance<Song>().toMutableList()
            }
            5 -> {
                val controller = target as SortController
                // Nothing is sorted here. PlaylistSortTask does it on the owner's lifecycle scope.
                controller.activity.lifecycleScope.launch { PlaylistSortTask(controller, p1).sort() }
            }
            else -> {
                val adapter = target as VideoListAdapter
                val list = adapter.videos
                // Codes 17 to 22 use VideoComparator or CollectionUtils directly, 27 and 28 use
                // CollectionUtils, and 28 reverses what sortWith returns. Any other code, 0
                // included, falls to sortWith(27).
                val sorted = when (p1) {
                    27 -> CollectionUtils.sortWith(25, list)
                    28 -> CollectionUtils.sortWith(26, list).reversed()
                    17 -> list.sortedWith(VideoComparator(1))
                    18 -> CollectionUtils.sortWith(28, list)
                    19 -> CollectionUtils.sortWith(29, list)
                    20 -> list.sortedWith(VideoComparator(2))
                    21 -> list.sortedWith(VideoComparator(0))
                    22 -> list.sortedWith(VideoComparator(3))
                    else -> CollectionUtils.sortWith(27, list)
                }
                val by = adapter.onSortChanged

                by?.invoke(p1, sorted)
                // videos is replaced only after onSortChanged has seen the sorted list.
                adapter.videos = sorted
            }
        }
    }

    companion object {
        // The library list of viewMode in the order of sort option p1; the tab's reload uses it too.
        // viewMode picks which p1 codes apply. Types 2, 4 and 5 fall back to a default
        // sort for unlisted codes, type 6 ignores p1, and any other type keeps the current
        // list.
        @JvmStatic
        fun sortedItems(viewMode: Int, p1: Int, list: List<Any?>): List<Any?> = when (viewMode) {
            2 -> {
                // Sorting works on a copy. adapter.items is replaced only after the
                // sort callback.
                val copy = list.toMutableList()
                // Example: p1 12 sorts with code 5 and reverses that result, while an unlisted p1
                // such as 30 uses code 16.
                when (p1) {
                    11 -> CollectionUtils.sortWith(4, copy)
                    12 -> CollectionUtils.sortWith(5, copy).reversed()
                    13 -> CollectionUtils.sortWith(6, copy)
                    14 -> CollectionUtils.sortWith(7, copy).reversed()
                    15 -> CollectionUtils.sortWith(8, copy)
                    16 -> CollectionUtils.sortWith(9, copy).reversed()
                    17 -> CollectionUtils.sortWith(20, copy)
                    18 -> CollectionUtils.sortWith(13, copy)
                    19 -> CollectionUtils.sortWith(14, copy)
                    20 -> CollectionUtils.sortWith(21, copy)
                    21 -> CollectionUtils.sortWith(15, copy)
                    22 -> CollectionUtils.sortWith(22, copy)
                    else -> CollectionUtils.sortWith(16, copy)
                }
            }
            4 -> {
                val copy = list.toMutableList()
                when (p1) {
                    13 -> CollectionUtils.sortWith(10, copy)
                    14 -> CollectionUtils.sortWith(11, copy).reversed()
                    15 -> CollectionUtils.sortWith(12, copy)
                    // Code 16 uses sortWithKey rather than sortWith, then reverses the result.
                    16 -> CollectionUtils.sortWithKey(29, copy).reversed()
                    else -> CollectionUtils.sortWith(17, copy)
                }
            }
            5 -> {
                val copy = list.toMutableList()
                when (p1) {
                    // Example: p1 16 uses code 1 reversed, and p1 23, 24, 25 and 26 map to codes
                    // 18, 23, 19 and 24 in that order.
                    15 -> CollectionUtils.sortWith(0, copy)
                    16 -> CollectionUtils.sortWith(1, copy).reversed()
                    23 -> CollectionUtils.sortWith(18, copy)
                    24 -> CollectionUtils.sortWith(23, copy)
                    25 -> CollectionUtils.sortWith(19, copy)
                    26 -> CollectionUtils.sortWith(24, copy)
                    else -> CollectionUtils.sortWith(2, copy)
                }
            }
            // Type 6 sorts a fresh copy the same way whatever p1 is.
            6 -> CollectionUtils.sortWith(3, list.toMutableList())
            else -> list
        }
    }
}
