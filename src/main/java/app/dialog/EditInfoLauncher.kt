/*
 * Builds an explicit EditInfoActivity intent holding a type code and the item under a matching
 * extra key, then starts it through the caller's launcher, so the edited item comes back to that
 * launcher's callback. The three methods share no state and differ only in the code and the key.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.oblator.mp3musicplayer.EditInfoActivity
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Song

/**
 * Starts EditInfoActivity for a song (3001), an artist (3002) or an album (3003); the edited item
 * comes back through launcher with result code 3000 under the same extra key.
 */
object EditInfoLauncher {

    /**
     * Only this entry point takes a nullable item, and it puts the item into the intent without a
     * null check.
     */
    @JvmStatic
    fun launch(context: Context, launcher: ActivityResultLauncher<Intent>, song: Song?) {
        val intent = Intent(context, EditInfoActivity::class.java)
        intent.putExtra("TAG_EDIT_INFO_TYPE", 3001)
        intent.putExtra("TAG_SONG_EDIT_INFO", song)
        launcher.launch(intent)
    }

    @JvmStatic
    fun editArtist(context: Context, launcher: ActivityResultLauncher<Intent>, artist: Artist) {
        val intent = Intent(context, EditInfoActivity::class.java)
        // Each type code travels with its own extra key, so 3002 always goes with
        // TAG_ARTIST_EDIT_INFO, just as 3001 goes with the song key and 3003 with the album key.
        intent.putExtra("TAG_EDIT_INFO_TYPE", 3002)
        intent.putExtra("TAG_ARTIST_EDIT_INFO", artist)
        launcher.launch(intent)
    }

    @JvmStatic
    fun editAlbum(context: Context, launcher: ActivityResultLauncher<Intent>, album: Album) {
        val intent = Intent(context, EditInfoActivity::class.java)
        intent.putExtra("TAG_EDIT_INFO_TYPE", 3003)
        intent.putExtra("TAG_ALBUM_EDIT_INFO", album)
        launcher.launch(intent)
    }
}
