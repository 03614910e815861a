package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour lookups of the theme picker (SongFragment): the resource colour for the context's theme.
 */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
