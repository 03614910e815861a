/*
 * Bottom sheet that holds the songs to add to a playlist and, once its view is set up, starts a
 * playlist-loading job on its own lifecycle scope.
 */
package app.dialog;

import com.oblator.mp3musicplayer.bean.Song;

import java.util.List;

public final class AddToPlaylistDialog extends BaseBottomSheetDialogFragment {
    public final List<Song> songs;

    public AddToPlaylistDialog() {
        // The no-argument form, used when the system recreates the fragment, starts with an empty
        // song list.
        this(kotlin.collections.CollectionsKt.emptyList());
    }

    @Override
    public final void initView() {
        // Launching in lifecycleScope cancels the job when this fragment's lifecycle is destroyed.
        helpers.CoroutineHelpers.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, new LoadPlaylistsJob(this, null), 3);
    }

    public AddToPlaylistDialog(List<Song> songs) {
        super(AddToPlaylistInflater.INFLATER);
        this.songs = songs;
    }
}
