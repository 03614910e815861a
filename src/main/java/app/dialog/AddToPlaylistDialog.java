package app.dialog;

import java.util.List;

public final class AddToPlaylistDialog extends BaseBottomSheetDialogFragment {
    public final List songs;

    public AddToPlaylistDialog() {
        this(kf.p_2.i);
    }

    @Override
    public final void initView() {
        // Nothing is filled in synchronously here. All of the content comes from the
        // LoadPlaylistsJob.
        d7.l_2.u(dg.z_2.v(this), null, new LoadPlaylistsJob(this, null), 3);
    }

    public AddToPlaylistDialog(List songs) {
        super(AddToPlaylistInflater.INFLATER);
        this.songs = songs;
    }
}
