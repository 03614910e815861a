/*
 * Handles the clicks for RenameDialog. Index 0 reads the title and detail inputs and passes both
 * strings to onSave, and any other index runs onCancel if it is set. Both paths dismiss the
 * dialog.
 */
package app.dialog;

import android.view.View;

import app.ui.binding.EditDialogBinding;

public final class EditDialogClickListener implements View.OnClickListener {
    public final int index;
    public final RenameDialog owner;

    public EditDialogClickListener(final RenameDialog owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        int index = this.index;
        RenameDialog owner = this.owner;
        switch (index) {
            case 0: {
                RenameDialog dialog = owner;
                int defaultId = RenameDialog.DEFAULT_ID;
                androidx.viewbinding.ViewBinding binding = dialog.getBinding();
                // If getText returned null, String.valueOf would give the text "null" rather than
                // throwing.
                String title = String.valueOf(((EditDialogBinding) binding).titleInput.getText());
                binding = dialog.getBinding();
                String detail = String.valueOf(((EditDialogBinding) binding).detailInput.getText());
                // Both values are read before dismiss, while the binding still holds the views.
                // onSave has no null check, so it must be set.
                dialog.onSave.invoke(title, detail);
                dialog.dismiss();
                break;
            }

            default: {
                RenameDialog dialog = owner;
                int defaultId = RenameDialog.DEFAULT_ID;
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
