// Stand-in for com.facebook.appevents.AppEventsLogger.Companion (the logger's static side).
package g4;

import android.content.Context;

import com.facebook.appevents.l_2;

public final class a_2 {
    /** AppEventsLogger.newLogger(context). */
    public l_2 a(Context context) {
        return new l_2(context);
    }
}
