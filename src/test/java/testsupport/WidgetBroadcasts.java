package testsupport;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;

/**
 * Broadcasts to home-screen widget providers as Android delivers them: Robolectric hands a
 * broadcast that names one provider to every provider whose filter takes its action, so an update
 * meant for one widget would redraw the others' with its ids. Here a provider is not handed an
 * intent that names another class. Use it with {@code @Config(shadows = WidgetBroadcasts.class)}.
 */
@Implements(AppWidgetProvider.class)
public class WidgetBroadcasts extends ShadowBroadcastReceiver {
    @RealObject
    private AppWidgetProvider provider;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        if (intent.getComponent() != null
                && !intent.getComponent().getClassName().equals(provider.getClass().getName())) {
            return;
        }
        super.onReceive(context, intent, abort);
    }
}
