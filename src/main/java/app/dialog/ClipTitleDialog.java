package app.dialog;

import android.content.DialogInterface;

import app.ui.binding.DialogImportLyricsBinding;
import app.util.CoreUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet that shows the clip text with confirm and cancel buttons. onDismissed runs each
 * time the sheet is dismissed.
 */
public final class ClipTitleDialog extends BaseBottomSheetDialogFragment {
	public static final int INITIAL_MODE = 0;
	public final String clipText;
	public final uf.l_2 onResult;
	public final uf.a_2 onDismissed;

	/**
	 * The no-argument form passes an empty clip and the default callbacks, so the fragment can be
	 * recreated without arguments.
	 */
	public ClipTitleDialog() {
		this("", SingleArgAction.ON_STRING, NoOpAction.NO_OP_0);
	}

	@Override
	public final void initViews() {
		BottomSheetBehavior bottomSheetBehavior;
		ca.j_2 sheetDialog = this.dialog;
		// The behavior change is skipped when no sheet dialog exists yet.
		if (sheetDialog != null) {
			bottomSheetBehavior = sheetDialog.j();
		} else {
			bottomSheetBehavior = null;
		}
		if (bottomSheetBehavior != null) {
			bottomSheetBehavior.K = false;
		}
		q4.a_2 viewBinding = this.binding;
		CoreUtils.checkNotNull(viewBinding);
		((DialogImportLyricsBinding) viewBinding).tvClip.setText(this.clipText);
		q4.a_2 viewBinding2 = this.binding;
		CoreUtils.checkNotNull(viewBinding2);
		((DialogImportLyricsBinding) viewBinding2).btnConfirm.setOnClickListener(new RenameDialogClickListener(this, 0));
		q4.a_2 viewBinding3 = this.binding;
		CoreUtils.checkNotNull(viewBinding3);
		((DialogImportLyricsBinding) viewBinding3).btnCancel.setOnClickListener(new RenameDialogClickListener(this, 1));
	}

	@Override // app.dialog.BaseBottomSheetDialogFragment, androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
	public final void onDismiss(DialogInterface dialogInterface) {
		CoreUtils.checkParameterIsNotNull(dialogInterface, "dialog");
		super.onDismiss(dialogInterface);
		// This runs after the superclass handling, for a cancel as well as an explicit dismiss.
		this.onDismissed.invoke();
	}

	public ClipTitleDialog(String str, uf.l_2 function1, uf.a_2 function0) {
		super(ImportLyricsInflater.INSTANCE);
		// A null clip fails here, before any field is assigned.
		CoreUtils.checkParameterIsNotNull(str, "clip");
		this.clipText = str;
		this.onResult = function1;
		this.onDismissed = function0;
	}
}
