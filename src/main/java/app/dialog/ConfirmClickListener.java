/*
 * Handles the clicks for a RingtoneConfirmDialog. Index 0 runs the dialog's onConfirm, and any
 * other index runs onCancel if it is set. Both paths then dismiss the dialog, so one class serves
 * both buttons and tells them apart by the index given at construction.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int index;
    public final RingtoneConfirmDialog owner;

    public ConfirmClickListener(final RingtoneConfirmDialog confirmDialog, final int index) {
        this.index = index;
        this.owner = confirmDialog;
    }

    @Override
    public final void onClick(final View view) {
        int index = this.index;
        RingtoneConfirmDialog owner = this.owner;
        switch (index) {
            case 0: {
                RingtoneConfirmDialog dialog = owner;
                int request = RingtoneConfirmDialog.DEFAULT_REQUEST;
                // Unlike onCancel, onConfirm is invoked with no null check, so it must be set.
                dialog.onConfirm.invoke();
                // The dialog is dismissed after the callback, so the callback runs while the
                // dialog is still attached.
                dialog.dismiss();
                break;
            }
            default: {
                RingtoneConfirmDialog dialog = owner;
                int request = RingtoneConfirmDialog.DEFAULT_REQUEST;
                kotlin.jvm.functions.Function0 cancel = dialog.onCancel;
                if (cancel != null) {
                    cancel.invoke();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
