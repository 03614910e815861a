/*
 * Binds a mixed list of Album and Artist items into two card layouts. submitList diffs the new
 * list against the current one, and getItemViewType maps Album to 1 and everything else to 2.
 * onCreateViewHolder turns those types into a GenericViewHolder or an ItemViewHolder, which
 * onBindViewHolder tells apart by holder class. Binding sets margins by position, fills text and
 * artwork, and wires a click that reports a kind code, the item and its image view to listener.
 */
package app.ui.list

import androidx.recyclerview.widget.AdapterListUpdateCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import app.ui.binding.HomeFeatureBinding
import app.ui.binding.HomeMusicRecentItemBinding
import app.media3.ArtworkLoader
import helpers.ViewUtils

/**
 * Holds Album and Artist items. The constructor viewType only matters when it is 11. The listener
 * gets 4 for album or 5 for artist, then the item and its icon view.
 */
class AlbumArtistAdapter(
    val activity: FragmentActivity,
    val viewType: Int,
    @JvmField
    val listener: (Int, Any, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced only through submitList, so the diff always compares against what the adapter last
     * showed; it may hold both Album and Artist objects.
     */
    var items = emptyList<Any>()
    /**
     * Both spacings are read once from the application-wide resources, so AppContext.instance must
     * be set before the adapter is built; toInt drops any fractional pixel.
     */
    val largeSpacing: Int = AppContext.instance!!.resources.getDimension(R.dimen._16sdp).toInt()
    val smallSpacing: Int = AppContext.instance!!.resources.getDimension(R.dimen._6sdp).toInt()

    fun submitList(newItems: List<Any>) {
        // The diff is computed while items still holds the old list; assigning first would compare
        // the new list with itself and dispatch no changes.
        val diff = DiffUtil.calculateDiff(DiffCallback(0, items, newItems))
        items = newItems
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not an Album gets type 2, not only Artist.
        return if (items[position] is Album) {
            1
        } else {
            2
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The viewType parameter here shadows the constructor property; type 2 and any other value
        // both get the artist card.
        return when (viewType) {
            1 -> GenericViewHolder(
                this,
                HomeMusicRecentItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            2 -> ItemViewHolder(
                this,
                HomeFeatureBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            else -> ItemViewHolder(
                this,
                HomeFeatureBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is GenericViewHolder -> {
                val binding = holder.binding
                // Position 0 is checked before the last-item test, so a single-item list gets the
                // first-item margins; the large and small values swap between the first and third
                // slots at the two ends.
                if (position == 0) {
                    ViewUtils.setMargins(binding.container, largeSpacing, largeSpacing, smallSpacing, 0)
                } else if (position == items.size - 1) {
                    ViewUtils.setMargins(binding.container, smallSpacing, largeSpacing, largeSpacing, 0)
                } else {
                    ViewUtils.setMargins(binding.container, smallSpacing, largeSpacing, smallSpacing, 0)
                }

                // The cast holds because GenericViewHolder is created only for view type 1, which
                // getItemViewType gives only to Album.
                val model = items[position] as Album
                (binding.titleText as TextView).text = model.albumName
                // View type 11 shows the artist name instead of the song count
                binding.secondaryText.text = if(viewType == 11) {
                    model.artistName
                } else {
                    // Only a count of exactly 1 uses the singular string; 0 songs gets the plural.
                    if (model.songs.size == 1) {
                        "${model.songs.size} ${
                            activity.resources.getString(
                                R.string.song
                            )
                        }"
                    } else {
                        "${model.songs.size} ${
                            activity.resources.getString(
                                R.string.songs
                            )
                        }"
                    }
                }

                // The activity passed to the constructor must be an AppCompatActivity for this
                // cast to succeed.
                ArtworkLoader.loadAlbumArt(
                    activity as AppCompatActivity,
                    model,
                    binding.iconImage as ShapeableImageView,
                    R.drawable.ic_default_albums,
                    null,
                    null
                )

                holder.itemView.setOnClickListener {
                    listener(4, model, binding.iconImage)
                }
            }
            is ItemViewHolder -> {
                val binding = holder.binding
                if (position == 0) {
                    ViewUtils.setMargins(binding.llRoot, largeSpacing, largeSpacing, smallSpacing, 0)
                } else if (position == items.size - 1) {
                    ViewUtils.setMargins(binding.llRoot, smallSpacing, largeSpacing, largeSpacing, 0)
                } else {
                    ViewUtils.setMargins(binding.llRoot, smallSpacing, largeSpacing, smallSpacing, 0)
                }
                // Every non-Album item lands in this holder, so items must hold only Album and
                // Artist for this cast to succeed.
                val model = items[position] as Artist
                binding.tvName.text = model.artistName
                ArtworkLoader.loadArtistImage(activity as AppCompatActivity, model, binding.ivIcon)

                holder.itemView.setOnClickListener {
                    listener(5, model, binding.ivIcon)
                }
            }
        }
    }
}
