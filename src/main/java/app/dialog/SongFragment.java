package app.dialog;

import android.util.Log;

import app.media3.MediaUtils;
import app.ui.binding.SongBinding;

import org.greenrobot.eventbus.ThreadMode;

import pg.DispatcherProvider;
import wd.CountdownState;
import xd.CountFinishEvent;
import xd.CountdownEvent;

public final class SongFragment extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    public final uf.a_2 onCancelled;
    public final uf.a_2 onFinished;

    public SongFragment() {
        this(NoOpAction.NO_OP_7, NoOpAction.NO_OP_8);
    }

    public SongFragment(uf.a_2 onFinished, uf.a_2 onCancelled) {
        super(app.dialog.StopTimeRunningInflater.INFLATER);
        
        this.onFinished = onFinished;
        this.onCancelled = onCancelled;
    }

    @Override
    public final void n() {
        // If remainingMillis is null, the time text keeps its layout value until the first
        // CountdownEvent arrives.
        Number remaining = CountdownState.remainingMillis;
        if (remaining != null) {
            SongBinding binding = (SongBinding) this.binding;
            // Milliseconds are divided to whole seconds before formatting, dropping the remainder,
            // e.g. 90500 becomes 90.
            binding.timeText.setText(MediaUtils.formatDuration(remaining.longValue() / 1000));
        }

        SongBinding binding = (SongBinding) this.binding;
        // Listener index 0 is stop, 1 is pause and 2 is resume.
        binding.stopButton.setOnClickListener(new SongClickListener(this, 0));

        binding = (SongBinding) this.binding;
        binding.pauseButton.setOnClickListener(new SongClickListener(this, 1));

        binding = (SongBinding) this.binding;
        binding.resumeButton.setOnClickListener(new SongClickListener(this, 2));
    }

    @pg.k_2(threadMode = ThreadMode.MAIN)
    public final void onCountFinishEvent(CountFinishEvent event) {
        SongFragment.this.dismiss();
    }

    @pg.k_2(threadMode = ThreadMode.MAIN)
    public final void onCountdownEvent(CountdownEvent event) {
        SongBinding binding = (SongBinding) this.binding;
        binding.timeText.setText(MediaUtils.formatDuration(event.remainingMillis / 1000L));
        Log.d("SongFragment", "time:  " + MediaUtils.formatDuration(event.remainingMillis / 1000L));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps countdown events from reaching
        // the fragment while it is stopped.
        DispatcherProvider.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        DispatcherProvider.getDefault().unregister(this);
    }
}
