/*
 * A single ActivityResultCallback class serves several PermissionFragment launchers, told apart by
 * the integer stored at construction. Each branch checks that the fragment is non-null. Most
 * branches then pass the result, or only a follow-up action, to the fragment's runWhenAdded. The
 * default branch instead reports the granted permissions straight back to the current
 * PermissionStep, so the fragment's task and request must be set before a result reaches it.
 */
package app.permission;

import app.util.CoreUtils;

import java.util.ArrayList;
import java.util.Map;

import tasks.FragmentTask;

public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback {
    /**
     * Selects the switch branch. Values 0 to 7 each have their own case, and any other value falls
     * to default.
     */
    public final int $r8$classId;
    /**
     * The owning fragment. Every branch routes its work back through it.
     */
    public final PermissionFragment f$0;

    public PermissionResultCallback(PermissionFragment permissionFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = permissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PermissionFragment permissionFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                // The result arrives as a Map from permission name to Boolean and is passed whole
                // to FragmentTask with kind 2.
                Map<String, Boolean> map = (Map) obj;
                CoreUtils.checkParameterIsNotNull(permissionFragment, "this$0");
                permissionFragment.runWhenAdded(new FragmentTask(permissionFragment, 2, map));
                return;
            case 1:
                // A single Boolean result. Cases 1 and 7 both wrap it in DialogParams and differ
                // only in the last argument, 0 or 1.
                Boolean bool = (Boolean) obj;
                CoreUtils.checkParameterIsNotNull(permissionFragment, "this$0");
                permissionFragment.runWhenAdded(new DialogParams(permissionFragment, bool, 0));
                return;
            case 2:
                // In cases 2 through 6 the ActivityResult is cast but never read, and each case
                // only picks a PermissionAction kind: 2 gives 7, 3 gives 8, 4 gives 5, 5 gives 4,
                // and 6 gives 6.
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                CoreUtils.checkParameterIsNotNull(permissionFragment, "this$0");
                permissionFragment.runWhenAdded(new PermissionAction(permissionFragment, 7));
                return;
            case 3:
                androidx.activity.result.ActivityResult activityResult2 = (androidx.activity.result.ActivityResult) obj;
                CoreUtils.checkParameterIsNotNull(permissionFragment, "this$0");
                permissionFragment.runWhenAdded(new PermissionAction(permissionFragment, 8));
                return;
            case 4:
                androidx.activity.result.ActivityResult activityResult3 = (androidx.activity.result.ActivityResult) obj;
                CoreUtils.checkParameterIsNotNull(permissionFragment, "this$0");
                permissionFragment.runWhenAdded(new PermissionAction(permissionFragment, 5));
                return;
            case 5:
                androidx.activity.result.ActivityResult activityResult4 = (androidx.activity.result.ActivityResult) obj;
                CoreUtils.checkParameterIsNotNull(permissionFragment, "this$0");
                permissionFragment.runWhenAdded(new PermissionAction(permissionFragment, 4));
                return;
            case 6:
                androidx.activity.result.ActivityResult activityResult5 = (androidx.activity.result.ActivityResult) obj;
                CoreUtils.checkParameterIsNotNull(permissionFragment, "this$0");
                permissionFragment.runWhenAdded(new PermissionAction(permissionFragment, 6));
                return;
            case 7:
                Boolean bool2 = (Boolean) obj;
                CoreUtils.checkParameterIsNotNull(permissionFragment, "this$0");
                permissionFragment.runWhenAdded(new DialogParams(permissionFragment, bool2, 1));
                return;
            default:
                androidx.activity.result.ActivityResult activityResult6 = (androidx.activity.result.ActivityResult) obj;
                CoreUtils.checkParameterIsNotNull(permissionFragment, "this$0");
                // A result that arrives while the fragment is not ready is dropped without
                // reaching the step.
                if (!permissionFragment.isReadyForResult()) {
                    return;
                }
                PermissionStep permissionStep = permissionFragment.task;
                // If task or request is unset, throwUninitializedProperty is called with that
                // field's name as given, rather than passing null on.
                if (permissionStep == null) {
                    CoreUtils.throwUninitializedProperty("task");
                    throw null;
                }
                PermissionRequest permissionRequest = permissionFragment.request;
                if (permissionRequest != null) {
                    // A new ArrayList copy of grantedPermissions is handed over, so onGranted gets
                    // a list separate from the request's own collection. The steps above relaunch
                    // their prompt from here.
                    permissionStep.onGranted(new ArrayList(permissionRequest.grantedPermissions));
                    return;
                } else {
                    CoreUtils.throwUninitializedProperty("pb");
                    throw null;
                }
        }
    }
}
