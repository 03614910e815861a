/*
 * Serves both creating and renaming a playlist. A null playlist means create. A non-null playlist
 * switches the title and confirm text to "rename" and pre-fills the name. The confirm button
 * starts disabled. Two PlaylistNameWatcher instances on the name field then run a name check and
 * update the button state and character counter. Cancel and confirm are wired to
 * PlaylistDialogClickListener with codes 0 and 1.
 */
package app.dialog;

import android.widget.TextView;

import app.ui.binding.DialogAddPlaylistBinding;
import app.util.CoreUtils;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Playlist;

public final class PlaylistEditDialog extends BaseBottomSheetDialogFragment {
	public static final int INITIAL_FLAG = 0;
	/**
	 * Stored for other code. Nothing in this class invokes it.
	 */
	public final kotlin.jvm.functions.Function1 onSave;
	/**
	 * Null selects create mode. Any playlist selects rename mode, and the watchers compare typed
	 * text against its name.
	 */
	public final Playlist playlist;

	/**
	 * The no-argument form yields a create-mode dialog with no save callback.
	 */
	public PlaylistEditDialog() {
		this(null, null);
	}

	@Override
	public final void initView() {
		String str;
		if (this.playlist != null) {
			androidx.viewbinding.ViewBinding viewBinding = getBinding();
			CoreUtils.checkNotNull(viewBinding);
			((DialogAddPlaylistBinding) viewBinding).btnConfirm.setText(getString(R.string.rename));
			androidx.viewbinding.ViewBinding viewBinding2 = getBinding();
			CoreUtils.checkNotNull(viewBinding2);
			((DialogAddPlaylistBinding) viewBinding2).tvTitle.setText(getString(R.string.rename));
			androidx.viewbinding.ViewBinding viewBinding3 = getBinding();
			CoreUtils.checkNotNull(viewBinding3);
			DialogAddPlaylistBinding dialogAddPlaylistBinding = (DialogAddPlaylistBinding) viewBinding3;
			Playlist playlist = this.playlist;
			// A playlist without a name pre-fills an empty field rather than the text "null".
			if (playlist == null || (str = playlist.getName()) == null) {
				str = "";
			}
			dialogAddPlaylistBinding.etAddPlaylist.setText(str);
		}
		androidx.viewbinding.ViewBinding viewBinding4 = getBinding();
		CoreUtils.checkNotNull(viewBinding4);
		((DialogAddPlaylistBinding) viewBinding4).btnConfirm.setEnabled(false);
		androidx.viewbinding.ViewBinding viewBinding5 = getBinding();
		CoreUtils.checkNotNull(viewBinding5);
		TextView textView = ((DialogAddPlaylistBinding) viewBinding5).etAddPlaylist;
		CoreUtils.checkNotNullWithSuffix(textView, "binding.etAddPlaylist");
		textView.addTextChangedListener(new PlaylistNameWatcher(this, 0));
		androidx.viewbinding.ViewBinding viewBinding6 = getBinding();
		CoreUtils.checkNotNull(viewBinding6);
		((DialogAddPlaylistBinding) viewBinding6).btnCancel.setOnClickListener(new PlaylistDialogClickListener(this, 0));
		androidx.viewbinding.ViewBinding viewBinding7 = getBinding();
		CoreUtils.checkNotNull(viewBinding7);
		TextView textView2 = ((DialogAddPlaylistBinding) viewBinding7).etAddPlaylist;
		CoreUtils.checkNotNullWithSuffix(textView2, "binding.etAddPlaylist");
		textView2.addTextChangedListener(new PlaylistNameWatcher(this, 1));
		androidx.viewbinding.ViewBinding viewBinding8 = getBinding();
		CoreUtils.checkNotNull(viewBinding8);
		((DialogAddPlaylistBinding) viewBinding8).btnConfirm.setOnClickListener(new PlaylistDialogClickListener(this, 1));
	}

	public PlaylistEditDialog(kotlin.jvm.functions.Function1 function1, Playlist playlist) {
		super(AddPlaylistInflater.INSTANCE);
		this.onSave = function1;
		this.playlist = playlist;
	}

	/**
	 * Bit 1 of mask drops function1 and bit 2 drops playlist. For example, mask 3 gives the same
	 * dialog as the no-argument constructor, and mask 2 forces create mode while keeping the
	 * callback.
	 */
	public PlaylistEditDialog(kotlin.jvm.functions.Function1 function1, Playlist playlist, int mask) {
		this((mask & 1) != 0 ? null : function1, (mask & 2) != 0 ? null : playlist);
	}
}
