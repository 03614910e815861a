/*
 * Handles the two buttons of PlaylistEditDialog. Code 0 only dismisses. Any other code launches
 * SavePlaylistCoroutine in the dialog's owner scope and leaves closing the dialog to that
 * coroutine.
 */
package app.dialog;

import android.view.View;

import app.util.CoreUtils;
import helpers.LifecycleScopes;
import helpers.CoroutineHelpers;

public final class PlaylistDialogClickListener implements View.OnClickListener {
	public final int action;
	public final PlaylistEditDialog dialog;

	public PlaylistDialogClickListener(PlaylistEditDialog playlistEditDialog, int action) {
		this.action = action;
		this.dialog = playlistEditDialog;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int action = this.action;
		PlaylistEditDialog playlistEditDialog = this.dialog;
		switch (action) {
			case 0:
				int initialFlag = PlaylistEditDialog.INITIAL_FLAG;
				CoreUtils.checkParameterIsNotNull(playlistEditDialog, "this$0");
				playlistEditDialog.dismiss();
				return;
			default:
				int initialFlag2 = PlaylistEditDialog.INITIAL_FLAG;
				CoreUtils.checkParameterIsNotNull(playlistEditDialog, "this$0");
				// The save runs as a coroutine, so onClick returns at once. Tied to the dialog's
				// owner scope, it ends with that scope.
				CoroutineHelpers.launch(LifecycleScopes.ownerScope(playlistEditDialog), null, new SavePlaylistCoroutine(playlistEditDialog, null), 3);
				return;
		}
	}
}
