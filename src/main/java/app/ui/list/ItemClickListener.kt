/*
 * Routes clicks from several lists, fragments and activities through one View.OnClickListener,
 * where the integer kind picks a branch in onClick and target and arg carry that branch's objects.
 * Each branch casts target and arg to the types it expects, so a kind paired with objects of other
 * types throws ClassCastException on click. Kinds 0 to 2 share one path: open the player screen,
 * replace the queue in CurrentSongHolder with the adapter's current list, select the clicked row
 * and start playback. Other kinds pass the item to an adapter or listener callback, open a dialog,
 * launch an editor, switch a search page or share a file.
 */
package app.ui.list

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.player.PlayerActivity
import com.oblator.mp3musicplayer.playlist.PlaylistActivity
import com.oblator.mp3musicplayer.search.SearchActivity
import com.oblator.mp3musicplayer.setting.SettingActivity
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity
import com.youth.banner.adapter.BannerAdapter

import androidx.appcompat.app.AlertDialog.Builder as AlertBuilder
import app.dialog.PlaylistDetailDialog
import app.gallery.ImageViewHolder
import app.gallery.PictureAdapter
import app.lyrics.AddSongToPlaylistCoroutine
import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.launch
import app.lyrics.LyricsFragment
import app.lyrics.PlayerFragment
import app.media3.AppPrefs
import app.media3.MediaUtils
import app.scan.DialogChoiceListener
import app.scan.SongFragment
import app.ui.binding.ActivitySearchBinding
import app.playlist.PlaybackController
import helpers.MediaControllerProvider
import helpers.LifecycleScopes
import helpers.DispatcherProvider
import app.dialog.EditInfoLauncher
import helpers.CoroutineHelpers
import helpers.CurrentSongHolder

import java.io.File

/**
 * Shared click listener for several adapters and screens; [kind] selects the action,
 * [target] and [arg] carry the objects that action works on.
 */
