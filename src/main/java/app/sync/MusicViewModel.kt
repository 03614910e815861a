/*
 * Drives video library loading from a ViewModel. launchLoad starts LoadVideosWithContext in
 * viewModelScope. postResult and postError feed two LiveData streams with postValue, so background
 * code may call them. fetchUnion and fetchArtists run DiffAndSyncVideos and DiffVideoSets on the
 * IO dispatcher and read each answer from a Ref cell.
 */
package app.sync

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playback.VideoLibraryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.oblator.mp3musicplayer.bean.Video
import kotlin.jvm.internal.Ref

class MusicViewModel(val repository: VideoLibraryProvider) : ViewModel(), LifecycleObserver {

    private val mutableResult = MutableLiveData<Any?>()
    val result: LiveData<Any?> = mutableResult

    private val mutableError = MutableLiveData<Any?>()
    val error: LiveData<Any?> = mutableError

    fun launchLoad(context: Context): Job {
        return viewModelScope.launch {
            // The helper is built and invoked at once with the launched coroutine's scope; the job
            // is cancelled when the ViewModel is cleared.
            LoadVideosWithContext(this@MusicViewModel, context) { }(this)
        }
    }

    // The same background sync, started again after the media permission is granted.
    fun refreshMediaAsync(context: Context): Job = launchLoad(context)

    /**
     * postValue hands off to the main thread; when several values are posted before it runs,
     * observers get only the last.
     */
    internal fun postResult(value: Any?) {
        mutableResult.postValue(value)
    }

    // The video list the video home observes (under the name error).
    internal fun postError(value: Any?) {
        mutableError.postValue(value)
    }
    suspend fun fetchUnion(path: HashSet<Video>, title: HashSet<Video>): List<Any> {
        var list: List<Any> = emptyList()
        withContext(Dispatchers.IO) {
            val result = Ref.ObjectRef<Any?>()
            DiffAndSyncVideos(path, title, result)(this)
            // A null result gives an empty list.
            list = (result.element as List<Any>?) ?: emptyList()
        }
        return list
    }

    suspend fun fetchArtists(path: HashSet<Video>, title: HashSet<Video>): List<Any> {
        var list: List<Any> = emptyList()
        withContext(Dispatchers.IO) {
            val result = Ref.ObjectRef<Any?>()
            DiffVideoSets(path, title, result)(this)
            list = (result.element as List<Any>?) ?: emptyList()
        }
        return list
    }
}
