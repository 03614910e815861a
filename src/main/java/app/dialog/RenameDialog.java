/*
 * Bottom sheet with title and detail fields, prefilled from the given strings. The save and cancel
 * buttons go to a shared listener under codes 0 and 1. The detail field's editor action passes
 * both texts to onSave. The sheet closes itself when its lifecycle owner stops.
 */
package app.dialog;

import android.text.Editable;

import androidx.lifecycle.LifecycleOwner;
import app.ui.binding.EditDialogBinding;

public final class RenameDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;
    public static final int DEFAULT_REQUEST = 0;
    public final String initialTitle;
    public final String initialDetail;
    /**
     * Receives the title first and then the detail.
     */
    public final kotlin.jvm.functions.Function2 onSave;
    public final kotlin.jvm.functions.Function0 onCancel;

    public RenameDialog() {
        // Defaults are two empty strings, the no-op title/artist callback and the NO_OP_0 action.
        this("", "", NoOpTitleArtistCallback.INSTANCE, NoOpAction.NO_OP_0);
    }

    /**
     * Each string is wrapped in a new Editable before it is set, so the fields open holding the
     * given text.
     */
    @Override
    public final void initView() {
        ((EditDialogBinding) getBinding()).titleInput.setText(Editable.Factory.getInstance().newEditable(initialTitle));
        ((EditDialogBinding) getBinding()).detailInput.setText(Editable.Factory.getInstance().newEditable(initialDetail));
        ((EditDialogBinding) getBinding()).saveButton.setOnClickListener(new EditDialogClickListener(this, 0));
        ((EditDialogBinding) getBinding()).cancelButton.setOnClickListener(new EditDialogClickListener(this, 1));
        ((EditDialogBinding) getBinding()).detailInput.setOnEditorActionListener(new SubmitEditorActionListener(this));
    }

    /**
     * Closing on stop keeps the sheet from staying open once its owner is no longer visible.
     */
    @Override
    public final void onStop(LifecycleOwner owner) {
        dismiss();
    }

    public RenameDialog(String title, String detail, kotlin.jvm.functions.Function2 onConfirm, kotlin.jvm.functions.Function0 onCancel) {
        super(LyricsSearchDialogInflater.INFLATER);
        this.initialTitle = title;
        this.initialDetail = detail;
        this.onSave = onConfirm;
        this.onCancel = onCancel;
    }
}
