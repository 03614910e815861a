package app.util

import app.media3.SortComparator
import com.oblator.mp3musicplayer.bean.Album

/** Sorting helpers of the library lists' sort options (UiCallback). */
object CollectionUtils {

    /** The list ordered by [SortComparator] key [key]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> sortWith(key: Int, list: List<T>): List<T> =
        list.sortedWith(SortComparator(key) as Comparator<in T>)

    /** Key 29: albums by artist name, case ignored (the descending album-artist option). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> sortWithKey(key: Int, list: List<T>): List<T> =
        list.sortedWith(compareBy { (it as Album).artistName.lowercase() })

    /** A callback kind with no handler was invoked. */
    @JvmStatic
    fun fail(target: Any?): Nothing =
        throw IllegalStateException("No callback for target $target")
}
