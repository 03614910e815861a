package com.oblator.mp3musicplayer.playlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.SpannedString
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.dialog.RingtoneConfirmDialog
import app.dialog.SortOptionsFragment
import app.media.data.MediaDaos
import app.media3.AppPrefs
import app.playback.ComponentHostActivity
import app.playlist.PlaylistCallback
import app.playlist.PlaylistDeleter
import app.playlist.PlaylistSongsCallback
import app.playlist.PlaylistSongsLoader
import app.playlist.openMediaItem
import app.playlist2.PlaylistActionHandler
import app.ui.binding.ActivityPlaylistBinding
import app.ui.list.BottomAdapter
import app.ui.list.PlaylistInfoAdapter
import app.ui.list.SongListAdapter
import app.ui.list.TopSectionAdapter
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Folder
import com.oblator.mp3musicplayer.bean.Genres
import com.oblator.mp3musicplayer.bean.MediaItem
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.Song
import helpers.CoroutineHelpers
import helpers.DurationUnits
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Detail screen of one playlist, or of one folder, album, artist or genre (a [MediaItem]). The
 * header row ([shareTask]) shows the song count with play, shuffle, sort and manage buttons, the
 * song list follows, and the toolbar menu offers sort, manage and delete playlist.
 */
class PlaylistActivity : ComponentHostActivity(1) {

    /** Set by ComponentHostActivity.injectMembers before onCreate. */
    lateinit var adapter: SongListAdapter

    /** The playlist shown, or null when a media item is shown. */
    @JvmField
    var playlist: Playlist? = null

    /** The folder, album, artist or genre shown, or null when a playlist is shown. */
    @JvmField
    var mediaItem: MediaItem? = null

    /** The songs as last delivered, in the order the list shows them. */
    val items = ArrayList<Song>()

    /** Header row with the song count and the action buttons. */
    var shareTask: PlaylistInfoAdapter? = null

    /** Albums row shown above the songs of an artist or genre. */
    var headerAdapter: TopSectionAdapter? = null

    /** Fills the header behind the cover with the artwork's colours. */
    val gradientDrawable = GradientDrawable()

    /** hCode of the song whose artwork the header shows, so the same artwork is not reloaded. */
    var coverHash: Int = 0

    /** 1 while an album's info is edited, 2 while an artist's is. */
    var viewMode: Int = 0

