package app.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Chain step by kind: 0 the normal runtime permissions (one system dialog), 1 notifications, 2
 * drawing over other apps, 3 changing system settings. Kinds 1 to 3 are special permissions the
 * app gives no explanation for, so they only move on; the final report counts them.
 */
public final class SimplePermissionStep extends PermissionStep {
    public final int kind;

    public SimplePermissionStep(PermissionRequest permissionRequest, int kind) {
        super(permissionRequest);
        this.kind = kind;
    }

    @Override
    public final void check() {
        if (kind != 0) {
            next();
            return;
        }
        ArrayList<String> toRequest = new ArrayList<>();
        for (String permission : request.normalPermissions) {
            if (ContextCompat.checkSelfPermission(request.getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                request.grantedPermissions.add(permission);
            } else {
                toRequest.add(permission);
            }
        }
        if (toRequest.isEmpty()) {
            next();
            return;
        }
        onGranted(toRequest);
    }

    @Override
    public final void onGranted(List list) {
        if (kind != 0) {
            next();
            return;
        }
        PermissionFragment fragment = request.createFragment();
        fragment.request = request;
        fragment.task = this;
        fragment.normalPermissionLauncher.launch((String[]) new ArrayList<String>(list).toArray(new String[0]));
    }
}
