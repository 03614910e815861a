package app.dialog;

import app.ui.binding.CallbackBinding;

public final class CallbackDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    public final uf.a_2 onFirstAction;
    public final uf.a_2 onSecondAction;

    public CallbackDialog() {
        // Defaults to NoOpAction.NO_OP_2 and NO_OP_3 so the fragment can be recreated without
        // arguments and both buttons still have actions.
        this(NoOpAction.NO_OP_2, NoOpAction.NO_OP_3);
    }

    public CallbackDialog(uf.a_2 onFirstAction, uf.a_2 onSecondAction) {
        super(DialogLyricsMoreInflater.INSTANCE);

        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
    }

    @Override
    public final void n() {
        CallbackBinding binding = (CallbackBinding) this.binding;
        binding.firstButton.setOnClickListener(new DialogClickListener(this, 0));
        binding = (CallbackBinding) this.binding;
        binding.secondButton.setOnClickListener(new DialogClickListener(this, 1));
    }
}
