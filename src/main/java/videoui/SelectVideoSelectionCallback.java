package videoui;

import android.view.View;

import app.ui.binding.SelectVideoActivityBinding;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.video.SelectVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Called by the select-videos list after a row's check mark flips (isSelection, videoId): shows
 * the delete button while something is selected and keeps the select-all icon in step.
 */
public final class SelectVideoSelectionCallback implements Function2<Object, Object, Unit> {
    public final SelectVideoActivity activity;

    public SelectVideoSelectionCallback(SelectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object isSelection, Object videoId) {
        if (activity.adapter == null) {
            return Unit.INSTANCE;
        }
        SelectVideoActivityBinding binding = (SelectVideoActivityBinding) activity.getBinding();
        boolean any = !activity.adapter.getSelectedVideos().isEmpty();
        binding.btnDelete.setVisibility(any ? View.VISIBLE : View.GONE);
        binding.checkAllIcon.setImageResource(any && activity.adapter.isAllSelected() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
        return Unit.INSTANCE;
    }
}
