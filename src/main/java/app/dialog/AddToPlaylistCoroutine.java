/*
 * Runs as a coroutine body that opens the add-to-playlist dialog for a captured song list and then
 * dismisses the playlist detail dialog it came from. create copies the two captured values into a
 * fresh instance for each continuation. invoke builds that instance and runs invokeSuspend at once
 * with Unit. invokeSuspend does its work in one pass and never suspends.
 */
package app.dialog;

import java.util.List;

import helpers.CoroutineHelpers;

public final class AddToPlaylistCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final List playlistSongs;
	public final PlaylistDetailDialog playlistDialog;

	public AddToPlaylistCoroutine(List list, PlaylistDetailDialog playlistDetailDialog, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.playlistSongs = list;
		this.playlistDialog = playlistDetailDialog;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
		return new AddToPlaylistCoroutine(this.playlistSongs, this.playlistDialog, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		AddToPlaylistCoroutine addToPlaylistCoroutine = (AddToPlaylistCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		addToPlaylistCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineHelpers.throwOnFailure(obj);
		// The new dialog is shown through the detail dialog's parent fragment manager before the
		// detail dialog is dismissed, so that manager is read while the detail dialog is still
		// showing.
		new AddToPlaylistDialog(this.playlistSongs).show(this.playlistDialog.getParentFragmentManager(), "add to playlist");
		this.playlistDialog.dismiss();
		return kotlin.Unit.INSTANCE;
	}
}
