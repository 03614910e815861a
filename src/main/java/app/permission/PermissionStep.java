package app.permission;

import java.util.List;

/**
 * One step of the permission chain. check() asks for this step's permission or moves on with
 * next(); the last step's next() ends the request.
 */
public abstract class PermissionStep {
    public final PermissionRequest request;
    /** The step after this one in its chain, or null for the last. */
    public PermissionStep nextStep;

    public PermissionStep(PermissionRequest request) {
        this.request = request;
        if (request.requestedPermissions == null) {
            request.requestedPermissions = request.specialPermissions;
        }
    }

    /** Starts this step. */
    public void request() {
        check();
    }

    public abstract void check();

    /** Asks again for permissions of this step (from an explanation dialog). */
    public abstract void onGranted(List list);

    /** This step is done: the next one starts, or the request ends after the last. */
    public void next() {
        if (nextStep != null) {
            nextStep.request();
        } else {
            request.finish();
        }
    }
}
