/*
 * Bottom sheet for picking playback speed. initView loads the saved speed from AppPrefs and shows
 * it in a label whose text after the first colon is tinted with the theme's primary colour. It
 * also positions the seek bar and hands the four preset buttons to PlaySpeedClickListener
 * instances and the bar to SpeedSeekBarListener, which writes into speed. onDismiss passes speed
 * to the callback given at construction. onStop closes the sheet, so that report also happens when
 * the owner stops.
 */
package app.dialog;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.color.MaterialColors;
import com.oblator.mp3musicplayer.R;

import app.media3.AppPrefs;
import app.player.flow.UiCallback;
import app.ui.binding.DialogSpeedBinding;
import app.util.CoreUtils;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class SpeedDialog extends BaseBottomSheetDialogFragment {

    public final Function1 onDismissed;
    /**
     * Starts at 1.0 until initView loads the stored scale; SpeedSeekBarListener overwrites it as
     * the bar moves.
     */
    public float speed;

    public SpeedDialog(UiCallback uiCallback) {
        super(PlaySpeedBindingInflater.INSTANCE);
        this.onDismissed = uiCallback;
        this.speed = 1.0f;
    }

    @Override
    public final void initView() {
        this.speed = AppPrefs.getScale();
        String string = getString(R.string.current_speed);
        CoreUtils.checkNotNullWithSuffix(string, "getString(R.string.current_speed)");
        String format = String.format(string, Arrays.copyOf(new Object[]{Float.valueOf(AppPrefs.getScale())}, 1));
        SpannableString spannableString = new SpannableString(format);
        androidx.viewbinding.ViewBinding binding = getBinding();
        CoreUtils.checkNotNull(binding);
        int color = MaterialColors.getColor(((DialogSpeedBinding) binding).currentSpeedText, R.attr.colorPrimary);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        int length = format.length();
        int index = 0;
        // Highlight everything after the first ':' of the label
        while (true) {
            if (index >= length) {
                // Without a colon the index becomes -1, so the span below starts at 0 and the
                // whole label is tinted. For a label like "A: 1.0", the colon at index 1 gives a
                // span from 2 to 6.
                index = -1;
                break;
            } else if (CoreUtils.equalsNullable(String.valueOf(format.charAt(index)), ":")) {
                break;
            } else {
                index++;
            }
        }
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span is not
        // tinted.
        spannableString.setSpan(foregroundColorSpan, index + 1, format.length(), 33);
        androidx.viewbinding.ViewBinding binding2 = getBinding();
        CoreUtils.checkNotNull(binding2);
        ((DialogSpeedBinding) binding2).currentSpeedText.setText(spannableString);
        // Progress is the speed times ten minus five, the inverse of the seek bar listener's
        // mapping. A speed of 1.0 gives 5 and 1.5 gives 10, and the int cast truncates any
        // fraction.
        androidx.viewbinding.ViewBinding binding3 = getBinding();
        CoreUtils.checkNotNull(binding3);
        ((DialogSpeedBinding) binding3).speedSeekBar.setProgress((int) (AppPrefs.getScale() * 10) - 5);
        androidx.viewbinding.ViewBinding binding4 = getBinding();
        CoreUtils.checkNotNull(binding4);
        ((DialogSpeedBinding) binding4).firstActionButton.setOnClickListener(new PlaySpeedClickListener(this, 0));
        androidx.viewbinding.ViewBinding binding5 = getBinding();
        CoreUtils.checkNotNull(binding5);
        ((DialogSpeedBinding) binding5).secondActionButton.setOnClickListener(new PlaySpeedClickListener(this, 1));
        androidx.viewbinding.ViewBinding binding6 = getBinding();
        CoreUtils.checkNotNull(binding6);
        ((DialogSpeedBinding) binding6).thirdActionButton.setOnClickListener(new PlaySpeedClickListener(this, 2));
        androidx.viewbinding.ViewBinding binding7 = getBinding();
        CoreUtils.checkNotNull(binding7);
        ((DialogSpeedBinding) binding7).fourthActionButton.setOnClickListener(new PlaySpeedClickListener(this, 3));
        // The bar's listener is attached only after setProgress above, so setting the initial
        // position does not trigger it. It also receives the label built here.
        androidx.viewbinding.ViewBinding binding8 = getBinding();
        CoreUtils.checkNotNull(binding8);
        ((DialogSpeedBinding) binding8).speedSeekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this, format));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CoreUtils.checkParameterIsNotNull(dialogInterface, "dialog");
        // Requires the constructor's callback to be non-null. The callback receives the current
        // speed before the base class finishes dismissing.
        Float valueOf = Float.valueOf(this.speed);
        this.onDismissed.invoke(valueOf);
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Dismissing leads to onDismiss, so the current speed is still reported when the sheet
        // closes this way.
        dismiss();
    }
}
