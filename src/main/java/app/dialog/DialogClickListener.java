/*
 * Handles the clicks for the two CallbackDialog buttons. Index 0 runs onFirstAction and any other
 * index runs onSecondAction, each followed by dismissing the dialog. Neither callback is
 * null-checked, so both must be set, as the no-argument dialog constructor does with no-op
 * actions.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int index;
    public final CallbackDialog owner;

    public DialogClickListener(final CallbackDialog callbackDialog, final int index) {
        this.index = index;
        this.owner = callbackDialog;
    }

    @Override
    public final void onClick(final View view) {
        int index = this.index;
        CallbackDialog owner = this.owner;
        switch (index) {
            case 0: {
                CallbackDialog dialog = owner;
                int defaultId = CallbackDialog.DEFAULT_ID;
                dialog.onFirstAction.invoke();
                dialog.dismiss();
                break;
            }
            default: {
                CallbackDialog dialog = owner;
                int defaultId = CallbackDialog.DEFAULT_ID;
                dialog.onSecondAction.invoke();
                dialog.dismiss();
                break;
            }
        }
    }
}
