/*
 * Shows one mixed list of section headers, songs, artists, albums, playlists, videos and view-all
 * rows in a single RecyclerView. getItemViewType maps each entry's class to a number,
 * onCreateViewHolder turns that number into a holder class, and onBindViewHolder branches on the
 * holder class to fill the row and attach click listeners. The shared state is the items list,
 * which every path reads; updateItems replaces it and the separate songs list together, then
 * notifies the adapter. Playlist rows also launch a coroutine that loads and observes their
 * playlist data.
 */
package app.ui.media

import com.google.android.material.color.MaterialColors
import android.content.ContentUris
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.media3.MediaUtils
import app.media3.ArtworkLoader
import helpers.ViewUtils
import app.click.ClickDispatcher
import app.ui.list.DiffCallback
import app.ui.list.ItemClickListener
import helpers.CurrentSongHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.bean.Video
import com.oblator.mp3musicplayer.bean.ViewAll
import com.oblator.mp3musicplayer.player.MusicPlayerService
import com.oblator.mp3musicplayer.view.TextFlowLayout
import app.ui.binding.HeaderBinding
import app.ui.binding.HolderConfig
import app.ui.binding.SongItemBinding
import app.ui.binding.PlaylistItemBinding
import helpers.ViewFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaListAdapter(
    @JvmField
    val activity: FragmentActivity,
    items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the very list passed to the constructor, not a copy, so updateItems also changes the
     * caller's list.
     */
    @JvmField
    val items: MutableList<Any> = items

    /**
     * Song entries only, rebuilt by each updateItems call from its second argument; the rows
     * themselves are bound from items.
     */
    @JvmField
    val songs = ArrayList<Song>()

    internal var selectionListener: PlaylistOwnerAdapter? = null
    @JvmField
    var songAction: ((Any, Any) -> Unit)? = null
    @JvmField
    var videoAction: ((Any, Any) -> Unit)? = null
    @JvmField
    var refreshAction: (() -> Unit)? = null

    fun updateItems(newItems: List<Any>, songs: List<Any>) {
        // The diff must be computed while items still holds the old entries, since the callback is
        // given this same list object that the next lines clear and refill.
        val diff = DiffUtil.calculateDiff(DiffCallback(2, items, newItems))
        items.clear()
        items.addAll(newItems)
        this.songs.clear()
        // Non-Song entries are dropped, so a second argument of 5 entries holding 3 songs leaves
        // songs with 3.
        this.songs.addAll(songs.mapNotNull { it as? Song })
        // Dispatched last so that any rebinding it triggers reads the new items.
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Strings and any unknown class both give 0, which onCreateViewHolder's else branch turns into
     * a header row; songs (1) and artists (3) share one layout.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Song -> 1
        is Video -> 6
        is Album -> 2
        is Artist -> 3
        is Playlist -> 4
        is ViewAll -> 5
        is String -> 0
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder class rather than the view type, so each branch casts the item at
        // this position to the single class its holder was created for.
        when (holder) {
            is TypedLayoutViewHolder -> {
                val text = holder.adapter.items[position] as String
                (holder.binding.view as TextView).text = text
            }

            is LinearItemViewHolder -> {
                val itemAdapter = holder.adapter
                val item = itemAdapter.items[position]
                // Types 1 and 3 both produce LinearItemViewHolder, so any item here that is not a
                // Song is treated as an Artist.
                val isSong = item is Song

                val context: Context = itemAdapter.activity
                val binding = holder.binding
                if (isSong) {
                    val song = item as Song
                    (binding.titleText as TextView).text = song.displayName
                    binding.secondaryText.text = song.artistName

                    ArtworkLoader.loadSongThumbnail(
                        context as AppCompatActivity,
                        song,
                        R.drawable.ic_default_songs,
                        binding.iconLayout as ShapeableImageView,
                        null,
                        null
                    )
                    binding.moreImage.setOnClickListener(SongClickListener(holder, itemAdapter, song))

                    val currentSong = CurrentSongHolder.get()
                    val title = binding.titleText as TextView
                    // The highlight is set in both branches because holders are recycled: without
                    // the else branch, a row reused from the playing song would keep its primary
                    // colour and animation.
                    if (currentSong != null && song.songId == currentSong.songId) {
                        title.setTextColor(MaterialColors.getColor(title, R.attr.colorPrimary))
                        ViewUtils.show(binding.aniImage)
                        // The animation runs only while the player service is active; otherwise
                        // the icon stays visible but stopped.
                        if (MusicPlayerService.isServiceActive) {
                            (binding.aniImage.drawable as AnimationDrawable).start()
                        } else {
                            (binding.aniImage.drawable as AnimationDrawable).stop()
                        }
                    } else {
                        title.setTextColor(MaterialColors.getColor(title, R.attr.colorOnSurface))
                        binding.aniImage.visibility = View.GONE
                    }
                    holder.itemView.setOnClickListener(SongClickListener(itemAdapter, song, holder))
                } else {
                    val artist = item as Artist
                    (binding.titleText as TextView).text = artist.artistName
                    // Singular or plural labels come from each count, e.g. 1 album and 12 songs
                    // picks the singular album label and the plural songs label; the format string
                    // then receives count, label, count, label in that order.
                    val albumLabel = context.getString(if (artist.albumCount == 1) R.string.album else R.string.albums)
                    val songLabel = context.getString(if (artist.songCount == 1) R.string.song else R.string.songs)
                    binding.secondaryText.text = String.format(
                        context.getString(R.string.artist_count),
                        artist.albumCount,
                        albumLabel,
                        artist.songCount,
                        songLabel
                    )

                    ArtworkLoader.loadArtistImage(
                        context as AppCompatActivity,
                        artist,
                        binding.iconLayout as ShapeableImageView
                    )
                    // The same listener class serves the row and the more button, told apart by
                    // the last argument: 0 for the row, 1 for the button. Album and playlist rows
                    // follow the same split.
                    holder.itemView.setOnClickListener(ArtistClickListener(itemAdapter, artist, 0))
                    binding.moreImage.setOnClickListener(ArtistClickListener(itemAdapter, artist, 1))
                }
            }

            is ConstraintViewHolder -> {
                val itemAdapter = holder.adapter
                val video = itemAdapter.items[position] as Video
                val binding = holder.binding

                // For example, title "Trip" with displayName "trip_final.mkv" shows "Trip.mkv".
                binding.timeText.text = video.titleWithExtension()
                // The duration is divided by 1000 before formatting, e.g. 125000 becomes 125.
                binding.secondaryText.text = MediaUtils.formatDuration(video.duration / 1000)

                // The Glide request is tied to the activity found from the row's view; the image
                // is loaded from the MediaStore video URI with the video id appended as its last
                // path segment.
                val activity = MediaUtils.findActivity(holder.itemView)
                val videoId = video.videoId
                Glide.with(activity)
                    .load(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId))
                    .placeholder(R.drawable.ic_default_video)
                    .into(binding.iconLayout as ShapeableImageView)

                val labels = arrayListOf<CharSequence?>(
                    video.quality,
                    MediaUtils.formatSize(video.size)
                )
                val flowLayout = binding.tagImage as TextFlowLayout
                // Cleared first because a recycled row would otherwise keep the quality and size
                // labels of the video it showed before.
                flowLayout.removeAllViews()
                flowLayout.addLabels(labels)

                binding.moreImage.setOnClickListener(ItemClickListener(itemAdapter, 12, video))
                holder.itemView.setOnClickListener(ClickDispatcher(itemAdapter, holder, video, 15))
            }

            is HeaderViewHolder -> {
                val itemAdapter = holder.adapter
                val album = itemAdapter.items[position] as Album
                val binding = holder.binding

                binding.tvTitle.text = album.albumName
                binding.tvSubtitle.text = album.artistName

                ArtworkLoader.loadAlbumArt(
                    itemAdapter.activity as AppCompatActivity,
                    album,
                    binding.ivIcon as ShapeableImageView,
                    R.drawable.ic_default_albums,
                    null,
                    null
                )
                holder.itemView.setOnClickListener(AlbumClickListener(itemAdapter, album, 0))
                (binding.ivMore as ImageView).setOnClickListener(AlbumClickListener(itemAdapter, album, 1))
            }

            is TypedConstraintViewHolder -> {
                val itemAdapter = holder.adapter
                val viewAll = itemAdapter.items[position] as ViewAll
                (holder.binding.view as ConstraintLayout).setOnClickListener(ItemClickListener(itemAdapter, 13, viewAll))
            }

            is ItemViewHolder -> {
                val itemAdapter = holder.adapter
                val playlist = itemAdapter.items[position] as Playlist
                val binding = holder.binding

                binding.titleText.text = playlist.name
                holder.itemView.setOnClickListener(PlaylistClickListener(itemAdapter, playlist, 0))
                binding.moreImage.setOnClickListener(PlaylistClickListener(itemAdapter, playlist, 1))

                // Runs PlaylistItemObserver on the main dispatcher; it loads this playlist and
                // observes it on behalf of this holder.
                CoroutineScope(Dispatchers.Main).launch(
                    block = PlaylistItemObserver(playlist, holder, itemAdapter)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Songs and artists use the same row layout; onBindViewHolder tells them apart by the
            // item's class.
            1, 3 -> {
                val binding = SongItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                LinearItemViewHolder(this, binding)
            }

            2 -> {
                val binding = HeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
                HeaderViewHolder(this, binding)
            }

            4 -> {
                val binding = PlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                ItemViewHolder(this, binding)
            }

            5 -> {
                // Inflated without attaching, because RecyclerView adds the holder's view itself;
                // the root must be a ConstraintLayout, and it is passed as both views of the
                // HolderConfig.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_view_all, parent, false)
                    ?: throw NullPointerException("rootView")
                val layout = itemView as ConstraintLayout
                TypedConstraintViewHolder(this, HolderConfig(4, layout, layout))
            }

            6 -> {
                val binding = SongItemBinding.inflateVideo(LayoutInflater.from(parent.context), parent)
                ConstraintViewHolder(this, binding)
            }

            else -> {
                // View type 0 and any unmapped number end up here; a layout without tv_head fails
                // when the holder is created, with the resource name in the message.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_search_header, parent, false)
                val headerRes = R.id.tv_head
                val headerText = ViewFinder.findViewById(itemView, headerRes) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(headerRes)))
                TypedLayoutViewHolder(this, HolderConfig(3, headerText, itemView as ConstraintLayout))
            }
        }
    }
}
