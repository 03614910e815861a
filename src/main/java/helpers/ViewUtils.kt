package helpers

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import app.compat.BaseActivity
import app.media3.MediaUtils
import java.util.WeakHashMap

/**
 * View helpers the adapters and activities share. Layout and formatting work is done by
 * [MediaUtils]; this object gives it the names its callers use.
 */
object ViewUtils {

    /** Per-view state kept by callers that attach data to views; entries go with their views. */
    @JvmField
    val VIEW_MAP: WeakHashMap<View, Any?> = WeakHashMap()

    @JvmField
    val cache: WeakHashMap<View, Any?> = VIEW_MAP

    /** Sets the view's margins; its layout params must be MarginLayoutParams. */
    @JvmStatic
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }

    @JvmStatic
    fun setBias(view: View, bias: Float) = MediaUtils.setBias(view, bias)

    @JvmStatic
    fun findActivity(view: View): BaseActivity = MediaUtils.findActivity(view)

    /** Formats a duration given in seconds. */
    @JvmStatic
    fun formatDuration(seconds: Long): String? = MediaUtils.formatDuration(seconds)

    @JvmStatic
    fun show(view: View) = view.visible()

    /** Hands [payload] to the view's receive-content listeners; returns what nobody consumed. */
    @JvmStatic
    fun receiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? =
        ViewCompat.performReceiveContent(view, payload)
}

/** Makes the view visible. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}
