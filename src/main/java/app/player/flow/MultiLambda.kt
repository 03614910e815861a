/*
 * A single function object whose three untyped slots are cast according to kind, so one class
 * serves as a queue completion handler, an undelivered-element reporter, a permission callback and
 * several list and row binding callbacks. invoke dispatches on kind: 0, 6 and any unlisted kind
 * send the argument as a Throwable to handleCause, 3 and 4 send a list to handleList, and 1, 2 and
 * 5 are handled inline. Each caller must fill target, state and extra with the types its branch
 * casts to. The casts only happen when the callback runs, so a mismatch shows up then as a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.player.flow

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.dialog.AddToPlaylistDialog
import app.dialog.DialogPlaylistJob
import helpers.visible
import app.media.PlaylistViewModel
import app.media3.ArtworkLoader
import app.media3.MediaUtils
import app.permission.PermissionGrantedTask
import app.sync.MusicViewModel
import app.ui.SkeletonLoadingFragment
import app.ui.SongPlayClickListener
import app.ui.list.MusicListAdapter
import app.ui.list.PlaylistAdapter
import app.ui.list.PlaylistViewHolder
import app.ui.media.ItemViewHolder
import app.ui.media.MediaListAdapter
import app.ui.media.PlaylistLoadContinuation
import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.PermissionActivity
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.PlaylistWithSong
import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * One callback class shared by several call sites; [kind] selects which one it acts for.
 */
