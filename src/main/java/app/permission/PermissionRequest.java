package app.permission;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Set;

import app.media.tasks.RequestCallback;

/**
 * One run of the runtime-permission chain: the permissions asked for (normal ones through the
 * system dialog, special ones by their own steps), what was granted or denied so far, and the
 * callback told the outcome when the last step is done.
 */
public final class PermissionRequest {
    static final String FRAGMENT_TAG = "InvisibleFragment";

    public FragmentActivity activity;
    public Fragment fragment;
    /** The requested orientation before the chain locked it (not locked on API 26). */
    public int originalOrientation;
    public Set<String> normalPermissions;
    public Set<String> specialPermissions;
    /** The special permissions still to be handled (the same set as specialPermissions). */
    public Set<String> requestedPermissions;
    public Set<String> grantedPermissions;
    public Set<String> deniedPermissions;
    public Set<String> permanentDeniedPermissions;
    public Set<String> forwardPermissions;
    /** Permissions that do not exist on this API level and were skipped. */
    public Set<String> pendingPermissions;
    public RequestCallback callback;

    public FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public int getTargetSdkVersion() {
        return getContext().getApplicationInfo().targetSdkVersion;
    }

    /** The invisible fragment that owns the result launchers, added to the activity once. */
    public PermissionFragment createFragment() {
        FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof PermissionFragment) {
            return (PermissionFragment) existing;
        }
        PermissionFragment created = new PermissionFragment();
        manager.beginTransaction().add(created, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return created;
    }

    /** Called after the last step: restores the orientation, removes the fragment and reports. */
    public void finish() {
        FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing != null) {
            manager.beginTransaction().remove(existing).commitNowAllowingStateLoss();
        }
        if (Build.VERSION.SDK_INT != 26) {
            activity.setRequestedOrientation(originalOrientation);
        }
        ArrayList<String> denied = new ArrayList<>(deniedPermissions);
        denied.addAll(permanentDeniedPermissions);
        denied.addAll(pendingPermissions);
        if (callback != null) {
            callback.onResult(denied.isEmpty(), new ArrayList<>(grantedPermissions), denied);
        }
    }
}
