/*
 * Starts deleting a set of media items as a no-argument callback. The private primary constructor
 * stores a mode set by the public constructors: 0 for songs from a DeleteSongFragment, 1 for the
 * SearchTabFragment path with videos. On Android 11 and later invoke gets a user-confirmation
 * intent from MediaStore.createDeleteRequest and launches it. Earlier versions delete directly and
 * pass a SelectionAction built from the fragment and items.
 */
package app.ui.actions

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.bean.Song
import app.ui.media.SearchTabFragment
import nb.deleteSongsFromStorage
import app.media2.MediaUtils

class DeleteRequestAction private constructor(
    private val mode: Int,
    private val uris: ArrayList<Uri>,
    private val fragment: DeleteSongFragment<*>,
    private val songs: List<*>,
) : () -> Unit {

    constructor(
        uris: ArrayList<Uri>,
        fragment: DeleteSongFragment<*>,
        songs:List<Song>
    ) : this(0, uris, fragment,songs)


    internal constructor(
        fragment: SearchTabFragment,
        uris: ArrayList<Uri>,
        videos: List<*>,
    ) : this(1, uris, fragment,videos)

    /**
     * Mode 0 uses AppContext's resolver and deleteLauncher; mode 1 uses the hosting activity's
     * resolver and deleteFallbackLauncher. Before Android 11 they pass SelectionAction codes 1 and
     * 0 respectively.
     */
    override fun invoke() {
        if (mode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val context = AppContext.instance!!
                val pendingIntent = MediaStore.createDeleteRequest(context.contentResolver, uris)
                val launcher = fragment.deleteLauncher
                launcher.launch(IntentSenderRequest.Builder(pendingIntent.intentSender).build())
            } else {
                // Before Android 11
                deleteSongsFromStorage(songs as List<Song>,SelectionAction(fragment,songs,1))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val pendingIntent = MediaStore.createDeleteRequest(fragment.requireActivity().contentResolver, uris)
                fragment.deleteFallbackLauncher.launch(IntentSenderRequest.Builder(pendingIntent.intentSender).build())
            } else {
                // Before Android 11
                MediaUtils.deleteVideos(songs,SelectionAction(fragment,songs,0))
            }
        }
    }
}
