/*
 * A bottom sheet with two buttons, each of which runs its own callback and then closes the sheet
 * through DialogClickListener. The no-argument constructor fills both callbacks with no-op
 * actions.
 */
package app.dialog;

import app.ui.binding.DialogLyricsMoreLayoutBinding;

public final class CallbackDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    public final kotlin.jvm.functions.Function0 onFirstAction;
    public final kotlin.jvm.functions.Function0 onSecondAction;

    public CallbackDialog() {
        this(NoOpAction.NO_OP_2, NoOpAction.NO_OP_3);
    }

    public CallbackDialog(kotlin.jvm.functions.Function0 onFirstAction, kotlin.jvm.functions.Function0 onSecondAction) {
        super(DialogLyricsMoreInflater.INSTANCE);

        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
    }

    @Override
    public final void initView() {
        DialogLyricsMoreLayoutBinding binding = (DialogLyricsMoreLayoutBinding) getBinding();
        // Index 0 runs onFirstAction and index 1 runs onSecondAction, and each dismisses the sheet
        // afterwards.
        binding.firstButton.setOnClickListener(new DialogClickListener(this, 0));
        binding = (DialogLyricsMoreLayoutBinding) getBinding();
        binding.secondButton.setOnClickListener(new DialogClickListener(this, 1));
    }
}
