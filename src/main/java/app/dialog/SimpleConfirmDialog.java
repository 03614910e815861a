/*
 * Shows a bottom sheet from the lyrics help layout. Its only wired control is btnOk, which
 * receives a ClickDispatcher built with code 14 and this dialog.
 */
package app.dialog;

import com.oblator.mp3musicplayer.databinding.DialogLyricsHelpBinding;
import app.ui2.ClickDispatcher;
import app.util.CoreUtils;

public final class SimpleConfirmDialog extends BaseBottomSheetDialogFragment {
	public static final int INITIAL_CODE = 0;

	public SimpleConfirmDialog() {
		super(LyricsHelpDialogInflater.INFLATER);
	}

	@Override
	public final void initView() {
		androidx.viewbinding.ViewBinding viewBinding = getBinding();
		CoreUtils.checkNotNull(viewBinding);
		((DialogLyricsHelpBinding) viewBinding).btnOk.setOnClickListener(new ClickDispatcher(14, this));
	}
}
