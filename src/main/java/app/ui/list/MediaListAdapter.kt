/*
 * Binds one RecyclerView list that shows songs, folders, albums, artists or genres below a header
 * row, picking the row layout from each item's class. `items` feeds every data row at adapter
 * position index + 1. When the header binds in viewMode 2, it copies the Song entries into
 * `songs`, which refreshPlayingSong and getPositionForSection then search. getSections builds
 * `sectionTitles` and `sectionPositions` from the first letter of each song's name or artist,
 * chosen by AppPrefs.getColorIndex(), and getSectionForPosition reads those positions back. Row
 * taps and more buttons go to listener objects built from this adapter, the bound item and an
 * action code.
 */
package app.ui.list

import com.google.android.material.color.MaterialColors
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import anim.LocationAnimatorListener
import app.click.ClickDispatcher
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Folder
import com.oblator.mp3musicplayer.bean.Genres
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.player.MusicPlayerService
import app.ui.binding.HeaderBinding
import app.ui.binding.SongItemBinding
import helpers.CoroutineHelpers
import helpers.CurrentSongHolder
import app.media3.AppPrefs
import app.media3.ArtworkLoader
import app.media3.MediaUtils
import helpers.ViewFinder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * MediaListAdapter - RecyclerView Adapter cung cấp hiển thị danh sách tập trung cho: Songs, Albums, Artists, Folders, Genres.
 *
 * - Hỗ trợ 6 loại item: 0: Header section, 1: Bài Hát, 2: Folder, 3: Album, 4: Nghệ Sĩ, 5: Thể Loại. - Header luôn nằm ở vị trí 0,
 * các item dữ liệu bắt đầu từ vị trí 1.
 */
