package app.dialog;

import app.ui.binding.LyricsHelpDialogBinding;
import app.ui2.ClickDispatcher;
import app.util.CoreUtils;

/**
 * Bottom sheet with a single OK button. Its click goes to ClickDispatcher with code 14 and this
 * dialog.
 */
public final class SimpleConfirmDialog extends BaseBottomSheetDialogFragment {
	public static final int INITIAL_CODE = 0;

	public SimpleConfirmDialog() {
		super(LyricsHelpDialogInflater.INFLATER);
	}

	@Override
	public final void initViews() {
		q4.a_2 viewBinding = this.binding;
		CoreUtils.checkNotNull(viewBinding);
		((LyricsHelpDialogBinding) viewBinding).btnOk.setOnClickListener(new ClickDispatcher(14, this));
	}
}
