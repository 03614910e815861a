/*
 * Yields the view itself and then, when it is a ViewGroup, each of its descendants into a
 * sequence.
 */
package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

class ViewTreeWalker(val view: View) {
    suspend fun SequenceScope<View>.walk() {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
