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

class MusicViewModel(private val repository: VideoLibraryProvider) : ViewModel(), LifecycleObserver {

    /**
     * Views see only read-only LiveData; values can be set only through these private mutable
     * holders.
     */
    private val mutableResult = MutableLiveData<Any?>()
    val result: LiveData<Any?> = mutableResult

    private val mutableError = MutableLiveData<Any?>()
    val error: LiveData<Any?> = mutableError

    /**
     * The returned Job belongs to viewModelScope, so it is cancelled when the ViewModel is
     * cleared.
     */
    fun launchLoad(context: Context): Job {
        return viewModelScope.launch {
        }
    }
    suspend fun fetchUnion(path: HashSet<Any>, title: HashSet<Any>): List<Any> {
        var list: List<Any> = emptyList()
        withContext(Dispatchers.IO) {
        }
        return list
    }

    suspend fun fetchArtists(path: HashSet<Any>, title: HashSet<Any>): List<Any> {
        var list: List<Any> = emptyList()
        withContext(Dispatchers.IO) {
        }
        return list
    }
}