    /** Opens the edit-info screen; on success the shown item is loaded again. */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val item = mediaItem
                if (item != null) {
                    lifecycleScope.launch { item.openMediaItem(this@PlaylistActivity) }
                }
            }
        }

    override fun getBinding(): ActivityPlaylistBinding = super.getBinding() as ActivityPlaylistBinding

    /** The typed binding, for Kotlin callers that read activity.binding. */
    @get:JvmName("playlistBinding")
    val binding: ActivityPlaylistBinding get() = getBinding()

    override fun inflateBinding(): ActivityPlaylistBinding = ActivityPlaylistBinding.inflate(layoutInflater)

    override fun setupViews() {
        playlist = DurationUnits.getExtra(intent, "PLAYLIST", Playlist::class.java)
        mediaItem = DurationUnits.getExtra(intent, "MEDIAITEM", MediaItem::class.java)
        val binding = getBinding()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.title = playlist?.name ?: mediaItem?.name ?: ""
        binding.tvTitle.text = binding.toolbar.title
        val infoAdapter = PlaylistInfoAdapter(this, sortCategory(), mediaItem, playlist)
        // The header's sort hands over the re-sorted songs; its more button opens the popup menu.
        infoAdapter.changeListener = PlaylistCallback(this, 4)
        infoAdapter.selectionListener = PlaylistCallback(this, 5)
        shareTask = infoAdapter
        val topAdapter = TopSectionAdapter(0, 1)
        headerAdapter = topAdapter
        adapter.itemClickListener = PlaylistCallback(this, 8)
        binding.rvPlaylist.adapter = ConcatAdapter(infoAdapter, topAdapter, adapter, BottomAdapter())

        val shown = playlist
        val item = mediaItem
        if (shown != null) {
            CoroutineHelpers.withDispatcher(EmptyCoroutineContext, MediaDaos.observeSongsInPlaylist(shown)).observe(this) { songs ->
                lifecycleScope.launch { PlaylistSongsLoader(shown, songs as List<Song>, this@PlaylistActivity) }
            }
        } else if (item != null) {
            lifecycleScope.launch { item.openMediaItem(this@PlaylistActivity) }
        }
    }

    /** Sort category of SortOptionsFragment for the item shown: its key (BASE_KEY14-17) is the one its loader reads. */
    private fun sortCategory(): Int = when (mediaItem) {
        is Folder -> 71
        is Album -> 72
        is Artist -> 73
        is Genres -> 74
        else -> 7
    }

    /** Folder songs, sorted by the stored folder sort type. */
    fun loadFolder(folder: Folder) = PlaylistCallback(this, 1).invoke(folder.songs)

    /**
     * Album songs, sorted by the stored album sort type; the header can edit the album. An album
     * that carries no songs (opened from a song's sheet) shows the library's songs of that album.
     */
    fun loadAlbum(album: Album) {
        val show = PlaylistSongsCallback(this, album, 0)
        if (album.songs.isEmpty()) MediaDaos.songsByAlbum(album.name).observe(this) { show(it) } else show(album.songs)
    }

    /** Artist songs with the artist's albums above them; the header can edit the artist. Like an album, an artist without songs shows the library's. */
    fun loadArtist(artist: Artist) {
        val show = PlaylistActionHandler(this, 9, artist)
        val songs = artist.albums.flatMap { it.songs }
        if (songs.isEmpty()) MediaDaos.songsByArtist(artist.name).observe(this) { show(it) } else show(songs)
    }

    /** Genre songs, sorted by the stored genre sort type, with their albums above them. */
    fun loadGenres(genres: Genres) = PlaylistCallback(this, 3).invoke(genres.songs)

    /**
     * More popup menu (R.menu.select_more_menu): sort opens the sort sheet, manage the song selection screen, delete asks
     * before deleting the playlist. Every item id returns true.
     */
    fun onMenuItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.sort_by -> {
                // Without a loaded playlist, the sort type falls back to the stored preference
                // with default 13.
                val sortType = playlist?.sortType ?: AppPrefs.prefs.getInt("BASE_KEY2", 13)
                SortOptionsFragment(7, sortType, PlaylistCallback(this, 9)).show(supportFragmentManager, "sort")
            }
            R.id.manage -> playlist?.let { SelectSongsActivity.start(this, it, 0) }
            R.id.delete_playlist -> playlist?.let { shown ->
                val message = String.format(
                    resources.getString(R.string.do_you_want_to_delete_playlist),
                    DurationUnits.highlight(this, shown.name)
                )
                val spanned = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
                RingtoneConfirmDialog(
                    getString(R.string.playlist_delete), null, SpannedString.valueOf(spanned),
                    getString(R.string.delete),
                    { lifecycleScope.launch { PlaylistDeleter(shown, this@PlaylistActivity) }; Unit },
                    null, 34
                ).show(supportFragmentManager, "delete playlist")
            }
        }
        return true
    }

    override fun setEditMode(enabled: Boolean) {
    }

    companion object {
        @JvmField
        val defaultPosition = 0

        /** Opens the detail screen of a playlist. */
        @JvmStatic
        fun start(context: Context, playlist: Playlist) {
            val intent = Intent(context, PlaylistActivity::class.java)
            intent.putExtra("PLAYLIST", playlist)
            context.startActivity(intent)
        }

        @JvmStatic
        fun loadAlbum(activity: PlaylistActivity, album: Album) = activity.loadAlbum(album)

        @JvmStatic
        fun loadArtist(activity: PlaylistActivity, artist: Artist) = activity.loadArtist(artist)
    }
}
