package app.dialog

import android.content.DialogInterface
import android.text.SpannedString
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.media3.ArtworkLoader
import app.media3.AppPrefs
import app.ui.binding.PlayerMoreBinding
import app.util.DialogUtils
import app.util.show
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Song

class SongMoreDialog(
    private val song: Song? = null,
    val showQueueActions: Boolean = true,
    private val inPlaylist: Boolean = false,
    val onPlayNext: (() -> Unit)? = null,
    val onAddToQueue: (() -> Unit)? = null,
    val onAddToPlaylist: (() -> Unit)? = null,
    private val onSongSelected: ((Song) -> Unit)? = null,
    private val onRemoveFromPlaylist: ((Song) -> Unit)? = null,
    private val onDelete: ((Song) -> Unit)? = null,
    private val onShare: ((Song) -> Unit)? = null,
    private val onMenuAction: ((Song) -> Unit)? = null,
    private val onDismissCallback: (() -> Unit)? = null,
    private val inQueue: Boolean = false,
    private val showPlaybackSpeed: Boolean = false,
) : BaseBottomSheetDialogFragment<PlayerMoreBinding>(PlayerMoreBinding::inflate) {

    val dialogTag = "SongMoreDialog"

    /**
     * Launchers are registered as property initializers because AndroidX requires registration
     * before the fragment reaches STARTED, and registering later, as in a click handler, throws.
     */
    private val changeSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SongEditResultCallback(this, 0)
        )
    private val requestWriteSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SongEditResultCallback(this, 1)
        )
    private val setRingtoneLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SongEditResultCallback(this, 2)
        )

    override fun initView() {

        // The divider dv1 is hidden together with the three queue actions.
        if (!showQueueActions) {
            binding.actionPlayNext.isVisible = false
            binding.actionAddToQueue.isVisible = false
            binding.actionAddToPlaylist.isVisible = false
            binding.dv1.isVisible = false
        }

        if (inPlaylist) {
            binding.removeFromPlaylist.show()
        }

        if (showPlaybackSpeed) {
            binding.playSpeed.show()
            val scaledString = getString(R.string.playback_speed)
                .run {
                    // At normal speed only the label before ':' is shown
                    if (AppPrefs.scale == 1.0f) {
                        // The label must contain ':', since otherwise indexOfFirst returns -1 and
                        // substring throws.
                        substring(0, indexOfFirst { it.toString() == ":" })
                    } else {
                        // The resource string is the format pattern and scale is its only
                        // argument.
                        format(AppPrefs.scale)
                    }
                }
            binding.playSpeedText.text = scaledString
        }

        binding.nameText.text = song?.displayName
        binding.artistText.text = song?.artistName

        // With no song, name and artist are cleared, but no thumbnail loads and no click listeners
        // are attached, so every action does nothing.
        song ?: return

        // Throws if detached or if the host is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        ArtworkLoader.loadSongThumbnail(activity, song, R.drawable.ic_default_songs, binding.imgSongCover, null, null)

        binding.actionAlbum.setOnClickListener(SongMoreClickListener(this, 0))
        binding.actionArtist.setOnClickListener(SongMoreClickListener(this, 4))
        binding.actionPlayNext.setOnClickListener(SongMoreClickListener(this, 5))
        binding.actionAddToQueue.setOnClickListener(SongMoreClickListener(this, 6))
        binding.actionAddToPlaylist.setOnClickListener(SongMoreClickListener(this, 7))
        binding.actionShare.setOnClickListener(SongMoreClickListener(this, 8))
        binding.actionDelete.setOnClickListener(SongMoreClickListener(this, 9))
        binding.playSpeed.setOnClickListener(SongMoreClickListener(this, 10))
        binding.actionSetRingtone.setOnClickListener(SongMoreClickListener(this, 11))
        binding.actionDetails.setOnClickListener(SongMoreClickListener(this, 12))
        binding.actionSongInfo.setOnClickListener(SongMoreClickListener(this, 1))

        // Outside the queue the layout's default label is kept.
        if (inQueue) {
            binding.actionRemoveFromQueueText.text = resources.getString(R.string.remove_from_queue)
        }

        binding.removeFromPlaylist.setOnClickListener(SongMoreClickListener(this, 2))
        binding.actionEditTags.setOnClickListener(SongMoreClickListener(this, 3))
    }

    // === Methods for setting song as ringtone ====================================================

    fun setAsRingtone() {
        val dialogMessage = String.format(
            resources.getString(R.string.set_as_ringtone_body),
            song?.displayName?.let { DialogUtils.highlightText(requireActivity(), it) }
        )

        // The formatted body is parsed as HTML in legacy mode before display.
        val ringtoneConfirmDialog = RingtoneConfirmDialog(
            title = getString(R.string.set_as_ringtone),
            message = SpannedString.valueOf(
                HtmlCompat.fromHtml(
                    dialogMessage,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            ),
            positiveBtn = getString(R.string.set),
            positiveBtnAction = RingtoneAction(this, 2),
            negativeBtnAction = RingtoneAction(this, 3)
        )
        // Shown through the child fragment manager so it belongs to this dialog and goes away with
        // it.
        ringtoneConfirmDialog.show(
            childFragmentManager,
            "set as ringtone confirm"
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs before the caller's callback is notified.
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
