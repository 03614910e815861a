/*
 * Routes list item clicks by kind. Kind 0 forwards the clicked position to a dialog's click
 * listener, then closes the dialog unless keepsDialogOpen is set. Any other kind selects the item
 * in a DropdownPopup's list, replays the click to that list's own item listener, and closes the
 * popup.
 */
package app.compat;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import app.textwatch.DropdownPopup;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Picks the branch in onItemClick. For 0, owner must be a DialogParams and source an
     * ActionMenuPresenterHolder; for any other value, owner must be a DropdownPopup and source is
     * not read.
     */
    public final int kind;
    public final Object owner;
    public final Object source;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            case 0:
                DialogParams dialogParams = (DialogParams) owner;
                DialogInterface.OnClickListener onClickListener = dialogParams.onClickListener;
                ActionMenuPresenterHolder actionMenuPresenterHolder = (ActionMenuPresenterHolder) source;
                onClickListener.onClick(actionMenuPresenterHolder.dialog, position);
                if (!dialogParams.keepsDialogOpen) {
                    actionMenuPresenterHolder.dialog.dismiss();
                    return;
                }
                return;
            default:
                DropdownPopup popup = (DropdownPopup) owner;
                popup.adapterView.setSelection(position);
                AdapterView adapterView2 = popup.adapterView;
                if (adapterView2.getOnItemClickListener() != null) {
                    // The click is replayed only when the list has its own listener, using the
                    // adapter's id for that position.
                    adapterView2.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                return;
        }
    }

    /**
     * Arguments come in the order owner, kind, source, which differs from the field order.
     */
    public ItemClickListener(Object owner, int kind, Object source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }
}
