package app.listeners;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.oblator.mp3musicplayer.setting.SettingActivity;

import app.media3.AppPrefs;

/**
 * The dynamic colour switch: kind 1 on the settings screen (target SettingActivity), kind 2 on the
 * settings tab (target the tab fragment). The choice is saved under BASE_KEY10 and the screen is
 * recreated so the theme is applied again.
 */
public final class DynamicColorListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public DynamicColorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.prefs.edit().putBoolean("BASE_KEY10", isChecked).apply();
        if (kind == 1) {
            ((SettingActivity) target).recreate();
        } else {
            ((Fragment) target).requireActivity().recreate();
        }
    }
}
