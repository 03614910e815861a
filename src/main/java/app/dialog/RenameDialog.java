package app.dialog;

import android.text.Editable;

import androidx.lifecycle.LifecycleOwner;
import app.ui.binding.EditDialogBinding;

public final class RenameDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_REQUEST = 0;
    public final String initialTitle;
    public final String initialDetail;
    public final uf.p_2 onSave;
    public final uf.a_2 onCancel;

    public RenameDialog() {
        // A recreated fragment comes back with empty fields and no-op callbacks.
        this("", "", NoOpSaveAction.INSTANCE, NoOpAction.NO_OP_CANCEL);
    }

    /**
     * The inputs get fresh Editable copies of the initial strings. Enter on the detail field
     * saves, just as the save button does.
     */
    @Override
    public final void initView() {
        ((EditDialogBinding) binding).titleInput.setText(Editable.Factory.getInstance().newEditable(initialTitle));
        ((EditDialogBinding) binding).detailInput.setText(Editable.Factory.getInstance().newEditable(initialDetail));
        ((EditDialogBinding) binding).saveButton.setOnClickListener(new EditDialogClickListener(this, 0));
        ((EditDialogBinding) binding).cancelButton.setOnClickListener(new EditDialogClickListener(this, 1));
        ((EditDialogBinding) binding).detailInput.setOnEditorActionListener(new SubmitEditorActionListener(this));
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        dismiss();
    }

    public RenameDialog(String title, String detail, uf.p_2 onConfirm, uf.a_2 onCancel) {
        super(LyricsSearchDialogInflater.INFLATER);
        this.initialTitle = title;
        this.initialDetail = detail;
        this.onSave = onConfirm;
        this.onCancel = onCancel;
    }
}
