/*
 * Holds a fixed, read-only set of seven permission names that are handled by their own chain
 * steps, not the runtime-permission dialog.
 */
package app.permission.special;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Permissions not granted through the runtime-permission dialog; each has its own step. */
public final class SpecialPermissionSet {
    public static final Set<String> permissions;

    static {
        // LinkedHashSet keeps the insertion order below, so iteration yields the permissions in
        // this order.
        LinkedHashSet<String> set = new LinkedHashSet<>();
        set.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        set.add("android.permission.SYSTEM_ALERT_WINDOW");
        set.add("android.permission.WRITE_SETTINGS");
        set.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        set.add("android.permission.REQUEST_INSTALL_PACKAGES");
        set.add("android.permission.POST_NOTIFICATIONS");
        set.add("android.permission.BODY_SENSORS_BACKGROUND");
        // Only this read-only view is published, so add or remove calls on it throw
        // UnsupportedOperationException.
        permissions = Collections.unmodifiableSet(set);
    }

    private SpecialPermissionSet() {
    }
}
