/*
 * Bottom sheet showing one video's name, quality and size, and cover, with views for info, share,
 * mute play, rename and delete. Its binding type comes from DialogVideoMoreInflater, passed to the
 * base class; initView fills the views from video and gives each action view a
 * VideoMenuClickListener carrying this dialog and an index. The onPlay, onMutePlay and onDelete
 * callbacks are exposed as public fields through JvmField.
 */
package app.dialog

import android.content.ContentUris
import android.content.DialogInterface
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.media3.MediaUtils
import app.ui.binding.DialogVideoMoreLayoutBinding
import app.playlist.PlaybackController
import com.bumptech.glide.Glide
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Video

class VideoMoreDialog(
    @JvmField val video: Video? = null,
    @JvmField val onPlay: ((Video) -> Unit)? = null,
    @JvmField val onMutePlay: ((Video) -> Unit)? = null,
    @JvmField val onDelete: ((Video) -> Unit)? = null,
) : BaseBottomSheetDialogFragment<DialogVideoMoreLayoutBinding>(
    DialogVideoMoreInflater
) {
    val onDismissCallback: (() -> Unit)? = null

    init {
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->

        }
    }

    override fun initView() {
        // Null when no video was given, which leaves the text empty.
        binding.tvVideoName.text = video?.titleWithExtension()
        // Without a video the size part is left null.
        val size = PlaybackController.joinTitle(video?.quality, "  ", video?.size?.let { MediaUtils.formatSize(it) })
        binding.tvVideoSize.text = size

        if (video != null) {
            // Appends the video id to the external MediaStore video URI, so id 42 gives that URI
            // ending in /42, which Glide loads as the cover.
            val imageUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.videoId)
            Glide.with(requireActivity() as AppCompatActivity)
                .load(imageUri)
                .placeholder(R.drawable.ic_default_video)
                .into(binding.imgVideoCover)
            // Listeners are set only when a video exists, each with a distinct index from 0 to 4
            // identifying the tapped view.
            binding.videoInfo.setOnClickListener(VideoMenuClickListener(this, 0))
            binding.videoShare.setOnClickListener((VideoMenuClickListener(this, 1)))
            binding.actionMutePlay.setOnClickListener((VideoMenuClickListener(this, 2)))
            binding.actionRename.setOnClickListener((VideoMenuClickListener(this, 3)))
            binding.deleteFromDevice.setOnClickListener((VideoMenuClickListener(this, 4)))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    companion object {
        const val FLAG_NONE = 0

    }
}
