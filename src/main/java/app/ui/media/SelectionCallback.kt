/*
 * Five shared instances, one for each kind from 0 to 4, serve where a one-argument callback is
 * required. A wrong argument type throws ClassCastException for kinds 1, 2 and 4, while kinds 0
 * and 3 accept anything.
 */
package app.ui.media

import com.oblator.mp3musicplayer.bean.Song

internal class SelectionCallback(private val kind: Int) : Function1<Any, Unit> {

    companion object {
        val INDEX_0 = SelectionCallback(0)
        val INDEX_1 = SelectionCallback(1)
        val INDEX_2 = SelectionCallback(2)
        val INDEX_3 = SelectionCallback(3)
        val INDEX_4 = SelectionCallback(4)
    }

    // No-op callbacks; only the argument's type is enforced per kind.
    override fun invoke(p1: Any) {
        when (kind) {
            1 -> p1 as Song
            2, 4 -> p1 as String
        }
    }
}
