/*
 * Handles the two buttons of the clip-title dialog. Action 0 reads the title field, hands its text
 * to the dialog's onResult callback and closes the dialog; any other action just closes it.
 */
package app.dialog;

import android.view.View;

import app.ui.binding.DialogImportLyricsBinding;
import app.util.CoreUtils;

public final class RenameDialogClickListener implements View.OnClickListener {

    public final ClipTitleDialog dialog;
    public final int action;

    public RenameDialogClickListener(ClipTitleDialog clipTitleDialog, int action) {
        this.action = action;
        this.dialog = clipTitleDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ClipTitleDialog clipTitleDialog = this.dialog;
        switch (action) {
            case 0: {
                int initialMode = ClipTitleDialog.INITIAL_MODE;
                CoreUtils.checkParameterIsNotNull(clipTitleDialog, "this$0");
                androidx.viewbinding.ViewBinding binding = clipTitleDialog.getBinding();
                CoreUtils.checkNotNull(binding);
                // If the text is null, String.valueOf yields the string "null" instead of failing,
                // so onResult always gets a non-null string.
                String text = String.valueOf(((DialogImportLyricsBinding) binding).titleInput.getText());
                // The callback runs before dismiss, while the binding is still in place.
                clipTitleDialog.onResult.invoke(text);
                clipTitleDialog.dismiss();
                return;
            }
            default: {
                int initialMode = ClipTitleDialog.INITIAL_MODE;
                CoreUtils.checkParameterIsNotNull(clipTitleDialog, "this$0");
                clipTitleDialog.dismiss();
                return;
            }
        }
    }
}
