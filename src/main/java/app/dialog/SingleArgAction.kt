package app.dialog

import android.net.Uri
import com.oblator.mp3musicplayer.bean.Video

// Single-argument actions that only accept their argument and do nothing with it.
internal enum class SingleArgAction : (Any?) -> Unit {
    ON_STRING,
    ON_URI,
    ON_INT,
    ON_POSITION,
    ON_DURATION,
    ON_VIDEO,
    ;
    /**
     * The casts still run. A wrong type throws ClassCastException, and null throws
     * NullPointerException.
     */
    override fun invoke(p1: Any?) {
        when (this) {
            ON_STRING -> p1 as String
            ON_URI -> p1 as Uri
            ON_INT -> (p1 as Number).toInt()
            ON_POSITION -> (p1 as Number).toLong()
            ON_DURATION -> (p1 as Number).toLong()
            ON_VIDEO -> p1 as Video
        }
    }
}
