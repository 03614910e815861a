package app.permission;

import java.util.List;

/**
 * Chain step for managing all external storage, a special permission the app gives no
 * explanation for: it only moves on; the final report counts it.
 */
public final class ExtraPermissionStep extends PermissionStep {
    public ExtraPermissionStep(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void check() {
        next();
    }

    @Override
    public final void onGranted(List list) {
        next();
    }
}
