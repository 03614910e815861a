/*
 * Click handler for the music scan screen: mode 0 closes the activity, and any other mode runs a
 * scan button driven by the activity's scanState.
 */
package app.scan;

import android.view.View;

import app.media.PlaylistViewModel;
import app.ui.binding.AnimatedRadioBinding;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.setting.ScanActivity;

public final class ScanClickListener implements View.OnClickListener {

    public final int mode;
    public final ScanActivity activity;

    public ScanClickListener(ScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CoreUtils.checkParameterIsNotNull(this.activity, "this$0");
                this.activity.finish();
                return;

            }
            default: {

                CoreUtils.checkParameterIsNotNull(this.activity, "this$0");
                // State 0 starts a scan and moves to 1, and state 2 closes the screen. Any other
                // state, including 1, ignores the tap, so taps after the first do not start a
                // second scan.
                switch (this.activity.scanState) {
                    case 0: {
                        this.activity.scanState = 1;
                        ((AnimatedRadioBinding)
                                this.activity.getBinding()).animationView.playAnimation();
                        PlaylistViewModel mMainViewModel = this.activity.viewModel;
                        // The activity's view model must already be set. A null here fails this
                        // check before launchWith is reached, after scanState has already become
                        // 1.
                        CoreUtils.checkNotNull(mMainViewModel);
                        mMainViewModel.launchWith(this.activity, (kotlin.jvm.functions.Function1) new SongListCallback(this.activity, 1));
                        break;
                    }
                    case 2: {
                        this.activity.finish();
                        break;
                    }
                }
            }

        }
    }

}
