/*
 * A permission-chain step for BODY_SENSORS_BACKGROUND that works on the shared PermissionRequest.
 * check either passes control on with next() or, when BODY_SENSORS is already held, wires itself
 * and the request into a PermissionFragment and launches the background prompt. onGranted repeats
 * that launch.
 */
package app.permission;

import android.os.Build;

import java.util.List;

public final class BodySensorsBackgroundPermission extends PermissionStep {
    public BodySensorsBackgroundPermission(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override // app.permission.PermissionStep
    public final void check() {
        PermissionRequest permissionRequest = this.request;
        if (!permissionRequest.requestedPermissions.contains("android.permission.BODY_SENSORS_BACKGROUND")) {
            next();
            return;
        }
        // Below API 33 the permission is moved from the requested set into pendingPermissions
        // without a prompt, and the chain continues.
        if (Build.VERSION.SDK_INT < 33) {
            permissionRequest.requestedPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND");
            permissionRequest.pendingPermissions.add("android.permission.BODY_SENSORS_BACKGROUND");
            next();
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(permissionRequest.getContext(), "android.permission.BODY_SENSORS_BACKGROUND") == 0) {
            next();
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(permissionRequest.getContext(), "android.permission.BODY_SENSORS") == 0) {
            PermissionFragment permissionFragmentCreateFragment = permissionRequest.createFragment();
            permissionFragmentCreateFragment.request = permissionRequest;
            permissionFragmentCreateFragment.task = this;
            permissionFragmentCreateFragment.bodySensorsPermissionLauncher.launch("android.permission.BODY_SENSORS_BACKGROUND");
        } else {
            next();
        }
    }

    @Override // app.permission.PermissionStep
    public final void onGranted(List list) {
        // The list passed in is not consulted. Each call sets up the fragment and launches
        // bodySensorsPermissionLauncher again.
        PermissionRequest permissionRequest = this.request;
        PermissionFragment permissionFragmentCreateFragment = permissionRequest.createFragment();
        permissionFragmentCreateFragment.request = permissionRequest;
        permissionFragmentCreateFragment.task = this;
        permissionFragmentCreateFragment.bodySensorsPermissionLauncher.launch("android.permission.BODY_SENSORS_BACKGROUND");
    }
}
