package util

import android.app.Activity
import androidx.core.view.WindowCompat

/** Dark status and navigation bar icons, for a screen with a light background. */
fun Activity.fullScreenDarkIcons() {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.isAppearanceLightStatusBars = true
    controller.isAppearanceLightNavigationBars = true
}

/** Back to the default (light) bar icons. */
fun Activity.normalScreenIcons() {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.isAppearanceLightStatusBars = false
    controller.isAppearanceLightNavigationBars = false
}
