/*
 * A permission-chain step for REQUEST_INSTALL_PACKAGES. check decides whether to continue, and
 * onGranted sends the user toward the system setting that allows app installs, or queues a
 * fragment action on older devices.
 */
package app.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.List;

public final class InstallPackagesPermission extends PermissionStep {
    public InstallPackagesPermission(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override // app.permission.PermissionStep
    public final void check() {
        PermissionRequest permissionRequest = this.request;
        // The condition combines four tests: whether the permission was requested, device API of
        // at least 26, target SDK of at least 26, and canRequestPackageInstalls. Both branches
        // call next(), so check moves on in every case.
        if (!permissionRequest.requestedPermissions.contains("android.permission.REQUEST_INSTALL_PACKAGES") || Build.VERSION.SDK_INT < 26 || permissionRequest.getTargetSdkVersion() < 26 || !permissionRequest.getContext().getPackageManager().canRequestPackageInstalls()) {
            next();
        } else {
            next();
        }
    }

    @Override // app.permission.PermissionStep
    public final void onGranted(List list) {
        PermissionRequest permissionRequest = this.request;
        PermissionFragment permissionFragmentCreateFragment = permissionRequest.createFragment();
        permissionFragmentCreateFragment.request = permissionRequest;
        permissionFragmentCreateFragment.task = this;
        // On API 26 and later, this opens the unknown-app-sources settings screen for this
        // package, named by its "package:" URI, through installPackagesLauncher.
        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
            intent.setData(Uri.parse("package:" + permissionFragmentCreateFragment.requireActivity().getPackageName()));
            permissionFragmentCreateFragment.installPackagesLauncher.launch(intent);
        } else if (permissionFragmentCreateFragment.isReadyForResult()) {
            permissionFragmentCreateFragment.runWhenAdded(new PermissionAction(permissionFragmentCreateFragment, 0));
        }
    }
}