class MultiLambda(
    val target: Any?,
    val state: Any?,
    val extra: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * e may be null, meaning no cause was given; for every kind but 0 the cause is not used at
     * all.
     */
    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    fun handleCause(e: Throwable?) {
        when (kind) {
            0 /* completion: close the queue and hand every pending element to the undelivered handler */ -> {
                (target as (Throwable?) -> Unit).invoke(e)
                // state is the actor's message queue (the channel its owner keeps as third).
                val channel = state as Channel<Any?>
                // Closing before draining stops further sends, so the drain below sees a finite
                // set of elements, and later receivers see e as the close cause.
                channel.close(e)
                // tryReceive never suspends; once the closed queue is empty it returns a failure,
                // getOrNull turns that into null and the loop ends, while each delivered element
                // yields extra's non-null Unit and keeps the loop going.
                do {
                    val handled = channel.tryReceive().getOrNull()?.let {
                        (extra as (Any?, Throwable?) -> Unit).invoke(it, e)
                    }
                } while (handled != null)
            }
            // Kind 6 was an R8-merged kotlinx channel-segment check (obfuscated fg/a6 internals of
            // no served library); it now reports like the other handler below.
            else /* report a failure of the undelivered-element handler to the context */ -> {
                val f = target as (Any?) -> Unit
                val context = extra as CoroutineContext
                // Runs target on state and returns whatever it threw instead of letting it
                // propagate; the null argument means there is no earlier exception to attach it
                // to.
                val exception = f.callUndeliveredElementCatchingException(state, null)
                // The exception goes to the context's exception handler or the default one, so a
                // failing handler never throws into the caller.
                if (exception != null) handleCoroutineException(context, exception)
            }
        }
    }

    fun handleList(list: List<*>) {
        when (kind) {
            3 -> {
                val dialog = target as AddToPlaylistDialog
                @Suppress("UNCHECKED_CAST")
                dialog.lifecycleScope.launch { DialogPlaylistJob(list as List<Playlist>, state as MutableList<Playlist>, extra as PlaylistAdapter, dialog) }
            }
            else /* refresh the recently added section when the song list changed */ -> {
                val fragment = target as SkeletonLoadingFragment
                val activity = fragment.requireActivity()
                // A destroyed activity means the fragment's views must not be touched, so the
                // whole update is dropped.
                if (!activity.isDestroyed) {
                    @Suppress("UNCHECKED_CAST")
                    val hashCodes = state as MutableList<Int>
                    // state keeps the hash codes of the last list shown; an equal list, e.g. a
                    // re-emission of the same three songs, skips all view work, and a changed list
                    // replaces the stored codes before the views are updated.
                    if (hashCodes != list.map { (it as Song).hasHCodeForAdapter() }) {
                        hashCodes.clear()
                        hashCodes.addAll(list.map { (it as Song).hasHCodeForAdapter() })
                        // The block uses safe calls on the binding, and it is posted again on each
                        // changed list.
                        fragment.binding!!.clContent.postDelayed({
                            // A second after the first list, the loading skeleton gives way to the content.
                            fragment.shimmerFrameLayout?.stopShimmer()
                            // 8 is View.GONE.
                            fragment.skeletonView?.visibility = 8
                            fragment.binding?.clList?.visible()
                        }, 1000L)
                        if (list.isNotEmpty()) {
                            fragment.binding!!.clRecentlyAdded.visible()
                            // Reversed so the adapter shows the list's last element first, e.g.
                            // songs a, b, c appear as c, b, a.
                            val recent = list.reversed()
                            recent.size
                            (extra as MusicListAdapter).submitList(recent)
                        } else {
                            fragment.binding!!.clRecentlyAdded.setVisibility(8)
                        }
                        // Both buttons get a fresh listener bound to the new list, with 0 on
                        // play-all and 1 on shuffle, so neither plays a stale list.
                        fragment.binding!!.btnPlayAll.setOnClickListener(SongPlayClickListener(list, fragment, 0))
                        fragment.binding!!.btnShuffle.setOnClickListener(SongPlayClickListener(list, fragment, 1))
                    }
                }
            }
        }
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> handleCause(p0 as Throwable?)
            // p0 is the grant result; true starts PermissionGrantedTask on the main dispatcher,
            // keeps its Job in loadJob and stores what launchWith and refreshMediaAsync return on
            // the activity, while false disables the mic button.
            1 /* permission result */ -> if (p0 as Boolean) {
                val activity = target as PermissionActivity
                activity.binding.progressBar.visible()
                activity.loadJob = activity.lifecycleScope.launch(Dispatchers.Main, block = PermissionGrantedTask(activity))
                activity.songViewModel = (state as PlaylistViewModel).launchWith(activity, null)
                activity.playlistViewModel = (extra as MusicViewModel).refreshMediaAsync(activity)
                // ic_right goes in the end slot of the start button, with the other three slots
                // cleared.
                val drawable = ContextCompat.getDrawable(activity, R.drawable.ic_right)
                activity.binding.btnStart.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            } else {
                (target as PermissionActivity).binding.btnMic.isEnabled = false
            }
            2 /* show a playlist's song count in its row, dimmed if the playlist already has the item */ -> {
                val count = p0 as Int
                val vh = target as PlaylistViewHolder
                val adapter = state as PlaylistAdapter
                // layoutPosition can be -1 or past the end while the list changes, so the row is
                // only updated when it still maps to an item.
                if (vh.layoutPosition in 0 until adapter.currentList.size) {
                    val obj = adapter.currentList[vh.layoutPosition] as Playlist
                    // The count is stored on the playlist so the non-dimmed branch below can read
                    // it back from the list.
                    obj.setCount(count)
                    vh.binding.subtitleText.text = (count.toString() + " " + AppContext.context!!.getString(R.string.songs))
                    // With dimming on, the subtitle set above is replaced: if the playlist in
                    // extra already has the item, the row fades to half opacity and shows the
                    // already-exists text; otherwise full opacity is restored for a reused row and
                    // the count text is rebuilt.
                    if (adapter.dimAlreadyHave) {
                        val text = if ((extra as Playlist).isAlreadyHave()) {
                            vh.binding.imageView.alpha = 0.5f
                            vh.binding.contentText.alpha = 0.5f
                            vh.binding.checkImage.alpha = 0.5f
                            vh.binding.subtitleText.alpha = 0.5f
                            AppContext.context!!.getString(R.string.already_exists)
                        } else {
                            vh.binding.imageView.alpha = 1.0f
                            vh.binding.contentText.alpha = 1.0f
                            vh.binding.checkImage.alpha = 1.0f
                            vh.binding.subtitleText.alpha = 1.0f
                            ((adapter.currentList[vh.layoutPosition] as Playlist).getCount().toString() + " " + AppContext.context!!.getString(R.string.songs))
                        }
                        vh.binding.subtitleText.text = text
                    }
                }
            }
            3 -> handleList(p0 as List<*>)
            4 -> handleList(p0 as List<*>)
            5 /* bind song count and cover to a playlist row */ -> {
                val e = p0 as PlaylistWithSong
                val playlist = target as Playlist
                // Launched in a new main-dispatcher scope that is not tied to any lifecycle,
                // before the row is bound below.
                CoroutineScope(Dispatchers.Main).launch(block = PlaylistLoadContinuation(playlist))
                // Sorted by the playlist's own sort type, so the cover comes from the first song
                // under that order.
                val songs = ArtworkLoader.sortSongs(playlist.getSortType(), e.songs)
                // Type 4 gets the fixed ic_my_favorite image; others load the first sorted song's
                // cover, passing ic_default_songs, and an empty playlist leaves the image
                // unchanged.
                if (playlist.getType() == 4) {
                    (state as ItemViewHolder).binding.imageView.setImageResource(R.drawable.ic_my_favorite)
                } else if (songs.isNotEmpty()) {
                    val holder = state as ItemViewHolder
                    ArtworkLoader.loadSongCover((extra as MediaListAdapter).activity as AppCompatActivity, songs[0] as Song, R.drawable.ic_default_songs, holder.binding.imageView)
                }
                // Singular only for exactly one song: 1 gives the song string, 0 or 2 give songs;
                // the count and word then fill song_count.
                val songCountString = if (e.songs.size == 1) (extra as MediaListAdapter).activity.getString(R.string.song) else (extra as MediaListAdapter).activity.getString(R.string.songs)
                (state as ItemViewHolder).binding.subtitleText.text = String.format((extra as MediaListAdapter).activity.getString(R.string.song_count), e.songs.size, songCountString)
            }
            // Kind 6 and any unknown kind take the reporting path of handleCause, but p0 must
            // still be a Throwable or null for the cast.
            6 -> handleCause(p0 as Throwable?)
            else -> handleCause(p0 as Throwable?)
        }
    }
}
