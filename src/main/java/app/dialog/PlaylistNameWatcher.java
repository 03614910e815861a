/*
 * Reacts to edits of the playlist name field in PlaylistEditDialog. Code 0 launches a
 * NameErrorCheck coroutine on every change. Any other code recomputes whether confirm is enabled
 * and refreshes the length counter. Only afterTextChanged does any work.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.DialogAddPlaylistBinding;
import app.util.CoreUtils;
import com.oblator.mp3musicplayer.bean.Playlist;
import helpers.LifecycleScopes;
import helpers.CoroutineHelpers;

public final class PlaylistNameWatcher implements TextWatcher {
	public final int action;
	public final PlaylistEditDialog dialog;

	public PlaylistNameWatcher(PlaylistEditDialog playlistEditDialog, int action) {
		this.action = action;
		this.dialog = playlistEditDialog;
	}

	@Override // android.text.TextWatcher
	public final void afterTextChanged(Editable editable) {
		int action = this.action;
		PlaylistEditDialog playlistEditDialog = this.dialog;
		switch (action) {
			case 0:
				// A new coroutine is launched for each edit, so rapid typing can start several
				// checks.
				CoroutineHelpers.launch(LifecycleScopes.ownerScope(playlistEditDialog), null, new NameErrorCheck(playlistEditDialog, null), 3);
				return;
			default:
				// In create mode (playlist null), confirm is enabled exactly when the text is
				// non-empty. In rename mode it also has to differ from the current name. With
				// current name "Road", typing "Road" disables it, "Roads" enables it, and ""
				// disables it.
				Playlist playlist = playlistEditDialog.playlist;
				boolean enabled = false;
				// When renaming, an empty or unchanged name keeps the button disabled
				boolean emptyOrSame = false;
				if (playlist != null) {
					if (String.valueOf(editable).length() == 0) {
						emptyOrSame = true;
					} else {
						androidx.viewbinding.ViewBinding viewBinding = playlistEditDialog.getBinding();
						CoreUtils.checkNotNull(viewBinding);
						emptyOrSame = CoreUtils.equalsNullable(((DialogAddPlaylistBinding) viewBinding).etAddPlaylist.getText().toString(), playlist != null ? playlist.getName() : null);
					}
				}
				androidx.viewbinding.ViewBinding viewBinding2 = playlistEditDialog.getBinding();
				CoreUtils.checkNotNull(viewBinding2);
				DialogAddPlaylistBinding dialogAddPlaylistBinding = (DialogAddPlaylistBinding) viewBinding2;
				if (!emptyOrSame && String.valueOf(editable).length() > 0) {
					enabled = true;
				}
				dialogAddPlaylistBinding.btnConfirm.setEnabled(enabled);
				androidx.viewbinding.ViewBinding viewBinding3 = playlistEditDialog.getBinding();
				CoreUtils.checkNotNull(viewBinding3);
				((DialogAddPlaylistBinding) viewBinding3).tvCount.setText((editable != null ? Integer.valueOf(editable.length()) : null) + "/40");
				return;
		}
	}

	/**
	 * Left empty because the state depends only on the final text, which afterTextChanged
	 * receives.
	 */
	@Override // android.text.TextWatcher
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override // android.text.TextWatcher
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}
}
