/*
 * Shows a bottom sheet of actions for one playlist, with its name, a cover and a row of song
 * actions. initView launches the cover loader and the song list loader in the fragment's owner
 * scope. The playlist type decides what is visible. Types 1 to 4 each show a fixed drawable and
 * hide the bottom row. Every other type shows the bottom row and also launches a song count
 * updater. All play, queue and add-to-playlist listeners share one list instance with the loader.
 * Rename and delete go to PlaylistMenuClickListener.
 */
package app.dialog;

import android.widget.LinearLayout;

import app.ui.binding.PlaylistFragmentBinding;
import app.util.CoreUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Playlist;
import helpers.LifecycleScopes;
import helpers.CoroutineHelpers;

import java.util.ArrayList;

public final class PlaylistDetailDialog extends BaseBottomSheetDialogFragment {
	public static final int INITIAL_TYPE = 0;
	/**
	 * The playlist whose name, type and songs drive every part of the sheet.
	 */
	public final Playlist playlist;

	/**
	 * The no-argument form lets the framework recreate the fragment, with an empty Playlist in
	 * place of real data.
	 */
	public PlaylistDetailDialog() {
		this(new Playlist());
	}

	@Override
	public final void initView() {
		androidx.viewbinding.ViewBinding viewBinding = getBinding();
		CoreUtils.checkNotNull(viewBinding);
		PlaylistFragmentBinding playlistFragmentBinding = (PlaylistFragmentBinding) viewBinding;
		playlistFragmentBinding.tvPlaylistName.setText(this.playlist.getName());
		// The cover loader uses the same owner scope that the song list loader uses below.
		CoroutineHelpers.launch(LifecycleScopes.ownerScope(this), null, new PlaylistCoverLoader(this, null), 3);
		// The same three steps repeat for types 1, 2, 3 and 4: show ivPlaylist, set llBottom to
		// View.GONE (8), and pick a type-specific drawable. Only the drawable differs between
		// these branches.
		if (this.playlist.getType() == 1) {
			androidx.viewbinding.ViewBinding viewBinding2 = getBinding();
			CoreUtils.checkNotNull(viewBinding2);
			ShapeableImageView shapeableImageView = ((PlaylistFragmentBinding) viewBinding2).ivPlaylist;
			CoreUtils.checkNotNullWithSuffix(shapeableImageView, "binding.ivPlaylist");
			CoroutineHelpers.show(shapeableImageView);
			androidx.viewbinding.ViewBinding viewBinding3 = getBinding();
			CoreUtils.checkNotNull(viewBinding3);
			LinearLayout linearLayout = ((PlaylistFragmentBinding) viewBinding3).llBottom;
			CoreUtils.checkNotNullWithSuffix(linearLayout, "binding.llBottom");
			linearLayout.setVisibility(8);
			androidx.viewbinding.ViewBinding viewBinding4 = getBinding();
			CoreUtils.checkNotNull(viewBinding4);
			((PlaylistFragmentBinding) viewBinding4).ivPlaylist.setImageResource(R.drawable.ic_recently_added);
		} else if (this.playlist.getType() == 2) {
			androidx.viewbinding.ViewBinding viewBinding5 = getBinding();
			CoreUtils.checkNotNull(viewBinding5);
			ShapeableImageView shapeableImageView2 = ((PlaylistFragmentBinding) viewBinding5).ivPlaylist;
			CoreUtils.checkNotNullWithSuffix(shapeableImageView2, "binding.ivPlaylist");
			CoroutineHelpers.show(shapeableImageView2);
			androidx.viewbinding.ViewBinding viewBinding6 = getBinding();
			CoreUtils.checkNotNull(viewBinding6);
			LinearLayout linearLayout2 = ((PlaylistFragmentBinding) viewBinding6).llBottom;
			CoreUtils.checkNotNullWithSuffix(linearLayout2, "binding.llBottom");
			linearLayout2.setVisibility(8);
			androidx.viewbinding.ViewBinding viewBinding7 = getBinding();
			CoreUtils.checkNotNull(viewBinding7);
			((PlaylistFragmentBinding) viewBinding7).ivPlaylist.setImageResource(R.drawable.ic_recently_played);
		} else if (this.playlist.getType() == 3) {
			androidx.viewbinding.ViewBinding viewBinding8 = getBinding();
			CoreUtils.checkNotNull(viewBinding8);
			ShapeableImageView shapeableImageView3 = ((PlaylistFragmentBinding) viewBinding8).ivPlaylist;
			CoreUtils.checkNotNullWithSuffix(shapeableImageView3, "binding.ivPlaylist");
			CoroutineHelpers.show(shapeableImageView3);
			androidx.viewbinding.ViewBinding viewBinding9 = getBinding();
			CoreUtils.checkNotNull(viewBinding9);
			LinearLayout linearLayout3 = ((PlaylistFragmentBinding) viewBinding9).llBottom;
			CoreUtils.checkNotNullWithSuffix(linearLayout3, "binding.llBottom");
			linearLayout3.setVisibility(8);
			androidx.viewbinding.ViewBinding viewBinding10 = getBinding();
			CoreUtils.checkNotNull(viewBinding10);
			((PlaylistFragmentBinding) viewBinding10).ivPlaylist.setImageResource(R.drawable.ic_most_played);
		} else if (this.playlist.getType() == 4) {
			androidx.viewbinding.ViewBinding viewBinding11 = getBinding();
			CoreUtils.checkNotNull(viewBinding11);
			ShapeableImageView shapeableImageView4 = ((PlaylistFragmentBinding) viewBinding11).ivPlaylist;
			CoreUtils.checkNotNullWithSuffix(shapeableImageView4, "binding.ivPlaylist");
			CoroutineHelpers.show(shapeableImageView4);
			androidx.viewbinding.ViewBinding viewBinding12 = getBinding();
			CoreUtils.checkNotNull(viewBinding12);
			LinearLayout linearLayout4 = ((PlaylistFragmentBinding) viewBinding12).llBottom;
			CoreUtils.checkNotNullWithSuffix(linearLayout4, "binding.llBottom");
			linearLayout4.setVisibility(8);
			androidx.viewbinding.ViewBinding viewBinding13 = getBinding();
			CoreUtils.checkNotNull(viewBinding13);
			((PlaylistFragmentBinding) viewBinding13).ivPlaylist.setImageResource(R.drawable.ic_my_favorite);
		} else {
			androidx.viewbinding.ViewBinding viewBinding14 = getBinding();
			CoreUtils.checkNotNull(viewBinding14);
			LinearLayout linearLayout5 = ((PlaylistFragmentBinding) viewBinding14).llBottom;
			CoreUtils.checkNotNullWithSuffix(linearLayout5, "binding.llBottom");
			CoroutineHelpers.show(linearLayout5);
			CoroutineHelpers.launch(LifecycleScopes.ownerScope(this), null, new SongCountUpdater(this), 3);
		}
		// One list instance is passed to the loader and to all four song-action listeners. They
		// share its contents by reference rather than each holding a copy.
		ArrayList arrayList = new ArrayList();
		CoroutineHelpers.launch(LifecycleScopes.ownerScope(this), null, new SongListLoader(arrayList, this, null), 3);
		androidx.viewbinding.ViewBinding viewBinding15 = getBinding();
		CoreUtils.checkNotNull(viewBinding15);
		((PlaylistFragmentBinding) viewBinding15).llPlay.setOnClickListener(new SongListClickListener(arrayList, this, 0));
		androidx.viewbinding.ViewBinding viewBinding16 = getBinding();
		CoreUtils.checkNotNull(viewBinding16);
		((PlaylistFragmentBinding) viewBinding16).llPlayNext.setOnClickListener(new SongListClickListener(arrayList, this, 1));
		androidx.viewbinding.ViewBinding viewBinding17 = getBinding();
		CoreUtils.checkNotNull(viewBinding17);
		((PlaylistFragmentBinding) viewBinding17).llAddToQueue.setOnClickListener(new SongListClickListener(arrayList, this, 2));
		androidx.viewbinding.ViewBinding viewBinding18 = getBinding();
		CoreUtils.checkNotNull(viewBinding18);
		((PlaylistFragmentBinding) viewBinding18).llAddToPlaylist.setOnClickListener(new SongListClickListener(this, arrayList));
		androidx.viewbinding.ViewBinding viewBinding19 = getBinding();
		CoreUtils.checkNotNull(viewBinding19);
		((PlaylistFragmentBinding) viewBinding19).llRename.setOnClickListener(new PlaylistMenuClickListener(this, 0));
		androidx.viewbinding.ViewBinding viewBinding20 = getBinding();
		CoreUtils.checkNotNull(viewBinding20);
		((PlaylistFragmentBinding) viewBinding20).llDelete.setOnClickListener(new PlaylistMenuClickListener(this, 1));
	}

	public PlaylistDetailDialog(Playlist playlist) {
		super(PlaylistMoreDialogInflater.INSTANCE);
		this.playlist = playlist;
	}
}
