/*
 * Statically overrides an activity's open transition with the bottom-slide animations.
 */
package compat;

import android.app.Activity;
import android.os.Build;

import com.oblator.mp3musicplayer.R;

/** API 34+ form of the now-playing screen's slide-from-bottom open transition. */
public final class ActivityTransitionHelper {
    private ActivityTransitionHelper() {
    }

    public static void overrideTransitionLeave(Activity activity) {
        // overrideActivityTransition exists only from API 34, so on older devices the call is
        // skipped and nothing changes.
        if (Build.VERSION.SDK_INT >= 34) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.open_slide_bottom_in, R.anim.open_slide_bottom_out);
        }
    }
}
