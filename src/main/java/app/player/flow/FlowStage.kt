/*
 * Adapts each value passing through a flow before it reaches a downstream collector, with
 * intCaseIndex choosing one fixed transformation. Case 0 unwraps a DataStore state into its data
 * or throws its error. Cases 1 and 2 turn lists into hash sets, and cases 3 and 4 group songs into
 * albums, and albums into artists, then sort them. Cases 5 to 7 sort songs, and any other index
 * forwards the value unchanged. Each value is cast without a check, so the upstream type must
 * match the chosen index or the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.player.flow

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized
import app.media.MediaComparator
import app.media3.AppPrefs
import app.util.CoreUtils
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import videoui.SortKeyComparator

/**
 * The index is fixed at construction, so one FlowStage applies the same transformation to every
 * value it receives.
 */
class FlowStage(val collector: FlowCollector<Any?>, val intCaseIndex: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (intCaseIndex) {
            0 -> {
                val state = value as DataStoreState<*>
                // The suppressed visibility warnings let the when match DataStore's internal state
                // classes, and only Data yields a value; the failure states rethrow their stored
                // exception into the collecting coroutine.
                val data = when (state) {
                    is Final<*> -> throw state.finalException
                    is ReadException<*> -> throw state.readException
                    is Data<*> -> state.value
                    is UnInitialized -> {
                        val strNewBuilder = "This is a bug in DataStore. Please file a bug at: ".plus(
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                        throw IllegalStateException(strNewBuilder)
                    }
                }
                collector.emit(data)
            }
            1 -> {
                val list = value as List<String>
                // The set drops order and duplicates, so ["a","b","a"] reaches the collector as a
                // set of two strings.
                collector.emit(HashSet(list))

            }

            2 -> {
                val list = value as List<Int>
                collector.emit(HashSet(list))

            }

            3 -> {
                val list = value as List<Song>
                val destination = ArrayList<Album>()
                // groupBy keeps the order in which album names first appear. For example, songs A
                // (album X), B (album Y) and C (album X) give album X holding [A, C] and album Y
                // holding [B].
                val transformAlbum = list.groupBy { it.albumName }
                for (albumfirst in transformAlbum){
                    // Each album takes its id and thumbnail from the first song of its group.
                    destination.add(Album(albumfirst.value.firstOrNull()?.albumId ?: 0L, false, albumfirst.key,
                        albumfirst.value.firstOrNull()?.thumbnail ?: "", albumfirst.value.toMutableList()))
                }
                val sList = destination.sortedWith(MediaComparator(14))
                collector.emit(sList)

            }

            4 -> {
                val list = value as List<Song>
                val destination = ArrayList<Album>()
                val transformAlbum = list.groupBy { it.albumName }
                for (albumfirst in transformAlbum){
                    destination.add(Album(albumfirst.value.firstOrNull()?.albumId ?: 0L, false, albumfirst.key,
                        albumfirst.value.firstOrNull()?.thumbnail ?: "", albumfirst.value.toMutableList()))
                }
                val destinationArtistName = ArrayList<Artist>()
                // This second pass groups the albums just built by artistName. Each artist takes
                // its id and icon from its first album and holds that artist's albums.
                val transformAlbumByArtistName = destination.groupBy { it.artistName }
                for (artistFirst in transformAlbumByArtistName){
                    destinationArtistName.add(Artist(artistFirst.value.firstOrNull()?.artistId ?: 0L, false,
                        artistFirst.key, artistFirst.value.firstOrNull()?.artistIcon ?: "", artistFirst.value))
                }
                val sList = destinationArtistName.sortedWith(MediaComparator(15))
                collector.emit(sList)
            }

            5 -> {
                val list = value as List<Song>
                val sList = CoreUtils.sortSongs(17, list)
                collector.emit(sList)

            }
            6 -> {
                val list = value as List<Song>
                val sList = CoreUtils.sortSongs(18, list)
                collector.emit(sList)

            }
            7 -> {
                // The list is only read here, because sortedWith returns a new list.
                var list = value as MutableList<Song>
                // Song list order chosen in the settings
                val sortType = AppPrefs.prefs.getInt("BASE_KEY18", 17)
                val listFilter =  when(sortType){
                    27 -> list.sortedWith(SortKeyComparator(4))
                    // Reversing after sorting flips the comparator's order.
                    28 -> list.sortedWith(SortKeyComparator(5)).reversed()
                    17 -> list.sortedWith(SortKeyComparator(10))
                    18 -> list.sortedWith(SortKeyComparator(7))
                    19 -> list.sortedWith(SortKeyComparator(8))
                    20 -> list.sortedWith(SortKeyComparator(11))
                    21 -> list.sortedWith(SortKeyComparator(9))
                    22 -> list.sortedWith(SortKeyComparator(12))
                    else -> list.sortedWith(SortKeyComparator(6))
                }
                collector.emit(listFilter)

            }
            else -> {
                // If the coroutine was cancelled, this throws CancellationException and the value
                // is not forwarded.
                currentCoroutineContext().ensureActive()
                collector.emit(value)

            }
        }
    }
}
