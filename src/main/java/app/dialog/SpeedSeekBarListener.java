/*
 * Keeps the speed dialog's speed and label in step with its seek bar. On every progress change,
 * whether from the user or from code since fromUser is not checked, it converts the position to a
 * speed and stores it in the dialog's speed field. It then rebuilds the current-speed label with
 * the new value. The colon search and the span end use the label captured when the dialog set up
 * the listener, not the newly formatted text.
 */
package app.dialog;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.SeekBar;

import com.google.android.material.color.MaterialColors;
import com.oblator.mp3musicplayer.R;

import app.ui.binding.DialogSpeedBinding;
import app.util.CoreUtils;
import java.util.Arrays;

public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final String label;
    public final SpeedDialog owner;

    public SpeedSeekBarListener(SpeedDialog speedDialog, String str) {
        this.owner = speedDialog;
        this.label = str;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String str = this.label;
        SpeedDialog speedDialog = this.owner;
        // Progress is in tenths of the speed above 0.5X, so the bar spans the sheet's 0.5X to
        // 2.0X. For example, 10 gives 1.5.
        speedDialog.speed = (progress + 5) / 10.0f;
        Object[] objArr = new Object[1];
        String string = speedDialog.getString(R.string.current_speed);
        CoreUtils.checkNotNullWithSuffix(string, "getString(R.string.current_speed)");
        float speed = speedDialog.speed;
        objArr[0] = Float.valueOf(speed);
        String format = String.format(string, Arrays.copyOf(objArr, 1));
        SpannableString spannableString = new SpannableString(format);
        androidx.viewbinding.ViewBinding binding = speedDialog.getBinding();
        CoreUtils.checkNotNull(binding);
        int color = MaterialColors.getColor(((DialogSpeedBinding) binding).currentSpeedText, R.attr.colorPrimary);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        int length = str.length();
        int index = 0;
        // Highlight everything after the first ':' of the label
        while (true) {
            if (index >= length) {
                // With no colon, the span starts at 0 and covers the whole length of the captured
                // label.
                index = -1;
                break;
            } else if (CoreUtils.equalsNullable(String.valueOf(str.charAt(index)), ":")) {
                break;
            } else {
                index++;
            }
        }
        spannableString.setSpan(foregroundColorSpan, index + 1, str.length(), 33);
        androidx.viewbinding.ViewBinding binding2 = speedDialog.getBinding();
        CoreUtils.checkNotNull(binding2);
        ((DialogSpeedBinding) binding2).currentSpeedText.setText(spannableString);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
