/*
 * Shows songs in a RecyclerView, with ListAdapter computing the row changes between lists.
 * songType picks the mode: 1 shows check marks for multi-selection, 2 hides the more button, and
 * any mode other than 1 highlights the selected song. Selection is kept in each Song's isSelect
 * flag, and submitList carries it over to a new list by matching songId. The playing and selected
 * songs come from CurrentSongHolder, and refreshPlayingItem rebinds their rows when they change.
 */
package app.ui.list

import com.google.android.material.color.MaterialColors
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.click.ClickDispatcher
import helpers.visible
import app.media3.MediaUtils
import app.media3.ArtworkLoader
import helpers.CurrentSongHolder
import app.ui.binding.SongItemBinding
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.player.MusicPlayerService

class SongListAdapter() : ListAdapter<Song, ListItemHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * One diff callback instance is shared by every adapter.
         */
        val DIFF_CALLBACK = ItemDiffCallback<Song>(4)
    }

    // 1: songs carry check marks for selection, 2: the more button is hidden
    var songType: Int = 0

    /**
     * The primary constructor leaves songType at 0 and onSelectClick null. This one sets both.
     */
    constructor(type: Int, selectClick: () -> Unit) : this() {
        songType = type
        onSelectClick = selectClick
    }

    var itemClickListener: ((Song) -> Unit)? = null

    /**
     * Holds the hasHCodeForAdapter result of each song in the last non-null submitted list, in
     * list order.
     */
    private val hCodeSnapshot = ArrayList<Int>()
    @JvmField
    var onSelectClick: (() -> Unit)? = null

    override fun submitList(list: List<Song>?) {
        if (songType == 1) {
            // keep the selection of songs that are still in the new list
            val selectList = currentList.filter { it.isSelect }
            // The flags are set on the incoming Song objects before they are diffed. Each new song
            // is searched against all selected songs, by songId only.
            list?.forEach { item ->
                if (selectList.find { it.songId == item.songId } != null) {
                    item.isSelect = true
                }
            }
        }
        super.submitList(list)
        list?.let {
            val newCodes = it.map { item -> item.hasHCodeForAdapter() }

            // List equality compares length and order. For example, [true, false] against [true,
            // true] differs, so every row is rebound, not just the rows the diff dispatches.
            if (hCodeSnapshot != newCodes) {
                notifyDataSetChanged()
            }
            // A null list skips this block and leaves the old snapshot in place.
            hCodeSnapshot.clear()
            hCodeSnapshot.addAll(it.map { item -> item.hasHCodeForAdapter() })
        }
    }

    fun getSelectedSongs(): List<Song> {
        return currentList.filter { it.isSelect }
    }

    /** Checks or unchecks every row. */
    fun selectAll(select: Boolean) {
        // The flags change on the same Song objects the list already holds, so a diff would see
        // nothing new. A full rebind is needed to redraw the check marks.
        currentList.forEach { it.isSelect = select }
        notifyDataSetChanged()
    }

    fun isAllSelected(): Boolean {
        // On an empty list this returns true.
        return currentList.all { it.isSelect }
    }

    override fun getItemCount() = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SongItemBinding.inflate(inflater, parent)
        return ListItemHolder(this, binding)
    }

    fun refreshPlayingItem() {
        // At most two rows are rebound: the playing song's and the selected song's, each found by
        // songId.
        if (currentList.any { it.songId == CurrentSongHolder.playing()?.songId }) {
            notifyItemChanged(currentList.indexOfFirst { it.songId == CurrentSongHolder.playing()?.songId })
        }
        if (currentList.any { it.songId == CurrentSongHolder.selected()?.songId }) {
            notifyItemChanged(currentList.indexOfFirst { it.songId == CurrentSongHolder.selected()?.songId })
        }
    }

    override fun onBindViewHolder(holder: ListItemHolder, position: Int) {
        val song = currentList[position]
        val binding = holder.binding
        (binding.titleText as TextView).text = song.displayName
        binding.secondaryText.text = song.artistName

        // The more button is set up first. Selection mode then hides it again below, so this order
        // gives type 1 no more button.
        if (songType != 2) {
            binding.moreImage.setOnClickListener(ItemClickListener(this, 7, song))
            binding.moreImage.visible()
        } else binding.moreImage.visibility = View.GONE
        if (songType == 1) {
            binding.checkImage.visible()
            binding.moreImage.visibility = View.GONE

            // Every branch sets the check icon explicitly, so a recycled row never keeps the
            // previous song's state.
            if (song.isSelect) binding.checkImage.setImageResource(R.drawable.ic_check_icon)
            else binding.checkImage.setImageResource(R.drawable.ic_uncheck)
        }
        ArtworkLoader.loadSongThumbnail(
            MediaUtils.findActivity(holder.itemView),
            song,
            R.drawable.ic_default_songs,
            binding.iconLayout as ShapeableImageView, null, null
        )

        // The highlight is based on CurrentSongHolder.selected(), not playing(). The animation
        // runs only while MusicPlayerService.isServiceActive is true.
        if (songType != 1) {
            val playDuration = binding.titleText as TextView
            val ani = binding.aniImage
            val selected = CurrentSongHolder.selected()
            if (selected?.songId != song.songId) {
                playDuration.setTextColor(
                    MaterialColors.getColor(playDuration, R.attr.colorOnSurface)
                )
                // Both color and animation are reset for non-selected songs, because the row view
                // may be reused from a highlighted one.
                ani.visibility = View.GONE
            } else {
                playDuration.setTextColor(
                    MaterialColors.getColor(playDuration, R.attr.colorPrimary)
                )
                ani.visible()

                (ani.drawable as AnimationDrawable).apply {
                    if (MusicPlayerService.isServiceActive) start() else stop()
                }
            }
        }

        // Row taps go to ClickDispatcher with code 9, while the more button uses ItemClickListener
        // with code 7.
        holder.itemView.setOnClickListener(ClickDispatcher(this, song, holder, 9))
    }
}
