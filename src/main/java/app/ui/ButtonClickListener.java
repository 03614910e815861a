package app.ui;

import android.content.Intent;
import android.view.View;

import app.dialog.PlaylistEditDialog;

import com.oblator.mp3musicplayer.playlist.PlaylistManageActivity;
import com.oblator.mp3musicplayer.setting.ScanActivity;

/**
 * Buttons of the Playlists tab. Kind 0 (add) opens the create-playlist sheet, 1 (manage) opens
 * playlist management, any other kind (the empty state's scan) opens the music scan screen.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final RecyclerListFragment fragment;
    public final int kind;

    public ButtonClickListener(RecyclerListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // No callback: the new playlist only needs to be saved, the list follows Room.
                new PlaylistEditDialog(null, null).show(fragment.getChildFragmentManager(), "create playlist");
                return;
            case 1:
                fragment.startActivity(new Intent(fragment.requireContext(), PlaylistManageActivity.class));
                return;
            default:
                fragment.startActivity(new Intent(fragment.requireContext(), ScanActivity.class));
        }
    }
}
