/*
 * Deferred call that passes the stored permission results map to the fragment's normal-permission
 * handler when run. The stored kind does not change what run does.
 */
package tasks;

import java.util.Map;

import app.permission.PermissionFragment;

/** Hands the normal-permission answers (kind 2) to the permission fragment. */
public final class FragmentTask implements Runnable {
    public final PermissionFragment fragment;
    public final int kind;
    public final Map<String, Boolean> results;

    public FragmentTask(PermissionFragment fragment, int kind, Map<String, Boolean> results) {
        this.fragment = fragment;
        this.kind = kind;
        this.results = results;
    }

    @Override
    public void run() {
        fragment.onNormalPermissionsResult(results);
    }
}
