/*
 * Runnable that brings the equalizer screen's seek bars into line with the shared
 * EQActivity.equalizer. Kind 0 applies the chosen preset and then runs a kind 1 task synchronously
 * for each seek bar id. Kind 1 reads one band's level and moves that bar to it. The offset is
 * subtracted from the band level so that the level maps onto the bar's progress range.
 */
package equalizer;

import android.media.audiofx.Equalizer;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.equalizer.EQActivity;

public final class EqPresetTask implements Runnable {

    // 0 applies a preset and refreshes every band, 1 refreshes a single band
    public final int kind;

    public final EQActivity activity;

    public final int index;

    public final int offset;

    /**
     * Both constructors take the same types, so the argument order alone selects the kind: index
     * first builds a kind 0 task, activity first a kind 1 task.
     */
    public EqPresetTask(int idx, EQActivity activity, int ofs) {
        kind = 0;
        this.activity = activity;
        index = idx;
        offset = ofs;
    }

    public EqPresetTask(EQActivity activity, int idx, int ofs) {
        kind = 1;
        this.activity = activity;
        index = idx;
        offset = ofs;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                // Index 0 applies no preset and refreshes nothing; index n selects preset n-1, so
                // index 3 uses preset 2.
                if (index != 0) {
                    Equalizer equalizer2 = EQActivity.equalizer;
                    CoreUtils.checkNotNull(equalizer2);
                    equalizer2.usePreset((short) (index - 1));
                    int size = activity.seekbarIds.size();
                    // Band i is refreshed from the list position i, so seekbarIds must be ordered
                    // by band number.
                    for (int i = 0; i < size; i++) {
                        new EqPresetTask(activity, i, offset).run();
                    }
                }
                return;
            default:
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                Object seekBarId = activity.seekbarIds.get(index);
                CoreUtils.checkNotNullWithSuffix(seekBarId, "seekbarIds[i]");
                EqSeekBar seekBar = (EqSeekBar) activity.findViewById(((Number) seekBarId).intValue());
                seekBar.setShouldChange(false);
                // The bar is set to 1 before the real value, and relayout afterwards calls
                // onSizeChanged so the rotated bar is rebuilt at its new position.
                seekBar.setProgress(1);
                Equalizer equalizer = EQActivity.equalizer;
                CoreUtils.checkNotNull(equalizer);
                // For example, a band level of 500 with an offset of -1500 gives progress 2000.
                seekBar.setProgress(equalizer.getBandLevel((short) index) - offset);
                seekBar.relayout();
                return;
        }
    }
}
