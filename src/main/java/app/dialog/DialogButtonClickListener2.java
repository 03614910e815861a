/*
 * Click handler for the song info sheet's buttons: which code 0 runs the dialog's edit callback
 * and then closes the sheet, and any other code only closes it.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonClickListener2 implements View.OnClickListener {
    public final int which;
    public final SongInfoDialog dialog;

    public DialogButtonClickListener2(SongInfoDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0:
                dialog.onEdit.invoke();
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
