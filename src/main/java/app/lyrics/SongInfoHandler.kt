/*
 * Dispatches a two-argument callback by kind. Kinds 0 and 1 treat target as a LyricsFragment and
 * payload as a Song, and start an online lyrics search using the two arguments as song name and
 * artist. Other kinds copy a CoroutineContext element into an array. The casts are checked only at
 * run time, so a mismatched target, payload or argument throws ClassCastException.
 */
package app.lyrics

import com.oblator.mp3musicplayer.bean.Song
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class SongInfoHandler(
    private val target: Any,
    private val payload: Serializable,
    private val kind: Int,
) : (Any, Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any, second: Any) {
        when (kind) {
            0, 1 -> Companion.handle(target as LyricsFragment, payload as Song, kind, first as String, second as String)
            else -> {
                // Stores each coroutine context element into the target array at the running index
                first as Unit
                // Example: with the IntRef at 2, the element goes into slot 2 and the counter
                // becomes 3 for the next call.
                val element = second as CoroutineContext.Element
                (target as Array<CoroutineContext>)[(payload as Ref.IntRef).element++] = element
            }
        }
    }

    companion object {
        private fun handle(fragment: LyricsFragment, song: Song, kind: Int, songName: String, artistName: String) {
            when (kind) {
                0 -> fragment.searchLyricsOnline(song, songName, artistName, false)
                else -> fragment.searchLyricsOnline(song, songName, artistName, false)
            }
        }
    }
}