class MediaListAdapter(
    @JvmField
    val activity: FragmentActivity,
    @JvmField
    val viewMode: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SectionIndexer {
    /**
     * Holds only the Song entries of `items`, in the same order and as the same instances. It is
     * refilled each time the header binds in viewMode 2 and stays empty until then, so the
     * searches over it find nothing before the first header bind.
     */
    @JvmField
    var songs: MutableList<Song> = ArrayList<Song>()

    /**
     * Data rows, excluding the header. Row i is shown at adapter position i + 1, so a change here
     * needs a notify call that adds one to each index.
     */
    @JvmField
    var items: List<Any?> = emptyList()
    /**
     * Decides the extra text in each song row (see the when in onBindViewHolder). It is reread
     * from AppPrefs on every song bind, so a preference change shows up at the next rebind without
     * building a new adapter.
     */
    var sortType: Int = AppPrefs.getColorIndex()

    @JvmField
    var primarySort: ((Any?, Any?) -> Unit)? = null
    var secondarySort: ((Any?, Any?) -> Unit)? = null
    @JvmField
    var sortSelector: (() -> Unit)? = null
    /**
     * When true, binding the currently playing song row also starts the fading tag-image
     * animation.
     */
    var locationAnimEnabled = false

    // Mảng bộ nhớ đệm hỗ trợ hiển thị sidebar phím chữ cái (Alphabet index)
    val sectionTitles: ArrayList<String> = ArrayList()
    /**
     * Adapter positions where each entry of sectionTitles starts, index for index. It stays null
     * until getSections runs with viewMode 2.
     */
    var sectionPositions: ArrayList<Int>? = null

    /**
     * Redraws only the rows of the previously pending song and the current song rather than the
     * whole list. Each is matched by songId in `songs`, and the object found there is then located
     * in `items`. This works because `songs` holds the same instances as `items`. If either song
     * is not in the list, its row is skipped.
     */
    fun refreshPlayingSong() {
        var oldItem: Song? = null
        for (song in songs) {
            val pendingSong = CurrentSongHolder.pendingSong()
            if (pendingSong != null && pendingSong.songId == song.songId) {
                oldItem = song
                break
            }
        }
        var newItem: Song? = null
        for (song in songs) {
            val currentSong = CurrentSongHolder.currentSong
            if (currentSong != null && currentSong.songId == song.songId) {
                newItem = song
                break
            }
        }

        // adapter positions are shifted by one because of the header at position 0
        if (newItem != null) {
            // An index of -1 means the song is not among the displayed rows, so no notification is
            // sent.
            val index = items.indexOf(newItem)

            if (index != -1) {
                notifyItemChanged(index + 1)
            }
        }
        if (oldItem != null) {
            val index = items.indexOf(oldItem)
            if (index != -1) {
                notifyItemChanged(index + 1)
            }
        }
    }

    /**
     * Adds one row for the header, so an empty list still has a count of 1 and still shows the
     * header.
     */
    override fun getItemCount(): Int = items.size + 1

    /**
     * Type 0 is the header. Types 1 to 5 follow the item's class. Any other value, including null,
     * falls back to 1, the song layout; onBindViewHolder's `as? Song` then leaves such a row
     * without new content.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        } else {
            // items array indices = position - 1
            if (items[position - 1] is Song) return 1
            if (items[position - 1] is Folder) return 2
            if (items[position - 1] is Album) return 3
            if (items[position - 1] is Artist) return 4
            if (items[position - 1] is Genres) return 5

            // Fallback for an item that matched none of the classes above.
            return 1
        }
    }

    /**
     * Maps an alphabet-sidebar section to an adapter position. Section 0 is always the header. Any
     * other section returns the first song whose key letter matches, plus one. For example, with
     * songs Apple, Avocado, Berry and sections #, A, B, section 2 finds Berry at index 2 and
     * returns 3. If no song matches, index stays 0 and the result is 1. sectionIndex must be valid
     * for the last getSections result.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        var index = 0
        for (i in songs.indices) {
            // Must use the same key as getSections: when AppPrefs.getColorIndex() is 11 or 12 sections
            // follow the first letter of displayName, otherwise artistName. An empty name throws,
            // since substring(0, 1) needs one character.
            val title: String =
                if (AppPrefs.getColorIndex() == 11 || AppPrefs.getColorIndex() == 12) {
                    songs[i].displayName.substring(0, 1).uppercase(Locale.getDefault())
                } else {
                    songs[i].artistName.substring(0, 1).uppercase(Locale.getDefault())
                }
            if (title == sectionTitles[sectionIndex]) {
                index = i
                break
            }
        }
        // The + 1 converts a `songs` index into an adapter position past the header.
        return if (sectionIndex != 0) index + 1 else 0
    }

    /**
     * Returns the last section starting at or before the position; sectionPositions is non-null
     * only after getSections has run with viewMode 2, so until then section 0 is returned.
     */
    override fun getSectionForPosition(position: Int): Int {
        // Example: with starts [0, 1, 4, 9] and position 5, sections 0 to 2 qualify, and the loop
        // stops at 9, returning 2.
        val starts = sectionPositions ?: return 0
        var section = 0
        for (i in starts.indices) {
            // Relies on starts being ascending, which getSections guarantees by appending in list
            // order.
            if (starts[i] <= position) section = i else break
        }
        return section
    }

    /**
     * Rebuilds the sidebar letters on every call. Outside viewMode 2 it returns an empty array and
     * leaves sectionPositions unchanged.
     */
    override fun getSections(): Array<out Any> {
        sectionTitles.clear()
        if (viewMode == 2) {
            // A fresh list is made on each call, so positions from an earlier build never mix with
            // the new titles.
            sectionPositions = ArrayList()
            if (!sectionTitles.contains("#")) {
                // Section "#" always points at position 0, the header row.
                sectionTitles.add("#")
                sectionPositions!!.add(0)
            }
            // Every item is cast to Song, so this branch expects viewMode 2 lists to hold only
            // songs. An empty name makes substring(0, 1) throw.
            for (i in items.indices) {
                val title: String =
                    if (AppPrefs.getColorIndex() == 11 || AppPrefs.getColorIndex() == 12) {
                        (items[i] as Song).displayName.substring(0, 1).uppercase(Locale.getDefault())
                    } else {
                        (items[i] as Song).artistName.substring(0, 1).uppercase(Locale.getDefault())
                    }

                // Only the first item carrying each letter records a position. With names Apple,
                // Avocado, Berry and color index 11, the titles become [#, A, B] and the positions
                // [0, 1, 3].
                if (!sectionTitles.contains(title)) {
                    sectionTitles.add(title)
                    // The + 1 shifts past the header, giving an adapter position.
                    sectionPositions!!.add(i + 1)
                }
            }
        }
        return sectionTitles.toTypedArray()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Each branch matches one holder class created in onCreateViewHolder, and position - 1
        // turns the adapter position into an `items` index. Every branch sets both states of a
        // view (color, visibility, listener) because holders are reused for other rows.
        if (holder is LinearItemViewHolder) {
            val song = items[position - 1] as? Song

            if (song != null) {
                if (AppPrefs.getColorIndex() != sortType) {
                    sortType = AppPrefs.getColorIndex()
                }

                val binding = holder.binding

                val tvName = binding.titleText as TextView
                tvName.setText(song.displayName)

                val tvSubtitle = binding.secondaryText
                tvSubtitle.setText(song.artistName)

                val btnMore = binding.moreImage
                // The more button passes action code 5 with this song to ItemClickListener.
                btnMore.setOnClickListener(ItemClickListener(this, 5, song))

                val btnMoreLp = btnMore.getLayoutParams() as ViewGroup.MarginLayoutParams
                // The margin is reset on every bind from a dimension resource looked up through
                // the row's activity.
                btnMoreLp.rightMargin = MediaUtils.findActivity(holder.itemView).getResources().getDimension(R.dimen._24sdp).toInt()
                btnMore.setLayoutParams(btnMoreLp)

                val tvInfo = binding.timeText
                // 17/18 show the modified date, 19/20 the duration, and 21/22 the file size. Any
                // other value hides the info text, so a reused row does not keep stale text.
                when (sortType) {
                    17, 18 -> {
                        CoroutineHelpers.show(tvInfo)
                        // The code treats this value as seconds since the epoch and converts it to
                        // milliseconds below.
                        val dateModified = song.dateModified

                        val now = Calendar.getInstance()
                        // The current year must be read before setTime overwrites this Calendar
                        // with the song's date.
                        val currentYear = now.get(Calendar.YEAR)

                        val songDate = Date(TimeUnit.SECONDS.toMillis(dateModified))
                        now.setTime(songDate)

                        // A song from the current year shows month and day only. An older one also
                        // shows a two-digit year.
                        val sdf: SimpleDateFormat = if (now.get(Calendar.YEAR) == currentYear) SimpleDateFormat("MM-dd") else SimpleDateFormat("yy-MM-dd")
                        tvInfo.setText(sdf.format(songDate))
                    }

                    19, 20 -> {
                        CoroutineHelpers.show(tvInfo)
                        // Integer division drops the remainder, so 215999 becomes 215 before
                        // formatting.
                        tvInfo.setText(MediaUtils.formatDuration(song.duration / 1000))
                    }

                    21, 22 -> {
                        CoroutineHelpers.show(tvInfo)
                        tvInfo.setText(MediaUtils.formatSize(song.size))
                    }

                    else -> {
                        tvInfo.setVisibility(View.GONE)
                    }
                }

                val ivThumb = binding.iconLayout as ShapeableImageView
                ArtworkLoader.loadSongThumbnail(activity as AppCompatActivity, song, R.drawable.ic_default_songs, ivThumb, null, null)

                val playingIndicator = binding.aniImage
                val currentSong = CurrentSongHolder.currentSong

                // The playing row is highlighted with the primary color and a visible indicator.
                // Its frame animation runs only while the player service is active and is stopped
                // otherwise.
                if (currentSong != null && song.songId == currentSong.songId) {
                    tvName.setTextColor(MaterialColors.getColor(tvName, R.attr.colorPrimary))
                    CoroutineHelpers.show(playingIndicator)

                    if (MusicPlayerService.isServiceActive) {
                        (playingIndicator.getDrawable() as AnimationDrawable).start()
                    } else {
                        (playingIndicator.getDrawable() as AnimationDrawable).stop()
                    }

                    if (locationAnimEnabled) {
                        val ivLoc = binding.tagImage
                        CoroutineHelpers.show(ivLoc)
                        // Alpha goes 0.4 → 0 → 0.4 → 0 over 2000 ms. The listener receives the
                        // holder and this adapter.
                        val animator = ObjectAnimator.ofFloat(ivLoc, View.ALPHA, 0.4f, 0.0f, 0.4f, 0.0f)
                        animator.setDuration(2000)
                        animator.addListener(LocationAnimatorListener(holder, this))
                        animator.start()
                    }
                } else {
                    // Resets what a reused holder may have shown for the playing row.
                    tvName.setTextColor(MaterialColors.getColor(tvName, R.attr.colorOnSurface))
                    playingIndicator.setVisibility(View.GONE)
                }

                // A tap on the row goes to ClickDispatcher with action code 7, the song and the
                // holder.
                holder.itemView.setOnClickListener(ClickDispatcher(this, song, holder, 7))
            }
        } else if (holder is MediaItemHolder) {
            val item = items[position - 1]
            // MediaItemHolder serves view types 3 and 5, so any item that is not an Album is cast
            // to Genres.
            val isAlbum = item is Album
            val binding = holder.binding

            if (isAlbum) {
                val album = item as Album

                binding.tvTitle.setText(album.albumName)
                binding.tvSubtitle.setText(album.artistName)

                val firstSong = album.firstSong
                // The album image comes from its first song, with the default album drawable as
                // the placeholder.
                ArtworkLoader.loadSongThumbnail(activity as AppCompatActivity, firstSong, R.drawable.ic_default_albums, binding.ivIcon as ShapeableImageView, null, null)

                // Code 0 is attached to the whole row and code 1 to the more button. The same
                // pairing is used for genres and folders below.
                holder.itemView.setOnClickListener(AlbumClickListener(this, item, 0))
                binding.ivMore.setOnClickListener(AlbumClickListener(this, item, 1))
            } else {
                val genres = item as Genres

                binding.tvTitle.setText(genres.genresName)

                // Only a count of exactly 1 takes the singular word. 0 and every larger count take
                // the plural.
                val songText = if (genres.songCount == 1) activity.getString(R.string.song) else activity.getString(R.string.songs)
                val template = activity.getString(R.string.song_count)

                binding.tvSubtitle.setText(String.format(template, genres.songCount, songText))

                // Genres rows always show the same default drawable, loaded through Glide into the
                // icon.
                Glide
                    .with(activity)
                    .load(activity.getDrawable(R.drawable.ic_default_genres))
                    .into(binding.ivIcon as ShapeableImageView)

                holder.itemView.setOnClickListener(GenresClickListener(this, genres, 0))
                binding.ivMore.setOnClickListener(GenresClickListener(this, genres, 1))
            }
        } else if (holder is GenericItemHolder) {
            val folder = items[position - 1] as Folder

            val binding = holder.binding

            binding.tvTitle.setText(folder.folderName)

            val countWord =
                if (folder.songCount == 1) {
                    activity.getString(R.string.song)
                } else {
                    activity.getString(R.string.songs)
                }
            val template = activity.getString(R.string.folder_path)
            // The template receives the count, the song word and the folder path, in that order.
            binding.tvSubtitle.setText(String.format(template, folder.songCount, countWord, folder.folderPath))

            holder.itemView.setOnClickListener(FolderClickListener(this, folder, 0))
            binding.ivMore.setOnClickListener(FolderClickListener(this, folder, 1))
        } else if (holder is LinearItemHolder) {
            // LinearItemHolder is created only for view type 4, so its item is an Artist.
            val artist = items[position - 1] as Artist

            val binding = holder.binding

            (binding.titleText as TextView).setText(artist.artistName)
            // For artists, the more button carries code 0 and the row carries code 1, the reverse
            // of albums, genres and folders.
            binding.moreImage.setOnClickListener(ArtistClickListener(this, artist, 0))

            val albumWord = if (artist.albumCount == 1) activity.getString(R.string.album) else activity.getString(R.string.albums)
            val songWord = if (artist.songCount == 1) activity.getString(R.string.song) else activity.getString(R.string.songs)
            val artistTemplate = activity.getString(R.string.artist_count)

            // The arguments are album count, album word, song count and song word; each word is
            // chosen singular only for a count of 1.
            binding.secondaryText.setText(String.format(artistTemplate, artist.albumCount, albumWord, artist.songCount, songWord))

            ArtworkLoader.loadArtistImage(activity as AppCompatActivity, artist, binding.iconLayout as ShapeableImageView)

            holder.itemView.setOnClickListener(ArtistClickListener(this, artist, 1))
        } else if (holder is SectionViewHolder) {
            val binding = holder.binding

            // The left and right controls are shown only in viewMode 2. The tag image is hidden in
            // modes 3 and 6.
            binding.iconLayout.setVisibility(if (viewMode == 2) View.VISIBLE else View.GONE)
            binding.innerLayout.setVisibility(if (viewMode == 2) View.VISIBLE else View.GONE)
            binding.tagImage.setVisibility(if (viewMode != 3 && viewMode != 6) View.VISIBLE else View.GONE)

            binding.tagImage.setOnClickListener(SectionClickListener(this, 0))

            val tvSection = binding.titleText as TextView

            when (viewMode) {
                // The header text is the row count followed by the word for the list's kind.
                3 -> tvSection.text = items.size.toString() + " " + activity.getString(R.string.folders)
                4 -> tvSection.text = items.size.toString() + " " + activity.getString(R.string.albums)
                5 -> tvSection.text = items.size.toString() + " " + activity.getString(R.string.artists)
                6 -> tvSection.text = items.size.toString() + " " + activity.getString(R.string.genres)
                2 -> {
                    tvSection.setText(items.size.toString() + " " + activity.getString(R.string.songs))
                    binding.aniImage.setImageResource(R.drawable.ic_shuffle)
                    binding.secondaryText.setText(activity.getString(R.string.shuffle))

                    // `songs` is rebuilt here, so its contents depend on the header having been
                    // bound since `items` last changed.
                    val itemSongs: MutableList<Song> = ArrayList<Song>()
                    for (item in items) {
                        if (item is Song) {
                            itemSongs.add(item)
                        }
                    }

                    songs = itemSongs

                    // Codes 1 and 2 are attached only in viewMode 2, to the two control areas.
                    // Codes 0 and 3 go to the tag image and the more image in every mode.
                    binding.innerLayout.setOnClickListener(SectionClickListener(this, 1))
                    binding.checkImage.setImageResource(R.drawable.ic_play)
                    binding.timeText.setText(activity.getString(R.string.play))
                    binding.iconLayout.setOnClickListener(SectionClickListener(this, 2))
                }
            }

            binding.moreImage.setOnClickListener(SectionClickListener(this, 3))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // View types 1 and 4 share the song row layout but get different holders. Types 3 and 5
        // share HeaderBinding.inflate. Type 2, and any other value, uses
        // HeaderBinding.inflateAlternate with GenericItemHolder.
        when (viewType) {
            0 -> {
                // The header layout is inflated without attaching it to the parent; RecyclerView
                // attaches the row itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_media_info_layout, parent, false)

                // Each required child is looked up by id. A missing child throws at creation with
                // the resource name in the message, instead of failing later during bind.
                val llControlLeft = ViewFinder.child(view, R.id.cl_control_left) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_control_left))
                val llControlRight = ViewFinder.child(view, R.id.cl_control_right) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_control_right))

                val ivControlLeft = ViewFinder.child(view, R.id.iv_control_left) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_control_left))
                val ivControlRight = ViewFinder.child(view, R.id.iv_control_right) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_control_right))

                val tvControlLeft = ViewFinder.child(view, R.id.tv_control_left) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_control_left))
                val tvControlRight = ViewFinder.child(view, R.id.tv_control_right) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_control_right))
                val tvItems = ViewFinder.child(view, R.id.tv_items) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_items))

                val tvSelect = ViewFinder.child(view, R.id.tv_select) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_select))
                val tvSort = ViewFinder.child(view, R.id.tv_sort) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_sort))

                // The fields are passed in the constructor's order; swapping two arguments of the
                // same view type would connect the wrong views without any error.
                val binding =
                    SongItemBinding(
                        view as ConstraintLayout,
                        llControlLeft,
                        llControlRight,
                        ivControlLeft,
                        ivControlRight,
                        tvControlLeft,
                        tvControlRight,
                        tvItems,
                        tvSelect,
                        tvSort,
                    )
                // The holder type chosen here is what routes the row to the header branch of
                // onBindViewHolder.
                return SectionViewHolder(this, binding)
            }

            1 -> {
                val song_binding =
                    SongItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                    )
                // View type 1 also covers items of unknown class and null items, per
                // getItemViewType.
                return LinearItemViewHolder(this, song_binding)
            }

            3, 5 -> {
                val header_binding =
                    HeaderBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                    )
                return MediaItemHolder(this, header_binding)
            }

            4 -> {
                val linear_binding =
                    SongItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                    )
                return LinearItemHolder(this, linear_binding)
            }

            else -> {
                val header_binding =
                    HeaderBinding.inflateAlternate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                    )
                // Reached for view type 2, folders, which the GenericItemHolder branch of
                // onBindViewHolder casts to Folder.
                return GenericItemHolder(this, header_binding)
            }
        }
    }
}
