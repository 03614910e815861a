package videoui;

import androidx.appcompat.widget.SearchView;

import com.oblator.mp3musicplayer.bean.Video;
import com.oblator.mp3musicplayer.video.SelectVideoActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Search box of the select-videos screen: filters the screen's videos by display name as the
 * query changes, and shows them all again when the query is emptied.
 */
public final class SelectVideoQueryListener implements SearchView.OnQueryTextListener {
    public final SelectVideoActivity activity;

    public SelectVideoQueryListener(SelectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (activity.adapter == null) {
            return false;
        }
        if (query.isEmpty()) {
            activity.adapter.updateVideos(activity.selectedVideos);
        } else {
            String needle = query.toLowerCase(Locale.ROOT);
            ArrayList<Video> filtered = new ArrayList<>();
            for (Video video : activity.selectedVideos) {
                String name = video.getDisplayName();
                if (name != null && name.toLowerCase(Locale.ROOT).contains(needle)) {
                    filtered.add(video);
                }
            }
            activity.adapter.updateVideos(filtered);
        }
        return true;
    }
}
