package playlists;

import android.view.View;

import app.ui.list.PlaylistAdapter;

import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.playlist.PlaylistManageActivity;

import java.util.List;

/**
 * Clicks of the playlist management screen. Kind 0 (toolbar navigation) closes it; any other kind
 * (select all) selects every playlist, or clears the selection when all are already selected.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final PlaylistManageActivity activity;
    public final int kind;

    public ActivityClickListener(PlaylistManageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default: {
                PlaylistAdapter adapter = activity.getAdapter();
                boolean select = !adapter.areAllSelected();
                List list = adapter.getCurrentList();
                for (Object playlist : list) {
                    ((Playlist) playlist).setSelect(select);
                }
                adapter.notifyDataSetChanged();
                // The row selection callback refreshes the check-all icon, the title count and the
                // delete item, as a tap on a row does.
                if (!list.isEmpty()) {
                    adapter.selectionListener.invoke(list.get(0));
                }
            }
        }
    }
}
