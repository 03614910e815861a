/*
 * Saves a toggle's checked state as a boolean under BASE_KEY5 in AppPrefs.prefs on every change.
 */
package app.scan;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.media3.AppPrefs;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.setting.SettingActivity;

public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Only selects a branch. Both branches write the same key with the same value, so mode 0 and
     * any other mode behave the same.
     */
    public final int mode;

    public SettingCheckedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                int i = SettingActivity.NO_RESULT_CODE;
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                CoreUtils.checkNotNullWithSuffix(sharedPreferences, "sharedPreferences");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("BASE_KEY5", isChecked);
                // apply() makes the new value visible to readers of these preferences at once and
                // writes it to disk in the background.
                edit.apply();
                return;
            }
            default: {
                int i = SongFragment.ZERO_INDEX;
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                CoreUtils.checkNotNullWithSuffix(sharedPreferences, "sharedPreferences");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("BASE_KEY5", isChecked);
                edit.apply();
                // Same write as case 0, reached for every mode other than 0.
                return;
            }
        }
    }
}
