package app.permission;

/**
 * Ends a special-permission step after its settings screen (kind 0 install packages without a
 * screen, 4 install packages, 5 all-files access, 6 notifications, 7 overlay, 8 system settings).
 */
public final class PermissionAction implements Runnable {
    public final PermissionFragment fragment;
    public final int kind;

    public PermissionAction(PermissionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.onSettingsResult();
    }
}
