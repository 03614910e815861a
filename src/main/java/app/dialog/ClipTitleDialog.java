/*
 * Shows a captured clip text in a bottom sheet with confirm and cancel buttons. Both buttons are
 * wired to RenameDialogClickListener, with codes 0 and 1. The onResult callback is stored here but
 * only other code can call it. onDismissed runs on every dismissal, after the base class has
 * handled it.
 */
package app.dialog;

import android.content.DialogInterface;

import app.ui.binding.DialogImportLyricsBinding;
import app.util.CoreUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ClipTitleDialog extends BaseBottomSheetDialogFragment {
	public static final int INITIAL_MODE = 0;
	public final String clipText;
	public final kotlin.jvm.functions.Function1 onResult;
	public final kotlin.jvm.functions.Function0 onDismissed;

	/**
	 * The no-argument form lets the framework recreate the fragment. It supplies an empty clip and
	 * the shared default actions.
	 */
	public ClipTitleDialog() {
		this("", SingleArgAction.ON_STRING, NoOpAction.NO_OP_0);
	}

	@Override
	public final void initView() {
		// getDialog() may return null before the dialog exists. The behavior is then left
		// untouched rather than dereferenced.
		BottomSheetBehavior bottomSheetBehavior;
		com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) getDialog();
		if (sheetDialog != null) {
			bottomSheetBehavior = sheetDialog.getBehavior();
		} else {
			bottomSheetBehavior = null;
		}
		if (bottomSheetBehavior != null) {
			bottomSheetBehavior.setSkipCollapsed(false);
		}
		androidx.viewbinding.ViewBinding viewBinding = getBinding();
		CoreUtils.checkNotNull(viewBinding);
		((DialogImportLyricsBinding) viewBinding).tvClip.setText(this.clipText);
		androidx.viewbinding.ViewBinding viewBinding2 = getBinding();
		CoreUtils.checkNotNull(viewBinding2);
		((DialogImportLyricsBinding) viewBinding2).btnConfirm.setOnClickListener(new RenameDialogClickListener(this, 0));
		androidx.viewbinding.ViewBinding viewBinding3 = getBinding();
		CoreUtils.checkNotNull(viewBinding3);
		((DialogImportLyricsBinding) viewBinding3).btnCancel.setOnClickListener(new RenameDialogClickListener(this, 1));
	}

	@Override // app.dialog.BaseBottomSheetDialogFragment, androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
	public final void onDismiss(DialogInterface dialogInterface) {
		// onDismissed is called after super.onDismiss. It fires for any dismissal, including a
		// button that closes the sheet or a tap outside it.
		CoreUtils.checkParameterIsNotNull(dialogInterface, "dialog");
		super.onDismiss(dialogInterface);
		this.onDismissed.invoke();
	}

	public ClipTitleDialog(String str, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0) {
		super(ImportLyricsInflater.INSTANCE);
		// Only the clip text is checked for null. The two callbacks are stored as given, and
		// onDismiss calls onDismissed without a check.
		CoreUtils.checkParameterIsNotNull(str, "clip");
		this.clipText = str;
		this.onResult = function1;
		this.onDismissed = function0;
	}
}
