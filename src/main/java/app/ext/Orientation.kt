package app.ext

import android.app.Activity
import android.content.res.Configuration

/** True while the activity is shown in landscape orientation. */
fun Activity.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
