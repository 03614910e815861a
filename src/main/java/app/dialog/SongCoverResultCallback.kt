package app.dialog

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Result of the cover picker opened from SongEditDialog: on result 102 the song takes the new
 * cover path, the song row and the queue thumbnail are updated (SongQueueThumbnailSync), the
 * caller is told and the sheet closes.
 */
class SongCoverResultCallback(private val dialog: SongEditDialog) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != 102) return
        val coverPath = result.data?.getStringExtra("COVERPATH") ?: return
        val song = dialog.song ?: return
        song.thumbnail = coverPath
        // The activity's scope, so the update is not cancelled when the sheet closes.
        dialog.requireActivity().lifecycleScope.launch { SongQueueThumbnailSync.sync(dialog) }
        dialog.onSongChanged?.invoke(song)
        dialog.dismiss()
    }
}
