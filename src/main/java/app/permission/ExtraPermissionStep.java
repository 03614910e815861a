package app.permission;

import android.os.Build;
import android.os.Environment;

import java.util.List;

/**
 * Chain step for managing all external storage, a special permission the app gives no
 * explanation for: it asks nothing and moves on; the final report counts it as granted when the
 * app already manages all files, else as denied.
 */
public final class ExtraPermissionStep extends PermissionStep {
    public ExtraPermissionStep(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void check() {
        String permission = "android.permission.MANAGE_EXTERNAL_STORAGE";
        if (request.requestedPermissions.contains(permission)) {
            if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                request.grantedPermissions.add(permission);
            } else {
                request.deniedPermissions.add(permission);
            }
        }
        next();
    }

    @Override
    public final void onGranted(List list) {
        next();
    }
}
