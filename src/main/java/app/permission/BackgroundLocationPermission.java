/*
 * One step in a chain of permission checks, handling ACCESS_BACKGROUND_LOCATION and sharing a
 * PermissionRequest with the other steps. In most cases check hands control on with next(). When a
 * foreground location permission is already held, it instead attaches itself and the request to a
 * PermissionFragment and launches the system prompt. onGranted launches the same prompt again. The
 * fragment's request and task fields are set before each launch because the result callback later
 * reads them to reach this step.
 */
package app.permission;

import android.os.Build;

import java.util.List;

public final class BackgroundLocationPermission extends PermissionStep {
    public BackgroundLocationPermission(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override // app.permission.PermissionStep
    public final void check() {
        PermissionRequest permissionRequest = this.request;
        if (!permissionRequest.requestedPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            next();
            return;
        }
        // Below API 29 the permission is moved from requestedPermissions into pendingPermissions
        // rather than being asked for, and the chain continues.
        if (Build.VERSION.SDK_INT < 29) {
            permissionRequest.requestedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            permissionRequest.pendingPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            next();
            return;
        }
        // A result of 0 is PackageManager.PERMISSION_GRANTED. When background location is already
        // held there is nothing to ask, so the step passes.
        if (androidx.core.content.ContextCompat.checkSelfPermission(permissionRequest.getContext(), "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
            next();
            return;
        }
        boolean z = androidx.core.content.ContextCompat.checkSelfPermission(permissionRequest.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean z2 = androidx.core.content.ContextCompat.checkSelfPermission(permissionRequest.getContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0;
        // Background access is requested only when fine or coarse location is already granted.
        // With neither, the step moves on without prompting.
        if (z || z2) {
            PermissionFragment permissionFragmentCreateFragment = permissionRequest.createFragment();
            permissionFragmentCreateFragment.request = permissionRequest;
            permissionFragmentCreateFragment.task = this;
            permissionFragmentCreateFragment.locationPermissionLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
            return;
        }
        next();
    }

    @Override // app.permission.PermissionStep
    public final void onGranted(List list) {
        // The list argument is never read, so every call relaunches the background-location prompt
        // through the same fragment setup as check.
        PermissionRequest permissionRequest = this.request;
        PermissionFragment permissionFragmentCreateFragment = permissionRequest.createFragment();
        permissionFragmentCreateFragment.request = permissionRequest;
        permissionFragmentCreateFragment.task = this;
        permissionFragmentCreateFragment.locationPermissionLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
    }
}
