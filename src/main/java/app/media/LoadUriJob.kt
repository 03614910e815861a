/*
 * Returns live data filled by SongByIdLoader for the uri; the block is cancelled 5000 ms after its
 * last observer leaves.
 */
package app.media

import android.net.Uri
import androidx.lifecycle.liveData
import kotlin.coroutines.EmptyCoroutineContext

suspend fun PlaylistViewModel.LoadUriJob(uri: Uri) = liveData(
    EmptyCoroutineContext,
    5_000L
) {
    SongByIdLoader(
        uri,
        repository
    ).load(this)
}
