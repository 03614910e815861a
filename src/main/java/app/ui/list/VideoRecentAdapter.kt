/*
 * Shows recent videos as cards with a thumbnail, a formatted duration and a bias taken from
 * playback progress. onCreateViewHolder inflates item_video_recent and builds the binding by hand,
 * throwing if a required child is missing. onBindViewHolder sets position-dependent margins, fills
 * the views and loads the thumbnail from MediaStore through Glide. Clicks report the holder's
 * current layout position and the video to listener.
 */
package app.ui.list

import android.view.LayoutInflater
import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Video
import app.ui.binding.HomeMusicRecentItemBinding
import helpers.ViewUtils

class VideoRecentAdapter(
    activity: AppCompatActivity,
    @JvmField
    val listener: (Int, Video) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as FragmentActivity, but the constructor only accepts an AppCompatActivity, which is
     * why the cast in onBindViewHolder succeeds.
     */
    val activity: FragmentActivity = activity
    @JvmField
    var videos: List<Video> = emptyList()
    val largeSpacing: Int = AppContext.instance!!.resources.getDimension(R.dimen._15sdp).toInt()
    val smallSpacing: Int = AppContext.instance!!.resources.getDimension(R.dimen._5sdp).toInt()

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so RecyclerView can add the view itself; the root must
        // be a ConstraintLayout or the cast below throws.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_recent, parent, false)
        val layout = view as ConstraintLayout

        // Look up the child views; the id of the first missing one is reported
        var missingId = R.id.iv_icon
        val iconImage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_icon)
        if (iconImage != null) {
            missingId = R.id.tv_duration
            val durationText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_duration)
            if (durationText != null) {
                missingId = R.id.v_play_duration
                val playDurationView = ViewBindings.findChildViewById<View>(view, R.id.v_play_duration)
                if (playDurationView != null) {
                    val binding = HomeMusicRecentItemBinding(layout, layout, iconImage, durationText, playDurationView)
                    return ConstraintItemViewHolder(this, binding)
                }
            }
        }
        // Reached only when a lookup returned null; missingId names the first absent view, e.g.
        // tv_duration when the icon was found but not the duration text.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is ConstraintItemViewHolder -> {
                // The first item gets large leading space. Between two items the gap is 5sdp +
                // 5sdp. A single item matches the first branch.
                val binding = holder.binding
                if (position == 0) {
                    ViewUtils.setMargins(binding.container, largeSpacing, 0, smallSpacing, 0)
                } else if (position == videos.size - 1) {
                    ViewUtils.setMargins(binding.container, smallSpacing, 0, largeSpacing, 0)
                } else {
                    ViewUtils.setMargins(binding.container, smallSpacing, 0, smallSpacing, 0)
                }

                val model = videos[position]
                // A duration of 125000, for example, reaches formatDuration as 125.
                binding.secondaryText.text = ViewUtils.formatDuration(model.duration / 1000)

                // The bias is the fraction already played: playDuration 30000 of duration 120000
                // gives 0.25. A duration of 0 makes this float division yield NaN or infinity
                // instead of throwing.
                ViewUtils.setBias(binding.titleText, model.playDuration.toFloat() / model.duration)

                val appCompatActivity = activity as AppCompatActivity
                // Builds the content URI for this video id under external MediaStore video, which
                // Glide loads with the default video drawable as placeholder.
                val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, model.videoId)
                Glide.with(appCompatActivity)
                    .load(uri)
                    .placeholder(R.drawable.ic_default_video)
                    .into(binding.iconImage as ShapeableImageView)

                holder.itemView.setOnClickListener {
                    // layoutPosition is read at click time, so it gives the row's current place
                    // rather than the position at bind.
                    listener(holder.layoutPosition, model)
                }
            }
        }
    }
}
