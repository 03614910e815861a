/*
 * A bottom sheet with a single confirm button, whose click goes to ClickDispatcher with code 15
 * and this sheet. The no-argument constructor supplies a no-op confirm action.
 */
package app.dialog;

import app.ui.binding.ConfirmDialogBinding;
import app.ui2.ClickDispatcher;

public final class ConfirmDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    public final kotlin.jvm.functions.Function0 onConfirm;

    public ConfirmDialog() {
        this(NoOpAction.NO_OP_1);
    }

    public ConfirmDialog(kotlin.jvm.functions.Function0 onConfirm) {
        super(app.dialog.LyricsImportLocalTipsInflater.INFLATER);
        
        this.onConfirm = onConfirm;
    }

    @Override
    public final void initView() {
        ConfirmDialogBinding binding = (ConfirmDialogBinding) getBinding();
        binding.confirmButton.setOnClickListener(new ClickDispatcher(15, this));
    }
}
