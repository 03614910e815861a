/*
 * One listener class serves three SongFragment buttons, selected by an action code. Code 0 invokes
 * onCancelled, code 1 invokes onFinished, and both then dismiss the fragment. Any other code only
 * dismisses.
 */
package app.dialog;

import android.view.View;

import app.util.CoreUtils;

public final class DialogButtonClickListener implements View.OnClickListener {
	public final int action;
	public final SongFragment dialog;

	public DialogButtonClickListener(SongFragment songFragment, int action) {
		this.action = action;
		this.dialog = songFragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int action = this.action;
		SongFragment songFragment = this.dialog;
		// Each callback runs before dismiss(), so it sees the fragment while it is still attached.
		switch (action) {
			case 0:
				int defaultId = SongFragment.DEFAULT_ID;
				CoreUtils.checkParameterIsNotNull(songFragment, "this$0");
				songFragment.onCancelled.invoke();
				songFragment.dismiss();
				return;
			case 1:
				int defaultId2 = SongFragment.DEFAULT_ID;
				CoreUtils.checkParameterIsNotNull(songFragment, "this$0");
				songFragment.onFinished.invoke();
				songFragment.dismiss();
				return;
			default:
				int defaultId3 = SongFragment.DEFAULT_ID;
				CoreUtils.checkParameterIsNotNull(songFragment, "this$0");
				songFragment.dismiss();
				return;
		}
	}
}
