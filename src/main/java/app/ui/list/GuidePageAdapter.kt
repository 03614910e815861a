/*
 * Feeds guide pages into a banner carousel, where each page shows a title and an image loaded with
 * Glide. onCreateHolder inflates the item layout and builds its binding by hand. It tracks which
 * required child it is looking for, so the thrown error names the first view that is missing.
 * onBindView takes the page from its own pages list, using the holder's layout position.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.media3.MediaUtils
import app.ui.binding.GuideItemBinding
import com.bumptech.glide.Glide
import com.oblator.mp3musicplayer.R
import com.youth.banner.adapter.BannerAdapter

class GuidePageAdapter(
    private val pages: List<GuidePageData>
) : BannerAdapter<GuidePageData, GuidePageAdapter.BannerViewHolder>(pages) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_guide, parent, false)
        // missingId moves forward only after each lookup succeeds. If the icon is absent, the
        // error names iv_icon, and if only the title is absent, it names tv_title.
        var missingId = R.id.iv_icon
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon)
        if (icon != null) {
            missingId = R.id.tv_title
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            if (title != null) {
                // The root view is cast to ConstraintLayout, so item_guide must have that root
                // type.
                return BannerViewHolder(GuideItemBinding(view as ConstraintLayout, icon, title, 0))
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: GuidePageData,
        position: Int,
        size: Int
    ) {
        // The data and position arguments are not read here. The page comes from pages at the
        // holder's layout position.
        val page = pages[holder.layoutPosition]
        (holder.binding.tvTitle as TextView).text = page.title
        // The Glide request is bound to whatever MediaUtils.findActivity returns for this item
        // view.
        Glide.with(MediaUtils.findActivity(holder.itemView))
            .load(page.imageResId)
            .into(holder.binding.ivIcon as ImageView)
    }

    inner class BannerViewHolder(val binding: GuideItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
