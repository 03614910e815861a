package app.dialog;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.zt1;
import com.oblator.mp3musicplayer.R;

import app.media3.AppPrefs;
import app.player.flow.UiCallback;
import app.ui.binding.DialogSpeedBinding;
import app.util.CoreUtils;
import helpers.SharedHelpers;
import functions.l_2;

/**
 * Playback speed picker. Whatever speed is current when the dialog closes is reported through
 * onDismissed.
 */
public final class SpeedDialog extends BaseBottomSheetDialogFragment {

    public final l_2 onDismissed;
    public float speed;

    public SpeedDialog(UiCallback uiCallback) {
        super(PlaySpeedBindingInflater.INSTANCE);
        this.onDismissed = uiCallback;
        // Starts at 1.0 until initViews loads the saved scale.
        this.speed = 1.0f;
    }

    @Override
    public final void initViews() {
        this.speed = AppPrefs.getScale();
        String string = getString(R.string.current_speed);
        CoreUtils.checkNotNullWithSuffix(string, "getString(R.string.current_speed)");
        String format = SharedHelpers.formatArgs(new Object[]{Float.valueOf(AppPrefs.getScale())}, 1, string, "format(format, *args)");
        SpannableString spannableString = new SpannableString(format);
        q4.a_2 binding = this.binding;
        CoreUtils.checkNotNull(binding);
        int color = zt1.B(((DialogSpeedBinding) binding).currentSpeedText, R.attr.colorPrimary);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // For "Speed: 1.0" the ':' is at 5, so indices 6 to the end are coloured. Without a ':'
        // the whole string is coloured.
        int length = format.length();
        int index = 0;
        // Highlight everything after the first ':' of the label
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else if (CoreUtils.equalsNullable(String.valueOf(format.charAt(index)), ":")) {
                break;
            } else {
                index++;
            }
        }
        spannableString.setSpan(foregroundColorSpan, index + 1, format.length(), 33);
        q4.a_2 binding2 = this.binding;
        CoreUtils.checkNotNull(binding2);
        ((DialogSpeedBinding) binding2).currentSpeedText.setText(spannableString);
        q4.a_2 binding3 = this.binding;
        CoreUtils.checkNotNull(binding3);
        ((DialogSpeedBinding) binding3).speedSeekBar.setProgress((int) (AppPrefs.getScale() * 10));
        q4.a_2 binding4 = this.binding;
        CoreUtils.checkNotNull(binding4);
        ((DialogSpeedBinding) binding4).firstActionButton.setOnClickListener(new PlaySpeedClickListener(this, 0));
        q4.a_2 binding5 = this.binding;
        CoreUtils.checkNotNull(binding5);
        ((DialogSpeedBinding) binding5).secondActionButton.setOnClickListener(new PlaySpeedClickListener(this, 1));
        q4.a_2 binding6 = this.binding;
        CoreUtils.checkNotNull(binding6);
        ((DialogSpeedBinding) binding6).thirdActionButton.setOnClickListener(new PlaySpeedClickListener(this, 2));
        q4.a_2 binding7 = this.binding;
        CoreUtils.checkNotNull(binding7);
        ((DialogSpeedBinding) binding7).fourthActionButton.setOnClickListener(new PlaySpeedClickListener(this, 3));
        q4.a_2 binding8 = this.binding;
        CoreUtils.checkNotNull(binding8);
        ((DialogSpeedBinding) binding8).speedSeekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this, format));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CoreUtils.checkParameterIsNotNull(dialogInterface, "dialog");
        // The speed is reported before super.onDismiss. It is the last value set by the seek bar
        // or initViews.
        Float valueOf = Float.valueOf(this.speed);
        this.onDismissed.invoke(valueOf);
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Stopping closes the dialog, which goes through onDismiss, so the current speed is still
        // reported.
        dismiss();
    }
}
