package com.oblator.mp3musicplayer.setting

import androidx.lifecycle.LiveDataScope
import app.playback.VideoLibraryProvider
import com.oblator.mp3musicplayer.bean.BucketBean
import kotlin.coroutines.Continuation

/**
 * The liveData{} block of ScanVideoActivity's folder list: runs app.sync.BucketLoader (the video
 * buckets of the provider's library) in the LiveData's scope. completion is the unused
 * continuation slot of the Java call.
 */
class BucketLoader(
    val context: android.content.Context,
    val provider: VideoLibraryProvider,
    completion: Continuation<*>?
) : suspend (LiveDataScope<List<BucketBean>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<List<BucketBean>>) {
        app.sync.BucketLoader(context, provider)(scope)
    }
}
