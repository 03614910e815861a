package util

import android.view.View

/** Fades the view in, making it visible first. */
fun View.showViewAnimated() {
    if (visibility == View.VISIBLE && alpha == 1f) return
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(200L).start()
}

/** Fades the view out, then removes it from the layout (GONE). */
fun View.hideViewAnimated() {
    if (visibility != View.VISIBLE) return
    animate().cancel()
    animate().alpha(0f).setDuration(200L).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}
