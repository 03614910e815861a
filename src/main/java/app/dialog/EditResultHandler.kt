/*
 * Handles results from two launched activities for a HeaderFragment, choosing the branch by the
 * index given at construction. With index 0, a result code of 3000 that carries data has an edited
 * Album or Artist read from its extras according to owner.type, passed to owner.onInfoEdited, and
 * the fragment is then dismissed. Any other index handles a cover pick: result code 102 with a
 * COVERPATH extra updates the album's icon, starts a cover load, notifies owner.onCoverPicked and
 * dismisses.
 */
package app.dialog

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import helpers.DurationUnits
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import kotlinx.coroutines.launch

class EditResultHandler(
    val owner: HeaderFragment,
    val index: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (index == 0) {
            when {
                result.resultCode == 3000 -> {
                    val data = result.data
                    if (data != null) {
                        // Only types 1 and 2 deliver an object to the callback; any other type
                        // skips it but still dismisses below.
                        when (owner.type) {
                            1 -> {
                                val album = DurationUnits.getExtra(
                                    data,
                                    "TAG_ALBUM_EDIT_INFO",
                                    Album::class.java
                                )
                                owner.onInfoEdited?.invoke(album)
                            }
                            2 -> {
                                val artist = DurationUnits.getExtra(
                                    data,
                                    "TAG_ARTIST_EDIT_INFO",
                                    Artist::class.java
                                )
                                owner.onInfoEdited?.invoke(artist)
                            }
                        }
                        owner.dismiss()
                    }
                }
            }
        } else {
            if (result.resultCode == 102) {
                val intent = result.data
                if (intent != null) {
                    val coverPath = intent.getStringExtra("COVERPATH")
                    Log.d("CoverPath3", "coverPath : $coverPath")
                    if (coverPath != null) {
                        // Only type 1 is handled, and the cast assumes owner.bean holds an Album
                        // for that type; for any other type the dialog stays open and nothing is
                        // notified.
                        if (owner.type == 1) {
                            val album: Album = owner.bean as Album
                            // The Album is changed in place before loading, so the loader and any
                            // other holder of the same object see the new path.
                            album.albumIcon = coverPath
                            // The load runs in the activity's lifecycle scope rather than the
                            // fragment's, so the dismiss that follows does not cancel it.
                            owner.requireActivity().lifecycleScope.launch { AlbumCoverLoader(album).load() }
                            owner.onCoverPicked?.invoke(coverPath)
                            owner.dismiss()
                        }
                    }
                }
            }
        }
    }
}
