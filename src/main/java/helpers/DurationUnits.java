package helpers;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;

import androidx.core.content.IntentCompat;

import java.io.Serializable;

/**
 * Small shared helpers: intent extras read the same way on every API level, the highlighted name
 * that goes into HTML message templates, the service PendingIntents of the widgets, and a few
 * checks.
 */
public final class DurationUnits {

    private DurationUnits() {
    }

    // ---- intent extras ----

    /**
     * Reads an extra of the given class: Parcelable classes as Parcelable extras, other classes as
     * Serializable extras. Null when absent.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getParcelableExtra(Intent intent, String name, Class<T> clazz) {
        if (Parcelable.class.isAssignableFrom(clazz)) {
            return (T) IntentCompat.getParcelableExtra(intent, name, (Class<? extends Parcelable>) clazz);
        }
        return (T) IntentCompat.getSerializableExtra(intent, name, (Class<? extends Serializable>) clazz);
    }

    public static <T> T getExtraParcelable(Intent intent, String name, Class<T> clazz) {
        return getParcelableExtra(intent, name, clazz);
    }

    public static <T> T parcelableExtra(Intent intent, String name, Class<T> clazz) {
        return getParcelableExtra(intent, name, clazz);
    }

    public static <T> T getExtra(Intent intent, String name, Class<T> clazz) {
        return getParcelableExtra(intent, name, clazz);
    }

    // ---- highlighted text for HTML templates ----

    /**
     * Wraps text in a font tag coloured with the theme's primary colour; the caller puts it into a
     * template that is parsed as HTML.
     */
    public static String highlight(Context context, String text) {
        TypedValue value = new TypedValue();
        int color = 0xFF000000;
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)) {
            color = value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
        }
        return "<font color='" + String.format("#%06X", color & 0xFFFFFF) + "'>" + TextUtils.htmlEncode(text) + "</font>";
    }

    public static String format(Context context, String text) {
        return highlight(context, text);
    }

    public static String formatName(Context context, String text) {
        return highlight(context, text);
    }

    public static String styleLabel(Context context, String text) {
        return highlight(context, text);
    }

    // ---- widgets ----

    /** A PendingIntent that sends action to the service named by component. */
    public static PendingIntent createServicePendingIntent(Context context, String action, ComponentName component) {
        return app.util.CoreUtils.createServicePendingIntent(context, action, component);
    }

    // ---- checks ----

    /**
     * Whether the "fragment getContext() fix" is switched off for this context (Hilt's
     * FragmentGetContextFix). No module of the app switches it off, so a detached fragment's
     * context stays null.
     */
    public static boolean isCompatibleContext(Context context) {
        return false;
    }

    /** Throws when radix is outside 2..36. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    /** Logs an ad signal-collection event with its parameters. */
    @SafeVarargs
    public static void report(Object eventContext, Object eventSink, String event, Pair<String, String>... params) {
        StringBuilder sb = new StringBuilder(event);
        for (Pair<String, String> p : params) {
            sb.append(' ').append(p.first).append('=').append(p.second);
        }
        Log.d("AdSignals", sb.toString());
    }
}
