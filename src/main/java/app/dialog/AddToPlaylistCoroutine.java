package app.dialog;

import java.util.List;

import helpers.CoroutineHelpers;

/**
 * Replaces the detail dialog with an AddToPlaylistDialog that holds the given song list.
 */
public final class AddToPlaylistCoroutine extends pf.h_2 implements uf.p_2 {
	public final List playlistSongs;
	public final PlaylistDetailDialog playlistDialog;

	public AddToPlaylistCoroutine(List list, PlaylistDetailDialog playlistDetailDialog, nf.f_2 continuation) {
		super(2, continuation);
		this.playlistSongs = list;
		this.playlistDialog = playlistDetailDialog;
	}

	@Override
	public final nf.f_2 f(Object obj, nf.f_2 continuation) {
		return new AddToPlaylistCoroutine(this.playlistSongs, this.playlistDialog, continuation);
	}

	@Override
	public final Object e(Object obj, Object obj2) {
		AddToPlaylistCoroutine addToPlaylistCoroutine = (AddToPlaylistCoroutine) f((dg.y_2) obj, (nf.f_2) obj2);
		jf.k_2 unit = jf.k_2.a;
		addToPlaylistCoroutine.h(unit);
		return unit;
	}

	@Override
	public final Object h(Object obj) {
		// Rethrows if the resumed result carries a failure, before any dialog is shown or
		// dismissed.
		CoroutineHelpers.throwOnFailure(obj);
		// The new dialog is shown before dismiss, so the detail dialog is still attached when its
		// parent fragment manager is read.
		new AddToPlaylistDialog(this.playlistSongs).show(this.playlistDialog.getParentFragmentManager(), "add to playlist");
		this.playlistDialog.dismiss();
		return jf.k_2.a;
	}
}
