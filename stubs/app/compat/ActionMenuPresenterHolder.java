// Stand-in for appcompat's AlertController (package-private in appcompat): the dialog app.compat.ItemClickListener hands a list click to.
package app.compat;

import android.app.Dialog;

public final class ActionMenuPresenterHolder {
    public final Dialog dialog;

    public ActionMenuPresenterHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
