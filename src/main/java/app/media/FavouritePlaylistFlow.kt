/*
 * Wraps a downstream collector and reworks each emitted playlist list before forwarding it. The
 * list is copied, entries matching FunctionPredicate are removed, and the type-4 playlist is added
 * when the favourite string contains label. The result is sorted with MediaComparator(16).
 */
package app.media

import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import kotlinx.coroutines.flow.FlowCollector
import app.media.data.MediaDaos

private class FavouritePlaylistFlow(
    private val upstream: FlowCollector<Any?>,
    private val reader: SongCursorReader,
    private val label: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val list = (value as List<Playlist>).toMutableList()
        list.removeIf(FunctionPredicate())
        val favourite = reader.context.getString(R.string.my_favourite)
        // An empty label always matches, since every string contains the empty string.
        val contains = favourite.contains(label)
        if (contains) {
            val loading = MediaDaos.getPlaylistByType(4)
            if (loading != null)
                // Adding only when absent keeps the playlist from appearing twice.
                if (!list.contains(loading))
                    list.add(loading)
        }
        val selector = MediaComparator(16)
        val sortedWith = list.sortedWith(selector).toMutableList()
        upstream.emit(sortedWith)
    }
}
