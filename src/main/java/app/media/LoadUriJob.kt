package app.media

import android.net.Uri
import com.bumptech.glide.c_2
import kotlin.coroutines.EmptyCoroutineContext

/**
 * SongByIdLoader looks the uri up through this view model's repository.
 */
suspend fun PlaylistViewModel.LoadUriJob(uri: Uri) = c_2.r(
    EmptyCoroutineContext,
    5_000L,
    SongByIdLoader(
        uri,
        repository
    )
)
