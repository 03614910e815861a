/*
 * Reports one background-permission answer to PermissionFragment, which records it and moves the
 * chain on; kind 0 names background location, any other kind background body sensors.
 */
package app.permission;

/** Hands a single-permission answer to the fragment: kind 0 background location, 1 background body sensors. */
public final class DialogParams implements Runnable {
    public final PermissionFragment fragment;
    public final Boolean granted;
    public final int kind;

    public DialogParams(PermissionFragment fragment, Boolean granted, int kind) {
        this.fragment = fragment;
        this.granted = granted;
        this.kind = kind;
    }

    @Override
    public void run() {
        String permission = kind == 0 ? "android.permission.ACCESS_BACKGROUND_LOCATION" : "android.permission.BODY_SENSORS_BACKGROUND";
        // Boolean.TRUE.equals turns a null answer into false, so it is recorded as denied.
        fragment.onSinglePermissionResult(permission, Boolean.TRUE.equals(granted));
    }
}
