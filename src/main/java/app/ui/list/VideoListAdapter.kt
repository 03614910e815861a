/*
 * Shows videos in a RecyclerView, with title, formatted duration, a MediaStore thumbnail loaded by
 * Glide, and click handlers that receive the adapter and the video. updateVideos replaces the list
 * and carries checkbox selections across by videoDbId. It calls notifyDataSetChanged only when the
 * per-video hCode flags differ from the snapshot in hCodeStates. Selection lives on each Video's
 * isSelect, which getSelectedVideos and isAllSelected read.
 */
package app.ui.list

import com.google.android.material.color.MaterialColors
import android.annotation.SuppressLint
import android.content.ContentUris
import android.graphics.drawable.AnimationDrawable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.view.TextFlowLayout
import com.oblator.mp3musicplayer.bean.Video
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity
import app.ui.binding.ItemVideoGridBinding
import app.ui.binding.SongItemBinding
import app.click.ClickDispatcher
import helpers.visible
import app.media3.MediaUtils

class VideoListAdapter(
    activity: FragmentActivity,
    var videos: List<Video>,
    val highLightPlaying: Boolean = false,
    @JvmField
    val selectionMode: Int = SelectionMode.NONE,
    @JvmField
    val onVideoClick: ((v: View, video: Video) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Told the sort code and the sorted list before [videos] is replaced (UiCallback kind 6). */
    var onSortChanged: ((Any?, Any?) -> Unit)? = null

    /**
     * Holds hasHCodeForAdapter() for each video as of the last updateVideos, in list order. It
     * starts empty, so a first update with an empty list triggers no refresh.
     */
    val hCodeStates: ArrayList<Int> = arrayListOf()

    @JvmField
    var clickListener: ((Video) -> Unit)? = null

    // Java setter kept for VideoActivity (the field is read directly by VideoClickListener).
    fun setClickListener(listener: ((Video) -> Unit)?) {
        clickListener = listener
    }

    object SelectionMode {
        const val NONE = 0
        const val CHECKBOX = 1
    }

    fun getSelectedVideos(): List<Video> = videos.filter { it.isSelect }

    // An empty list counts as all selected
    fun isAllSelected(): Boolean = videos.count { !it.isSelect } == 0

    /**
     * Selection is only added, never cleared: a new video whose videoDbId matches any selected old
     * video gets isSelect set. For example, with old selected ids 3 and 7 and new ids 7 and 8,
     * only 7 is marked. The loop breaks at once when nothing was selected.
     */
    fun updateVideos(newList: List<Video>) {
        if (selectionMode == SelectionMode.CHECKBOX) {
            // Carry the selection over to the matching videos of the new list
            val selectedVideos = videos.filter { it.isSelect }
            for (newSong in newList) {
                if (selectedVideos.isEmpty()) {
                    break
                }

                selectedVideos.count { it.videoDbId == newSong.videoDbId }.let {
                    if (it > 0) {
                        newSong.isSelect = true
                    }
                }
            }
        }
        videos = newList


        // Full refresh only when the hCode flags of the list changed
        if (hCodeStates != videos.map { it.hasHCodeForAdapter() }) {
            notifyDataSetChanged()
        }
        hCodeStates.run {
            clear()
            addAll(videos.map { it.hasHCodeForAdapter() })
        }

    }

    override fun getItemCount() = videos.size

    /**
     * Every position reports type 0, so onCreateViewHolder always builds the list row bound by the
     * MediaItemHolder2 branch.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val video = videos[position]
        when (holder) {
            is VideoItemHolder -> {
                holder.binding.run {
                    tvTitle.text = video.titleWithExtension()
                    // The duration is divided by 1000 before formatting, e.g. 95000 becomes 95.
                    val duration = MediaUtils.formatDuration(video.duration / 1000)
                    tvDuration.text = duration
                    val context = MediaUtils.findActivity(holder.itemView)
                    // Builds the content URI of the video's MediaStore row from videoId; Glide
                    // shows the default video drawable until the thumbnail loads.
                    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.videoId)
                    Glide.with(context).load(uri).placeholder(R.drawable.ic_default_video).into(ivIcon)
                    val tags = listOf(video.quality, MediaUtils.formatSize(video.size))
                    val clickListener =
                        VideoClickListener(this@VideoListAdapter, video, 0)
                    ivMore.setOnClickListener(clickListener)
                    // In CHECKBOX mode the check icon replaces the more button and reflects
                    // isSelect.
                    if (selectionMode == SelectionMode.CHECKBOX) {
                        ivCheck.visible()
                        ivMore.visibility = View.GONE
                        ivCheck.setImageResource(if (video.isSelect) R.drawable.ic_check_icon else R.drawable.ic_uncheck)
                    }
                    root.setOnClickListener(
                        ClickDispatcher(
                            this@VideoListAdapter,
                            video,
                            holder,
                            10
                        )
                    )

                }
            }

            is MediaItemHolder2 -> {
                holder.binding.run {
                    timeText.text = video.titleWithExtension()
                    val duration = MediaUtils.formatDuration(video.duration / 1000)
                    secondaryText.text = duration
                    val context = MediaUtils.findActivity(holder.itemView)
                    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.videoId)
                    Glide.with(context).load(uri).placeholder(R.drawable.ic_default_video).into(iconLayout as ImageView)
                    // The tag layout is emptied before the quality and size labels are added,
                    // since a recycled row still holds the previous video's labels.
                    val tags = arrayListOf<CharSequence?>(video.quality, MediaUtils.formatSize(video.size))
                    (tagImage as TextFlowLayout).removeAllViews()
                    (tagImage as TextFlowLayout).addLabels(tags)
                    val clickListener =
                        VideoClickListener(this@VideoListAdapter, video, 1)
                    moreImage.setOnClickListener(clickListener)
                    if (selectionMode == SelectionMode.CHECKBOX) {
                        checkImage.visible()
                        moreImage.visibility = View.GONE
                        checkImage.setImageResource(if (video.isSelect) R.drawable.ic_check_icon else R.drawable.ic_uncheck)
                    }
                    // The playing video is the one whose videoId equals
                    // VideoPlayerActivity.playbackPosition. It gets the primary color and a
                    // running animation, while others get the on-surface color and a stopped,
                    // hidden animation. The more button stays hidden while highlighting; otherwise
                    // it shows unless CHECKBOX mode hides it.
                    if (highLightPlaying) {
                        if (VideoPlayerActivity.playbackPosition == video.videoId) {
                            timeText.setTextColor(MaterialColors.getColor(timeText, R.attr.colorPrimary))
                            aniImage.visible()
                            (aniImage.drawable as AnimationDrawable).start()
                        } else {
                            timeText.setTextColor(MaterialColors.getColor(timeText, R.attr.colorOnSurface))
                            aniImage.visibility = View.GONE
                            (aniImage.drawable as AnimationDrawable).stop()
                        }
                        moreImage.visibility = View.GONE
                    } else if (selectionMode != SelectionMode.CHECKBOX) {
                        moreImage.visible()
                    }
                    // The played fraction is the float quotient of playDuration over duration,
                    // e.g. 30000 over 120000 gives 0.25, which is passed to setBias for the title.
                    val percentPlayed = video.playDuration.toFloat() / video.duration
                    MediaUtils.setBias(titleText, percentPlayed)
                    // The whole row and the more button get different listeners, each holding this
                    // adapter and the bound video.
                    rootView.setOnClickListener(
                        ClickDispatcher(
                            this@VideoListAdapter,
                            video,
                            holder,
                            11
                        )
                    )
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 builds the grid row; type 0 and any other value build the list row.
        return when (viewType) {
            0 -> {
                MediaItemHolder2(
                    this,
                    SongItemBinding.inflateVideo(LayoutInflater.from(parent.context), parent)
                )
            }

            1 -> {
                VideoItemHolder(
                    this,
                    ItemVideoGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> {
                MediaItemHolder2(
                    this,
                    SongItemBinding.inflateVideo(LayoutInflater.from(parent.context), parent)
                )
            }
        }
    }
}
