package sorting

import com.oblator.mp3musicplayer.bean.Song

/**
 * Song order of the home lists: [kind] 11 puts the most recently played song first, 12 the most
 * played one.
 */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val left = a as Song
        val right = b as Song
        return when (kind) {
            11 -> right.lastPlayTime.compareTo(left.lastPlayTime)
            else -> right.playCount.compareTo(left.playCount)
        }
    }
}
