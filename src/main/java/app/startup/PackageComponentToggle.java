/*
 * Enables or disables one of the app's own components through PackageManager and logs the outcome
 * at debug level under the PackageManagerHelper tag.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import worklog.TaggedLogger;

public abstract class PackageComponentToggle {
    public static final String logTag;

    static {
        logTag = TaggedLogger.tag("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class componentClass, boolean enabled) {
        String str = logTag;
        try {
            PackageManager packageManager = context.getPackageManager();
            // The component is resolved by class name within the given context's package.
            ComponentName componentName = new ComponentName(context, componentClass.getName());
            // 1 = enabled, 2 = disabled; flag 1 = don't kill the app
            int state = enabled ? 1 : 2;
            packageManager.setComponentEnabledSetting(componentName, state, 1);
            TaggedLogger.get().debug(str, String.format("%s %s", new Object[] { componentClass.getName(), enabled ? "enabled" : "disabled" }));
        } catch (Exception exception) {
            TaggedLogger.get().debug(str, String.format("%s could not be %s", new Object[] { componentClass.getName(), enabled ? "enabled" : "disabled" }), exception);
        }
    }
}
