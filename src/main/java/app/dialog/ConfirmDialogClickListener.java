/*
 * Handles clicks on the sort-options sheet's buttons, with the behaviour chosen by the action
 * index fixed at construction. Action 0 only closes the sheet. Every other index hands the sheet's
 * lastSelected value to its sortState callback and then closes the sheet, so the choice is applied
 * before the sheet goes away.
 */
package app.dialog;

import android.view.View;

import app.util.CoreUtils;

public final class ConfirmDialogClickListener implements View.OnClickListener {

    public final int action;
    public final SortOptionsFragment dialog;

    public ConfirmDialogClickListener(SortOptionsFragment sortOptionsFragment, int action) {
        this.action = action;
        this.dialog = sortOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SortOptionsFragment sortOptionsFragment = this.dialog;
        switch (action) {
            case 0: {
                int defaultType = SortOptionsFragment.DEFAULT_TYPE;
                CoreUtils.checkParameterIsNotNull(sortOptionsFragment, "this$0");
                sortOptionsFragment.dismiss();
                return;
            }
            default: {
                int defaultType = SortOptionsFragment.DEFAULT_TYPE;
                CoreUtils.checkParameterIsNotNull(sortOptionsFragment, "this$0");
                // The value is passed on as stored, without a null check of its own.
                Integer lastSelected = sortOptionsFragment.lastSelected;
                sortOptionsFragment.sortState.invoke(lastSelected);
                sortOptionsFragment.dismiss();
                return;
            }
        }
    }
}
