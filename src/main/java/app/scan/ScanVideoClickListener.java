/*
 * Handles three buttons on the video scan screen: closing it, toggling the selection of every
 * folder bucket, and starting the scan. The scan button acts on activity.scanState. From 0 it
 * marks the scan started, swaps the folder panel for the Lottie animation, and launches
 * LoadVideosSync in the view model's scope with the selected bucket IDs. From 2 it closes the
 * screen. The activity's pathAdapter must be set before the toggle or scan button is used, and its
 * viewModel before the scan button.
 */
package app.scan;

import android.view.View;

import helpers.CoroutineHelpers;
import app.util.CoreUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.BucketBean;
import com.oblator.mp3musicplayer.setting.ScanVideoActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ScanVideoActivityBinding;
import app.ui.list.VideoPathAdapter;
import app.sync.LoadVideosSync;
import app.sync.MusicViewModel;

public final class ScanVideoClickListener implements View.OnClickListener {

    /**
     * 0 closes the screen, 1 toggles select-all, and any other value is the scan button.
     */
    public final int action;
    public final ScanVideoActivity activity;

    public ScanVideoClickListener(ScanVideoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                int i = ScanVideoActivity.DEFAULT_STATE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                int i = ScanVideoActivity.DEFAULT_STATE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                ScanVideoActivityBinding binding = (ScanVideoActivityBinding) activity.getBinding();
                VideoPathAdapter pathAdapter = activity.pathAdapter;
                CoreUtils.checkNotNull(pathAdapter);
                // The icon reflects the state before the toggle. With 3 of 3 buckets selected it
                // shows ic_uncheck and the loop clears all three. With 2 of 3 selected it shows
                // ic_check_icon and the loop selects all three.
                binding.ivSelectAll.setImageResource(pathAdapter.isAllSelected() ? R.drawable.ic_uncheck : R.drawable.ic_check_icon);
                VideoPathAdapter adapter = activity.pathAdapter;
                CoreUtils.checkNotNull(adapter);
                VideoPathAdapter currentAdapter = activity.pathAdapter;
                CoreUtils.checkNotNull(currentAdapter);
                // Toggle: select all unless everything is already selected
                boolean select = !currentAdapter.isAllSelected();
                List<BucketBean> buckets = (List<BucketBean>) adapter.buckets;
                for (BucketBean bucket : buckets) {
                    bucket.setSelect(select);
                }
                // Redraws every row, since every selection flag may have changed.
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                int i = ScanVideoActivity.DEFAULT_STATE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                int i2 = activity.scanState;
                // State 1, or any nonzero value other than 2, ignores the tap, so a scan in
                // progress is not started again.
                if (i2 != 0) {
                    if (i2 == 2) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                // State 1 is set before the job launches, so repeat taps are ignored at once.
                activity.scanState = 1;
                LottieAnimationView lottieView = ((ScanVideoActivityBinding) activity.getBinding()).lottieView;
                CoreUtils.checkNotNullWithSuffix(lottieView, "binding.lottieView");
                CoroutineHelpers.showView(lottieView);
                View clSelect = ((ScanVideoActivityBinding) activity.getBinding()).clSelect;
                CoreUtils.checkNotNullWithSuffix(clSelect, "binding.clSelect");
                // 8 is View.GONE, so the selection panel takes no space while the animation plays.
                clSelect.setVisibility(8);
                ((ScanVideoActivityBinding) activity.getBinding()).lottieView.playAnimation();
                ((ScanVideoActivityBinding) activity.getBinding()).toolbar.setTitle(activity.getString(R.string.scan_video));
                ArrayList list = new ArrayList();
                VideoPathAdapter adapter = activity.pathAdapter;
                CoreUtils.checkNotNull(adapter);
                Iterable buckets = (Iterable) adapter.buckets;
                ArrayList selected = new ArrayList();
                // Only selected buckets are kept, and their IDs are passed as strings. With none
                // selected, the job still runs with an empty list.
                for (Object bucket : buckets) {
                    if (((BucketBean) bucket).isSelect()) {
                        selected.add(bucket);
                    }
                }
                for (Object bucket : selected) {
                    list.add(String.valueOf(((BucketBean) bucket).getBucketId()));
                }
                MusicViewModel viewModel = activity.viewModel;
                CoreUtils.checkNotNull(viewModel);
                // Coroutines in viewModelScope are cancelled when the view model is cleared.
                CoroutineHelpers.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new LoadVideosSync(viewModel, activity, list, new VideoItemsCallback(activity), null), 3);
                return;
            }
        }
    }
}
