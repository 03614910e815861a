package app.ui.actions

import com.oblator.mp3musicplayer.bean.Song
import app.media.data.MediaDaos

suspend fun reloadFragmentCoroutine(songs : List<Song>, fragment: DeleteSongFragment) {
    // Stored rows go first; performDelete runs only after deleteItems returns.
    MediaDaos.deleteItems(songs)
    fragment.performDelete()
}
