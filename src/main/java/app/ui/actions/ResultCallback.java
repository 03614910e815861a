/*
 * Handles an activity result for a DeleteSongFragment and picks a follow-up by kind. On RESULT_OK,
 * kind 0 launches a DeleteConfirmedTask and any other kind launches a RemoveConfirmedTask, both in
 * the owner's lifecycle scope. Any other result code reports failure through
 * onDeleteResult(false).
 */
package app.ui.actions;

import helpers.CoroutineHelpers;

import helpers.LifecycleScopes;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util.CoreUtils;

public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final DeleteSongFragment owner;

    public ResultCallback(DeleteSongFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int kind = this.kind;
        DeleteSongFragment owner = this.owner;
        // Both branches share the same checks and failure path; they differ only in the task
        // launched on success.
        switch (kind) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                CoreUtils.checkParameterIsNotNull(owner, "this$0");
                CoreUtils.checkParameterIsNotNull(result, "result");
                // -1 is Activity.RESULT_OK; a cancellation (0) or any other code takes the else
                // branch.
                if (result.getResultCode() == -1) {
                    // Launching in the owner's lifecycle scope ties the task to the fragment's
                    // lifecycle.
                    CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(owner), null,
                            new DeleteConfirmedTask(owner), 3);
                } else {
                    owner.onDeleteResult(false);
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                CoreUtils.checkParameterIsNotNull(owner, "this$0");
                CoreUtils.checkParameterIsNotNull(result, "result");
                if (result.getResultCode() == -1) {
                    CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(owner), null,
                            new RemoveConfirmedTask(owner), 3);
                } else {
                    owner.onDeleteResult(false);
                }
                return;
            }
        }
    }
}
