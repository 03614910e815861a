package utils;

import android.content.Context;
import android.content.res.Configuration;

/** Screen orientation checks used by the now-playing screen. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
