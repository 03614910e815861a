/*
 * Editor action handler for the rename sheet's detail field: any action reads both fields, passes
 * the title and the detail to onSave and closes the sheet.
 */
package app.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding.EditDialogBinding;

public final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    public final RenameDialog dialog;

    public SubmitEditorActionListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // String.valueOf turns a null text into "null" rather than throwing.
        String title = String.valueOf(((EditDialogBinding) dialog.getBinding()).titleInput.getText());
        String detail = String.valueOf(((EditDialogBinding) dialog.getBinding()).detailInput.getText());
        dialog.onSave.invoke(title, detail);
        dialog.dismiss();

        // Returning true marks every action as handled, whatever its id or key event.
        return true;
    }
}
