/*
 * Holds media library state as LiveData, filled from coroutines in viewModelScope. launchWith
 * combines repository.savedSongsFlow with repository.readFlow and diffs each pair in updateSets.
 * It appends the added songs to songsHolder and signals the first result once. loadSongs observes
 * the song table and hands each changed list, with its mode, to ListDiffCallback. Search results
 * are assembled by LibraryCollector through buildSearchResult and posted with updateSearchResult.
 */
package app.media

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import app.media.data.MediaDaos

class PlaylistViewModel(val repository: SongCursorReader) : ViewModel(), DefaultLifecycleObserver {

    private val _songs = MutableLiveData<List<Song>>()
    /**
     * The cast exposes the same instance read-only, so values posted to _songs reach its
     * observers.
     */
    val songs = _songs as LiveData<List<Song>>

    private val _albums = MutableLiveData<List<Any>>()
    val albums = _albums as LiveData<List<Any>>

    private val _artists = MutableLiveData<List<Any>>()
    val artists = _artists as LiveData<List<Any>>

    /**
     * Gathers the added songs from every diff launchWith collects and is not cleared in this
     * class.
     */
    private val songsHolder: ArrayList<Song> = ArrayList()

    // The latest search result, rebuilt in place by LibraryCollector.
    @JvmField
    val mediaItems: ArrayList<Any> = ArrayList()

    // The list loadSongs produces for its category (songs, folders, albums, artists or genres).
    private val _items = MutableLiveData<List<Any>>()
    val items = _items as LiveData<List<Any>>

    /**
     * postValue works from any thread, and a newer post replaces one the main thread has not yet
     * delivered.
     */
    internal fun postItems(list: List<Any>) {
        _items.postValue(list)
    }

    // Search results: songs, videos, albums, artists, then playlists (see LibraryCollector).
    private val _results = MutableLiveData<List<Any>>()
    val results = _results as LiveData<List<Any>>

    /**
     * Each argument must be a list or its cast throws, and the collector's output is copied into a
     * fresh ArrayList.
     */
    internal fun buildSearchResult(songs: Any?, albums: Any?, artists: Any?, playlists: Any?, videos: Any?): List<Any> {
        val collector = LibraryCollector(this, null)
        collector.songs = songs as List<*>
        collector.albums = albums as List<*>
        collector.artists = artists as List<*>
        collector.playlists = playlists as List<*>
        collector.videos = videos as List<*>
        return ArrayList(collector.invokeSuspend(Unit) as List<Any>)
    }

    // Scan-finished signal ScanActivity observes (ScanStartCallback acts on true).
    @JvmField
    val result: MutableLiveData<Boolean> = MutableLiveData()

    internal fun updateSearchResult(list: List<Any>) {
        _results.postValue(list)
    }

    // Returns the songs found in otherSet but not in set, or an empty list when both hold the same songs.
    private suspend fun updateSets(set: HashSet<Song>, otherSet: HashSet<Song>): List<Song> {
        var secondHolder: List<Song> = emptyList()
        withContext(Dispatchers.IO) {
            if (set.toSet() == otherSet.toSet()) return@withContext

            // For example, set {a,b} and otherSet {b,c} give removed {a} and added {c}, so the
            // method returns [c].
            val removed: HashSet<Song> = set.toHashSet().subtract(otherSet.toHashSet()).toHashSet()
            val added: HashSet<Song> = otherSet.subtract(set).toHashSet()
            val firstHolder: ArrayList<Int> = ArrayList()
            secondHolder = added.toList()

            // Both jobs are children of this withContext, so it returns only after both finish,
            // and a failure in one cancels the other.
            launch { saveSongIds(removed, firstHolder) }
            // This gets the previous set and the added songs, not the removed ones.
            launch { addSongsToPlaylist(set, added) }
        }
        return secondHolder
    }

    /**
     * The returned Job lets the caller stop collection, and each call has its own AtomicBoolean,
     * so block runs at most once per call.
     */
    fun launchWith(context: Context, block: ((Any?) -> Unit)?): Job {
        return viewModelScope.launch {
            val atomicBoolean = AtomicBoolean(false)
            val savedFlow = repository.savedSongsFlow()
            val readFlow = repository.readFlow(context)
            // combine reruns updateSets whenever either flow emits, pairing it with the other's
            // latest value, and emits nothing until both have emitted.
            val combined = savedFlow.combine(readFlow) { set, otherSet -> updateSets(set, otherSet) }
                .flowOn(Dispatchers.IO)
                .onEach { values ->
                    // The first diff is saved: the scan screen hears that the scan finished.
                    if (atomicBoolean.compareAndSet(false, true)) { block?.invoke(values); result.postValue(true) }
                }
            combined.collect { values ->
                songsHolder.addAll(values)
            }
        }
    }

    /**
     * The query returns non-deleted songs newest-modified first, and distinctUntilChanged drops a
     * list equal to the previous one.
     */
    fun loadSongs(mode: Int) {
        viewModelScope.launch {
            val sql =
                "SELECT * FROM Song WHERE isDelete=0 order by dateModified desc"
            val songFlow = MediaDaos.songDao.observeSongs(sql)
            val modeFlow = ScopedFlow(songFlow, mode)
            modeFlow.flowOn(Dispatchers.IO).distinctUntilChanged().collect(ListDiffCallback(this@PlaylistViewModel, 1))
        }
    }

    internal suspend fun saveSongIds(songs: HashSet<Song>, list: ArrayList<Int>) {
        SaveSongIdsJob(songs, list)
    }

    internal suspend fun addSongsToPlaylist(set: HashSet<Song>, otherSet: HashSet<Song>) {
        AddSongsToPlaylist(set, otherSet)
    }
}
