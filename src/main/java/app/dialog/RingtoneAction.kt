/*
 * Runs one of the actions behind a SongMoreDialog, picked by the index given at construction; the
 * object is itself a no-argument function, so it can be handed over directly as a callback. Index
 * 0 opens the system screen for granting write-settings permission through the owner's
 * setRingtoneLauncher, index 1 starts the edit-info flow for the owner's song, and index 2
 * registers the song file as a ringtone and makes it the default. Every other index just dismisses
 * the dialog. For index 2, from Android Q on the file's bytes are copied into a new MediaStore
 * entry; before Q an entry pointing at the file's path is recreated.
 */
package app.dialog

import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast

import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.R
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

class RingtoneAction(
    val owner: SongMoreDialog,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        runAction()
    }
    
    fun runAction(){
        when(index){
            0 -> {
                // Changing the default ringtone through RingtoneManager writes system settings, so
                // the user is sent to this app's write-settings page, identified by the package
                // URI.
                val intent =
                    Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.data =
                    Uri.parse("package:${AppContext.instance!!.packageName}")
                owner.setRingtoneLauncher.launch(intent)
            }
            1 -> {
                EditInfoLauncher.launch(
                    owner.requireActivity(),
                    owner.changeSettingsLauncher,
                    owner.song
                )
            }
            2 -> {
                val song = owner.song
                val file = File(song?.path)
                // For a file named song.mp3 the entry gets the title song.mp3 and the display name
                // ringtone_song.mp3.
                val ringtoneName: String? = file.name
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.TITLE, ringtoneName)
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "ringtone_$ringtoneName")
                // IS_RINGTONE marks the new media entry so the system offers it as a ringtone.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                var ringtoneUri: Uri? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Q on, the inserted row starts without content; its bytes are written
                    // through the returned URI in the block below.
                    ringtoneUri = AppContext.instance!!.contentResolver.insert(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values
                    )
                    var isDone = false
                    if (ringtoneUri != null) {
                        try {
                            AppContext.instance!!.contentResolver.openOutputStream(ringtoneUri)
                                .use { os ->
                                    val size = file.length().toInt()
                                    val bytes = ByteArray(size)
                                    val buf = BufferedInputStream(FileInputStream(file))
                                    buf.read(bytes, 0, bytes.size)
                                    buf.close()
                                    os?.write(bytes)
                                    os?.close()
                                    os?.flush()
                                    // isDone is set only after the write returns, so an exception
                                    // anywhere in the copy leaves it false.
                                    isDone = true
                                }
                        } catch (e: Exception) {
                            // copy failed; the default ringtone is left unchanged and no success
                            // is shown
                            ringtoneUri = null
                        }
                    }
                    // Set only after a successful copy into the inserted media entry
                    if (ringtoneUri != null && isDone) {
                        RingtoneManager.setActualDefaultRingtoneUri(
                            AppContext.instance!!,
                            RingtoneManager.TYPE_RINGTONE,
                            ringtoneUri
                        )
                    }
                } else {
                    // Before Q the entry refers to the file by its absolute path in the DATA
                    // column instead of holding its own copy of the bytes.
                    values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                    val contentUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
                    if (contentUri != null) {
                        // Any existing row for the same path is removed first, so the insert below
                        // creates one fresh entry that carries the ringtone flag.
                        AppContext.instance!!.contentResolver
                            .delete(
                                contentUri,
                                MediaStore.MediaColumns.DATA + "=?",
                                arrayOf(file.absolutePath)
                            )
                    }
                    if (contentUri != null) {
                        ringtoneUri = AppContext.instance!!.contentResolver.insert(
                            contentUri, values
                        )
                    }
                    if (ringtoneUri != null) {
                        RingtoneManager.setActualDefaultRingtoneUri(
                            AppContext.instance!!,
                            RingtoneManager.TYPE_RINGTONE,
                            ringtoneUri
                        )
                    }
                }
                // ringtoneUri is non-null only when an entry was created and, from Q on, the copy
                // threw no exception, so the success toast appears only then; the dialog is
                // dismissed either way.
                if (ringtoneUri != null) Toast.makeText(
                    owner.requireActivity(),
                    owner.getString(R.string.ringtone_set_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                owner.dismiss()
            }
            else -> {
                owner.dismiss()
            }
        }
    }
}
