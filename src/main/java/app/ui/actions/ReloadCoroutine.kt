package app.ui.actions

import app.media.data.MediaDaos

suspend fun reloadCoroutine(fragment: DeleteSongFragment) {
    // Stored rows go first; performDelete runs only after deleteItems returns.
    MediaDaos.deleteItems(fragment.uriList)
    fragment.performDelete()
}
