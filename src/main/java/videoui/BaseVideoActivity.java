package videoui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.sync.MusicViewModel;
import app.ui.actions.MediaDeleteActivity;

/**
 * Base of the video home screen: a MediaDeleteActivity for videos (media type 1), so a video's
 * "delete from device" goes through the same confirm-and-delete flow as the select screen.
 */
public abstract class BaseVideoActivity extends MediaDeleteActivity {
    public BaseVideoActivity() {
        super(1);
    }

    /** Asks to delete the given videos from the device. */
    public final void handleVideos(List videos) {
        confirmDelete(videos);
    }

    /** Loads every video into the view model on its scope. */
    public static void loadAllVideos(MusicViewModel viewModel) {
        VideoLoadsKt.launchLoadAllVideos(viewModel);
    }

    /** The view model's coroutine scope (cancelled when the view model is cleared). */
    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
