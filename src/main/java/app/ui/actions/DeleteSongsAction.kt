/*
 * Starts deleting songs selected in a MediaDeleteActivity as a no-argument callback. On Android 11
 * and later both paths build a MediaStore delete request from urisToDelete and launch it through
 * activity.launcher for the user to confirm.
 */
package app.ui.actions

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import com.oblator.mp3musicplayer.bean.Song
import nb.deleteSongsFromStorage
import app.media2.MediaUtils

class DeleteSongsAction(
    private val activity: MediaDeleteActivity,
    private val urisToDelete: ArrayList<Uri>,
    private val selectedItems: List<Song>,
    private val from:Boolean
) : ()->Unit {

    override fun invoke() {
        // from only matters before Android 11: false deletes with deleteSongsFromStorage and
        // SelectionAction code 0, true deletes with MediaUtils.deleteVideos and code 1.
        if(!from){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pendingIntent = MediaStore.createDeleteRequest(activity.contentResolver, urisToDelete)
            activity.launcher.launch(IntentSenderRequest.Builder(pendingIntent.intentSender).build())
        } else {
            // Before Android 11
            deleteSongsFromStorage(selectedItems,SelectionAction(activity,selectedItems,0))
        }}
        else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val pendingIntent = MediaStore.createDeleteRequest(activity.contentResolver, urisToDelete)
                activity.launcher.launch(IntentSenderRequest.Builder(pendingIntent.intentSender).build())
            } else {
                // Before Android 11
                MediaUtils.deleteVideos(selectedItems,SelectionAction(activity,selectedItems,1))
            }
        }
    }
    }
