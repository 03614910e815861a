/*
 * Builds a bottom-sheet menu of actions for one song. initView sets which rows are visible and
 * fills in their text, then binds each row to a SongMenuClickListener with its own int code. The
 * three activity-result launchers share SongEditResultCallback, and only the code passed to each
 * one tells them apart. setAsRingtone opens a confirmation dialog as a child of this sheet, and
 * onDismiss passes dismissal on to the caller.
 */
package app.dialog

import android.content.DialogInterface
import android.text.SpannedString
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import app.media3.ArtworkLoader
import app.media3.AppPrefs
import com.oblator.mp3musicplayer.databinding.DialogPlayerMoreLayoutBinding
import helpers.DurationUnits
import helpers.show
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Song

class SongMoreDialog @JvmOverloads constructor(
    @JvmField val song: Song? = null,
    private val inPlaylist: Boolean = false,
    @JvmField val onValueChanged: ((Float) -> Unit)? = null,
    // Receives the edited song after the edit-info screen returns.
    @JvmField val onSongSelected: ((Song) -> Unit)? = null,
    // Receives the new cover path after the image picker returns.
    @JvmField val onCoverChanged: ((String) -> Unit)? = null,
    @JvmField val onRemoveFromPlaylist: ((Song) -> Unit)? = null,
    @JvmField val onDelete: ((Song) -> Unit)? = null,
    private val onDismissCallback: (() -> Unit)? = null,
    private val inQueue: Boolean = false,
    private val showPlaybackSpeed: Boolean = false,
    @JvmField val onPlayNext: (() -> Unit)? = null,
    @JvmField val onAddToQueue: (() -> Unit)? = null,
    @JvmField val onAddToPlaylist: (() -> Unit)? = null,
    val showQueueActions: Boolean = true,
) : BaseBottomSheetDialogFragment<DialogPlayerMoreLayoutBinding>(PlayerMoreBindingInflater) {

    @JvmField
    val dialogTag = "SongMoreDialog"

    /**
     * These launchers are registered in field initializers, so registration happens during
     * construction, before the fragment is created, as AndroidX requires.
     */
    @JvmField
    val changeSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SongEditResultCallback(this, 0)
        )
    @JvmField
    val requestWriteSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SongEditResultCallback(this, 1)
        )
    @JvmField
    val setRingtoneLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SongEditResultCallback(this, 2)
        )

    override fun initView() {

        // The divider dv1 is hidden along with the queue and playlist rows, so no stray separator
        // is left behind.
        if (!showQueueActions) {
            binding.actionPlayNext.visibility = android.view.View.GONE
            binding.actionAddToQueue.visibility = android.view.View.GONE
            binding.actionAddToPlaylist.visibility = android.view.View.GONE
            binding.dv1.visibility = android.view.View.GONE
        }

        if (inPlaylist) {
            binding.removeFromPlaylist.show()
        }

        if (showPlaybackSpeed) {
            binding.playSpeed.show()
            val scaledString = getString(R.string.playback_speed)
                .run {
                    // At normal speed only the label before ':' is shown
                    if (AppPrefs.getScale() == 1.0f) {
                        substring(0, indexOfFirst { it.toString() == ":" })
                    } else {
                        // Any other scale, for example 1.5f, is put into the resource string
                        // through its format placeholder.
                        format(AppPrefs.getScale())
                    }
                }
            binding.playSpeedText.text = scaledString
        }

        // Name and artist are set before the null check, so with no song both texts become null
        // and the return below skips the thumbnail and every click binding.
        binding.nameText.text = song?.displayName
        binding.artistText.text = song?.artistName

        song ?: return

        // The host must be an AppCompatActivity, or this cast throws.
        val activity = requireActivity() as AppCompatActivity
        ArtworkLoader.loadSongThumbnail(activity, song, R.drawable.ic_default_songs, binding.imgSongCover, null, null)

        // Each row is told apart only by its int code, so changing a code here changes which
        // action that row runs.
        binding.actionAlbum.setOnClickListener(SongMenuClickListener(this, 8))
        binding.actionArtist.setOnClickListener(SongMenuClickListener(this, 9))
        binding.actionPlayNext.setOnClickListener(SongMenuClickListener(this, 5))
        binding.actionAddToQueue.setOnClickListener(SongMenuClickListener(this, 6))
        binding.actionAddToPlaylist.setOnClickListener(SongMenuClickListener(this, 7))
        binding.actionShare.setOnClickListener(SongMenuClickListener(this, 4))
        binding.actionDelete.setOnClickListener(SongMenuClickListener(this, 3))
        binding.playSpeed.setOnClickListener(SongMenuClickListener(this, 10))
        binding.actionSetRingtone.setOnClickListener(SongMenuClickListener(this, 1))
        binding.changeCover.setOnClickListener(SongMenuClickListener(this, 12))
        binding.actionSongInfo.setOnClickListener(SongMenuClickListener(this, 0))

        // In queue mode only this label changes; the row's listener below still gets code 2.
        if (inQueue) {
            binding.actionRemoveFromQueueText.text = resources.getString(R.string.remove_from_queue)
        }

        binding.removeFromPlaylist.setOnClickListener(SongMenuClickListener(this, 2))
        binding.actionEditTags.setOnClickListener(SongMenuClickListener(this, 11))
    }

    // === Methods for setting song as ringtone ====================================================

    fun setAsRingtone() {
        // The song name is highlighted and put into the body text, and the resulting string is
        // then parsed as legacy HTML into a SpannedString for the dialog.
        val dialogMessage = String.format(
            resources.getString(R.string.set_as_ringtone_body),
            song?.displayName?.let { DurationUnits.highlight(requireActivity(), it) }
        )

        val ringtoneConfirmDialog = RingtoneConfirmDialog(
            getString(R.string.set_as_ringtone),
            null,
            SpannedString.valueOf(
                HtmlCompat.fromHtml(
                    dialogMessage,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            ),
            getString(R.string.set),
            RingtoneAction(this, 2),
            RingtoneAction(this, 3),
            2
        )
        // Using childFragmentManager makes the confirmation dialog belong to this sheet rather
        // than to the activity.
        ringtoneConfirmDialog.show(
            childFragmentManager,
            "set as ringtone confirm"
        )
    }

    /**
     * The base dismissal runs first, then onDismissCallback fires; this happens on every
     * dismissal, whatever closed the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