class ItemClickListener(val target: Any, val kind: Int, val arg: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kinds 0 to 17 have their own branches; any other value, negative ones included, falls
        // into the else branch.
        when (kind) {
            // Home Feature Header Click
            0 -> {
                val holder = target as HeaderHolder
                val listAdapter = arg as app.ui.list.MusicListAdapter
                // The clicked row's layout position becomes the queue index directly, so a click
                // on the fourth row selects index 3 of the adapter's list.
                val index = holder.layoutPosition
                val baseList = listAdapter.currentList
                val context = MediaUtils.findActivity(holder.itemView)
                PlayerActivity.start(context)
                // The queue is reset and cleared before the new songs go in, so no song from an
                // earlier queue stays behind.
                CurrentSongHolder.reset()
                CurrentSongHolder.songs.clear()
                // The generic cast is unchecked and erased at runtime, so a list holding non-Song
                // elements is not caught here but only when an element is later read as a Song.
                CurrentSongHolder.songs.addAll(baseList as List<Song>)
                // The index is set only after the list is filled, so it points into the new queue
                // rather than the old one.
                CurrentSongHolder.setCurrentIndex(index)
                PlaybackController.play(true, DispatcherProvider.dispatcher())
            }

            // Card View Click
            1 -> {
                // Same steps as kind 0; only the holder type differs.
                val holder = target as app.ui.list.CardHolder
                val listAdapter = arg as app.ui.list.MusicListAdapter
                val index = holder.layoutPosition
                val baseList = listAdapter.currentList
                val context = MediaUtils.findActivity(holder.itemView)
                PlayerActivity.start(context)
                CurrentSongHolder.reset()
                CurrentSongHolder.songs.clear()
                CurrentSongHolder.songs.addAll(baseList as List<Song>)
                CurrentSongHolder.setCurrentIndex(index)
                PlaybackController.play(true, DispatcherProvider.dispatcher())
            }

            // Linear Header Click
            2 -> {
                // Same steps as kind 0, for the linear header holder.
                val holder = target as app.ui.list.LinearHeaderHolder
                val listAdapter = arg as app.ui.list.MusicListAdapter
                val index = holder.layoutPosition
                val baseList = listAdapter.currentList
                val context = MediaUtils.findActivity(holder.itemView)
                PlayerActivity.start(context)
                CurrentSongHolder.reset()
                CurrentSongHolder.songs.clear()
                CurrentSongHolder.songs.addAll(baseList as List<Song>)
                CurrentSongHolder.setCurrentIndex(index)
                PlaybackController.play(true, DispatcherProvider.dispatcher())
            }

            // Home Feature Plain Item Click
            3 -> {
                val holder = target as app.ui.list.PlainItemViewHolder
                val adapter = arg as app.ui.list.HomeFeatureAdapter
                val context = MediaUtils.findActivity(holder.itemView)
                // The playlist is read from the adapter at the holder's current position at click
                // time, not captured when the row was bound.
                val item = adapter.currentList[holder.layoutPosition] as Playlist
                MediaControllerProvider.openPlaylist(context, item)
            }

            // Language Select Click
            4 -> {
                val adapter = target as app.ui.list.LanguageAdapter
                val item = arg as com.oblator.mp3musicplayer.bean.LanguageBean
                // Clearing every item before marking the clicked one keeps at most one language
                // selected, even when the same item is clicked twice.
                for (lang in adapter.currentList as List<com.oblator.mp3musicplayer.bean.LanguageBean>) {
                    lang.isSelect = false
                }
                item.isSelect = true
                // A full refresh redraws every row, because any of them may have lost its selected
                // mark.
                adapter.notifyDataSetChanged()
                // The callback runs after the selection state is updated; with no listener set,
                // nothing is called.
                adapter.clickListener?.invoke(item)
            }

            // Media List Click
            5 -> {
                val adapter = target as app.ui.list.MediaListAdapter
                val song = arg as com.oblator.mp3musicplayer.bean.Song
                // With no primarySort callback set, the click has no effect.
                adapter.primarySort?.invoke(1, song)
            }

            // Playlist Click
            6 -> {
                val adapter = target as app.ui.list.PlaylistAdapter
                val holder = arg as app.ui.list.PlaylistViewHolder
                // The holder's layout position picks the playlist from the adapter's current list.
                val playlist = adapter.currentList[holder.layoutPosition] as Playlist
                val translate = PlaylistDetailDialog(playlist)
                translate.show(MediaUtils.findActivity(holder.itemView).supportFragmentManager, "playlist more")
            }

            // Song List Click
            7 -> {
                val adapter = target as SongListAdapter
                val song = arg as com.oblator.mp3musicplayer.bean.Song
                adapter.itemClickListener?.invoke(song)
            }

            // Lyrics Fragment click
            8 -> {
                val fragment = target as LyricsFragment
                val lyrics = arg as com.oblator.mp3musicplayer.bean.Lyrics
                // importSong takes the value currentSong has at the moment of the click, before
                // the import dialog opens.
                fragment.importSong = fragment.currentSong
                fragment.showClipImportDialog(lyrics.lyrics)
                
                // The non-null assertion throws NullPointerException if AppContext.context is
                // null; the event is logged only after the dialog has been shown.
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.context!!)
                val bundle = Bundle()
                bundle.putString("lyrics_edit_import", "ok")
                mFirebaseAnalytics.logEvent("lyrics_edit_import", bundle)
            }

            // Player Fragment Playlist Click
            9 -> {
                val fragment = target as PlayerFragment
                val playlist = arg as com.oblator.mp3musicplayer.bean.Playlist
                // The work runs in the scope returned for this fragment, with the
                // AddSongToPlaylistCoroutine instance passed as the coroutine block.
                LifecycleScopes.scopeOf(fragment).launch(block = AddSongToPlaylistCoroutine(playlist, fragment, null))
            }

            // Playlist Album Item Click
            10 -> {
                val activity = target as PlaylistActivity
                val album = arg as com.oblator.mp3musicplayer.bean.Album
                // viewMode is set to 1 for albums (and 2 for artists below) before the editor is
                // launched through the activity's result launcher.
                activity.viewMode = 1
                EditInfoLauncher.editAlbum(activity, activity.resultLauncher, album)
            }

            // Playlist Artist Item Click
            11 -> {
                val activity = target as PlaylistActivity
                val artist = arg as com.oblator.mp3musicplayer.bean.Artist
                activity.viewMode = 2
                EditInfoLauncher.editArtist(activity, activity.resultLauncher, artist)
            }

            // Media Video Click
            12 -> {
                val adapter = target as app.ui.media.MediaListAdapter
                val item = arg as com.oblator.mp3musicplayer.bean.Video
                // The video goes to the adapter's songAction callback with the code 6; a null
                // callback skips the call.
                adapter.songAction?.invoke(6, item)
            }

            // View All Click
            13 -> {
                val adapter = target as app.ui.media.MediaListAdapter
                val item = arg as com.oblator.mp3musicplayer.bean.ViewAll
                val selectionListener = adapter.selectionListener
                // Nothing happens without a selection listener, or when the listener's fragment
                // belongs to an activity other than SearchActivity.
                if (selectionListener != null) {
                    val type = item.type
                    if (selectionListener.fragment.requireActivity() is SearchActivity) {
                        // requireActivity throws IllegalStateException if the fragment is not
                        // attached.
                        val activity = selectionListener.fragment.requireActivity() as SearchActivity
                        // Maps the ViewAll type to a ViewPager page: 7 to 5, 5 to 4, 1 to 0, 2 to
                        // 1, 4 to 3, 8 to 2, and any other type, such as 3, to page 0; for example
                        // type 4 scrolls smoothly to page 3.
                        val pageIndex = when (type) {
                            7 -> 5
                            5 -> 4
                            1 -> 0
                            2 -> 1
                            4 -> 3
                            8 -> 2
                            else -> 0
                        }
                        (activity.getBinding() as ActivitySearchBinding).viewPager.setCurrentItem(pageIndex, true)
                    }
                }
            }

            // Picture/Gallery Grid Click
            14 -> {
                val adapter = target as PictureAdapter
                val holder = arg as ImageViewHolder
                val listener = adapter.pictureListener
                if (listener != null) {
                    // The listener receives the list element at the holder's adapter position.
                    val path = adapter.currentList[holder.adapterPosition]
                    listener.invoke(path)
                }
            }

            // Setting Theme Selection click
            15 -> {
                val activity = target as SettingActivity
                val items = arg as Array<CharSequence>
                val dialogBuilder = AlertBuilder(activity).setTitle(activity.resources.getString(R.string.theme))
                val okText = activity.resources.getString(R.string.ok)
                // The choice listener gets the activity, the items and the mode 0; the fragment
                // branch below passes 1.
                val choiceListener = DialogChoiceListener(activity, items, 0)
                dialogBuilder.setPositiveButton(okText, choiceListener)
                val cancelText = activity.resources.getString(R.string.cancel)
                dialogBuilder.setNegativeButton(cancelText, null)
                // The saved view mode is used as the index of the pre-checked item; per
                // AlertDialog rules, -1 checks nothing.
                val checkedItem = AppPrefs.getViewMode()
                // single-choice list with no per-item listener
                dialogBuilder.setSingleChoiceItems(items, checkedItem, null)
                // Builder settings must all be applied before create(), since the dialog is built
                // from them at that point.
                dialogBuilder.create().show()
            }

            // Fragment Theme Selection click
            16 -> {
                val fragment = target as SongFragment
                val items = arg as Array<CharSequence>
                // The dialog needs an activity context, so requireActivity throws
                // IllegalStateException when the fragment is not attached.
                val dialogBuilder = AlertBuilder(fragment.requireActivity()).setTitle(fragment.resources.getString(R.string.theme))
                val okText = fragment.resources.getString(R.string.ok)
                val choiceListener = DialogChoiceListener(fragment, items, 1)
                dialogBuilder.setPositiveButton(okText, choiceListener)
                val cancelText = fragment.resources.getString(R.string.cancel)
                dialogBuilder.setNegativeButton(cancelText, null)
                // The pre-checked item comes from the same saved view mode as in the settings
                // screen.
                val checkedItem = AppPrefs.getViewMode()
                // single-choice list with no per-item listener
                dialogBuilder.setSingleChoiceItems(items, checkedItem, null)
                dialogBuilder.create().show()
            }

            // Video Player share action
            17 -> {
                val activity = target as VideoPlayerActivity
                val item = arg as com.oblator.mp3musicplayer.bean.Video
                // Exactly one file, the video at item.path, is wrapped in an array and shared.
                val files = arrayOf(File(item.path))
                MediaUtils.shareFiles(activity, CoroutineHelpers.listOf(files))
            }

            // Banner Item Click
            else -> {
                // A banner item click belongs to the youth Banner library: its BannerAdapter
                // installs the item click itself and hands it to its OnBannerListener, which is not
                // reachable from here, so this branch has nothing left to do.
                val adapter = target as BannerAdapter<*, *>
                val holder = arg as RecyclerView.ViewHolder
            }
        }
    }
}
