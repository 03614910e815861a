/*
 * A bottom sheet for a running countdown that shows the remaining time, updates it on each
 * CountdownEvent and dismisses itself on CountFinishEvent. It subscribes to the event bus in
 * onStart and unsubscribes in onStop, so no events reach it while it is stopped. The stop, pause
 * and resume buttons go to DialogButtonClickListener with indexes 0, 1 and 2.
 */
package app.dialog;

import android.util.Log;

import app.media3.MediaUtils;
import app.ui.binding.SongBinding;

import org.greenrobot.eventbus.ThreadMode;

import helpers.DispatcherProvider;
import app.timer.CountdownState;
import events.CountFinishEvent;
import events.CountdownEvent;

public final class SongFragment extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    public final kotlin.jvm.functions.Function0 onCancelled;
    public final kotlin.jvm.functions.Function0 onFinished;

    public SongFragment() {
        this(NoOpAction.NO_OP_7, NoOpAction.NO_OP_8);
    }

    public SongFragment(kotlin.jvm.functions.Function0 onFinished, kotlin.jvm.functions.Function0 onCancelled) {
        super(app.dialog.StopTimeRunningInflater.INFLATER);
        
        this.onFinished = onFinished;
        this.onCancelled = onCancelled;
    }

    @Override
    public final void initView() {
        // The value is null when no countdown value is stored. The text then keeps its layout
        // default until the first CountdownEvent arrives.
        Number remaining = CountdownState.remainingMillis;
        if (remaining != null) {
            SongBinding binding = (SongBinding) getBinding();
            // Milliseconds are divided by 1000 before formatting and the remainder is dropped, so
            // 90500 ms is shown as 90 seconds.
            binding.timeText.setText(MediaUtils.INSTANCE.formatDuration(remaining.longValue() / 1000));
        }

        SongBinding binding = (SongBinding) getBinding();
        binding.stopButton.setOnClickListener(new DialogButtonClickListener(this, 0));

        binding = (SongBinding) getBinding();
        binding.pauseButton.setOnClickListener(new DialogButtonClickListener(this, 1));

        binding = (SongBinding) getBinding();
        binding.resumeButton.setOnClickListener(new DialogButtonClickListener(this, 2));
    }

    /**
     * Delivered on the main thread, where dismissing a fragment is allowed.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCountFinishEvent(CountFinishEvent event) {
        SongFragment.this.dismiss();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCountdownEvent(CountdownEvent event) {
        SongBinding binding = (SongBinding) getBinding();
        // Main-thread delivery lets the handler set the view text directly; the same seconds value
        // is formatted again for the log.
        binding.timeText.setText(MediaUtils.INSTANCE.formatDuration(event.remainingMillis / 1000L));
        Log.d("SongFragment", "time:  " + MediaUtils.INSTANCE.formatDuration(event.remainingMillis / 1000L));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so a restart registers the
        // sheet again without a double registration, which EventBus would reject.
        DispatcherProvider.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        DispatcherProvider.getDefault().unregister(this);
    }
}
