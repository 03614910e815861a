/*
 * Shows a selectable list of folders, albums, artists and genres in a RecyclerView.
 * getItemViewType maps each item's class to a view type, and onCreateViewHolder picks a holder and
 * layout for that type. onBindViewHolder casts the item back to the class its type implies, then
 * fills texts, icons and the check mark. Selection lives in each item's isSelect flag, so the
 * select helpers and updateItems change the items directly and call notifyDataSetChanged to
 * redraw. Each row's click goes to a ClickDispatcher given the adapter, item, holder and a numeric
 * kind.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Folder
import com.oblator.mp3musicplayer.bean.Genres
import com.oblator.mp3musicplayer.bean.MediaItem
import helpers.visible
import app.media3.ArtworkLoader
import app.click.ClickDispatcher
import app.ui.binding.HeaderBinding
import app.ui.binding.SongItemBinding

class MediaListAdapter2(val activity: FragmentActivity,  @JvmField val listener:()->Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<MediaItem> = emptyList()
    /**
     * Fixed at true, so every bind shows the check image, hides the more image and draws the
     * selected or unselected icon from isSelect.
     */
    @JvmField
    val selectionMode=true


    fun getSelectedItems():List<MediaItem>{
        return items.filter { it.isSelect }
    }

    fun isAllSelected():Boolean{
        // Returns true for an empty list, since all over no elements is true.
        return items.all { it.isSelect }
    }

    /** Selects or clears every item and returns the selected ones. */
    fun selectAll(select: Boolean): List<MediaItem> {
        // Flags are written on the items themselves; notifyDataSetChanged then rebinds every row
        // so the check icons follow.
        items.forEach { it.isSelect = select }
        notifyDataSetChanged()
        return getSelectedItems()
    }

    // Keeps the selection of items that are still present in the new list
    fun updateItems(newList: List<MediaItem>) {
        // Selection is matched by id, not by object. If ids 2 and 5 were selected and newList
        // holds ids 2, 3 and 4, only the new item with id 2 is marked. Flags already true on new
        // items stay true, since nothing here clears them.
        val selectedItems = items.filter { it.isSelect }
        newList.forEach { newItem ->
            if (selectedItems.any { it.id == newItem.id }) {
                newItem.isSelect = true
            }
        }
        this.items = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Folder gives 2, Album 3, Artist 4 and Genres 5. Any other item also gets 2 and so is bound
     * by the Folder branch, which casts it to Folder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Folder -> 2

            is Album -> 3

            is Artist -> 4

            is Genres -> 5

            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The last argument of ClickedListener1 tells which kind of item was clicked
        when(holder){
            is LinearItemViewHolder2->{
                // Reads by the position argument; view type 4
                // ensures the item there is an Artist.
                val item = holder.adapter.items[position]as Artist
                val binding = holder.binding
                (binding.titleText as TextView).text = item.artistName
                // The singular string is used only when the count is exactly 1, otherwise the
                // plural, so 0 albums and 3 songs both take the plural.
                val albumText = if(item.albumCount == 1)
                    holder.adapter.activity.getString(R.string.album)
                else holder.adapter.activity.getString(R.string.albums)

                val songText = if(item.songCount == 1)
                    holder.adapter.activity.getString(R.string.song)
                else holder.adapter.activity.getString(R.string.songs)
                binding.secondaryText.text = "${item.albumCount} $albumText · ${item.songCount} $songText"

                // Artist rows always show the default artist drawable, not per-artist artwork.
                Glide.with(holder.adapter.activity)
                    .load(holder.adapter.activity.getDrawable(R.drawable.ic_default_artist))
                    .into(binding.iconLayout as ImageView)
                if(holder.adapter.selectionMode){
                    holder.binding.checkImage.visible()
                    holder.binding.moreImage.visibility = View.GONE
                    holder.binding.checkImage.setImageResource(if(item.isSelect) R.drawable.ic_check_icon else R.drawable.ic_uncheck)
                }
                holder.itemView.setOnClickListener(ClickDispatcher(holder.adapter,item,holder, 6))
            }
            is SongItemViewHolder->{
                // Types 3 and 5 share this holder, so the item's class decides between the Album
                // fill and the Genres fill.
                val isAlbum  = holder.adapter.items[position] is Album
                val selectionMode = holder.adapter.selectionMode
                val activity = holder.adapter.activity
                val binding = holder.binding

                if(isAlbum){
                    val item = holder.adapter.items[position] as Album
                    binding.tvTitle.text= item.albumName
                    binding.tvSubtitle.text = item.artistName
                     ArtworkLoader.loadSongThumbnail(
                        activity as AppCompatActivity,
                        item.firstSong,
                        R.drawable.ic_default_albums,
                        binding.ivIcon,
                        null,
                        null
                    )
                    holder.itemView.setOnClickListener(ClickDispatcher(holder.adapter,item,holder, 3))
                            if(selectionMode){
                                holder.binding.ivCheck.visibility = View.VISIBLE
                                holder.binding.ivMore.visibility = View.GONE
                                holder.binding.ivCheck.setImageResource(if(item.isSelect) R.drawable.ic_check_icon else R.drawable.ic_uncheck)
                            }
                }
                else{
                    // Anything here that is not an Album is cast as Genres; this holds because
                    // besides type 3 only type 5 creates this holder.
                    val item = holder.adapter.items[position]as Genres
                    binding.tvTitle.text = item.genresName
                    val songText = if(item.songCount == 1) activity.getString(R.string.song)
                    else activity.getString(R.string.songs)
                    binding.tvSubtitle.text = "${item.songCount} ${songText}"

                    Glide.with(activity).load(activity.getDrawable(R.drawable.ic_default_genres)).into(binding.ivIcon)
                    if(selectionMode){
                        holder.binding.ivCheck.visibility = View.VISIBLE
                        holder.binding.ivMore.visibility = View.GONE
                        holder.binding.ivCheck.setImageResource(if(item.isSelect) R.drawable.ic_check_icon else R.drawable.ic_uncheck)
                    }
                    holder.itemView.setOnClickListener(ClickDispatcher(holder.adapter,item,holder, 4))
                }

            }

            is AlbumItemViewHolder->{
                val item = holder.adapter.items[position] as Folder
                val binding = holder.binding
                binding.tvTitle.text = item.folderName
                val songText = if(item.songCount == 1) holder.adapter.activity.getString(R.string.song)
                else holder.adapter.activity.getString(R.string.songs)
                // Joins count, song word and folderPath. For example, songCount 4 gives "4 " + the
                // plural string + " · " + folderPath.
                binding.tvSubtitle.text = item.songCount.toString() +" "+ songText +" · "+item.folderPath
                if(holder.adapter.selectionMode){
                    holder.binding.ivCheck.visibility = View.VISIBLE
                    holder.binding.ivMore.visibility = View.GONE
                    holder.binding.ivCheck.setImageResource(if(item.isSelect) R.drawable.ic_check_icon else R.drawable.ic_uncheck)
                }

                holder.itemView.setOnClickListener(ClickDispatcher(holder.adapter,item,holder, 5))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            // Types 3 (Album) and 5 (Genres) both use the album header layout and 4 (Artist) uses
            // the song item layout. Type 2 and anything else get the folder layout.
            3, 5 -> {
                SongItemViewHolder(this,HeaderBinding.inflateAlbum(inflater,parent))
            }
            4-> {
                LinearItemViewHolder2(this,SongItemBinding.inflate(inflater,parent))

            }

            else -> {
                AlbumItemViewHolder(this,HeaderBinding.inflateFolder(inflater,parent))
            }
        }
    }
}
