// Stand-in for appcompat's AlertController.AlertParams (package-private in appcompat): the list-click settings app.compat.ItemClickListener reads.
package app.compat;

import android.content.DialogInterface;

/** The listener a list dialog's item click goes to, and whether the dialog stays open (single choice). */
public final class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean keepsDialogOpen;
}
