package app.permission;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Invisible fragment that owns the permission request launchers. request and task are set before
 * each launch; the result is handed back to the task on the main thread.
 */
public final class PermissionFragment extends Fragment {
    public PermissionRequest request;
    public PermissionStep task;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final ActivityResultLauncher<String[]> normalPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 0));
    public final ActivityResultLauncher<String> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 1));
    public final ActivityResultLauncher<Intent> systemAlertWindowLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 2));
    public final ActivityResultLauncher<Intent> writeSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 3));
    public final ActivityResultLauncher<Intent> manageStorageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 4));
    public final ActivityResultLauncher<Intent> installPackagesLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 5));
    public final ActivityResultLauncher<Intent> notificationLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 6));
    public final ActivityResultLauncher<String> bodySensorsPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 7));
    public final ActivityResultLauncher<Intent> forwardToSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 8));

    /** False (and logged) when a result arrives after the fragment lost its request or step. */
    public boolean isReadyForResult() {
        if (request == null || task == null) {
            Log.w("PermissionFragment", "request or task is not set, the result is dropped.");
            return false;
        }
        return true;
    }

    /** Runs action on the main thread while the fragment is still added. */
    public void runWhenAdded(Runnable action) {
        handler.post(() -> {
            if (isAdded()) {
                action.run();
            }
        });
    }

    /** Records the answer of each normal permission, then the step is done. */
    public void onNormalPermissionsResult(Map<String, Boolean> results) {
        if (!isReadyForResult()) {
            return;
        }
        for (Map.Entry<String, Boolean> entry : results.entrySet()) {
            String permission = entry.getKey();
            if (Boolean.TRUE.equals(entry.getValue())) {
                request.grantedPermissions.add(permission);
                request.deniedPermissions.remove(permission);
                request.permanentDeniedPermissions.remove(permission);
            } else if (shouldShowRequestPermissionRationale(permission)) {
                request.deniedPermissions.add(permission);
            } else {
                // Denied with "don't ask again": only the settings screen can grant it now.
                request.permanentDeniedPermissions.add(permission);
                request.deniedPermissions.remove(permission);
            }
        }
        task.next();
    }

    /** Records the answer of a single special permission, then the step is done. */
    public void onSinglePermissionResult(String permission, boolean granted) {
        if (!isReadyForResult()) {
            return;
        }
        if (granted) {
            request.grantedPermissions.add(permission);
            request.deniedPermissions.remove(permission);
        } else {
            request.deniedPermissions.add(permission);
        }
        task.next();
    }

    /** A settings screen for a special permission was left: the step is done. */
    public void onSettingsResult() {
        if (!isReadyForResult()) {
            return;
        }
        task.next();
    }
}
