package app.dialog;

import app.ui.binding.ConfirmDialogBinding;
import app.ui2.ClickDispatcher;

public final class ConfirmDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    public final uf.a_2 onConfirm;

    public ConfirmDialog() {
        // Fragments need a public no-argument constructor for recreation; this one supplies
        // NoOpAction.NO_OP_1 so onConfirm still holds an action.
        this(NoOpAction.NO_OP_1);
    }

    public ConfirmDialog(uf.a_2 onConfirm) {
        super(app.dialog.LyricsImportLocalTipsInflater.INFLATER);
        
        this.onConfirm = onConfirm;
    }

    @Override
    public final void n() {
        ConfirmDialogBinding binding = (ConfirmDialogBinding) this.binding;
        binding.confirmButton.setOnClickListener(new ClickDispatcher(15, this));
    }
}
