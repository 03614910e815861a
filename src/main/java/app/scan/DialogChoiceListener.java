/*
 * Handles a pick in the single-choice theme dialog for either the settings screen or the song
 * fragment, depending on mode. It reads the checked row from the AlertDialog's list. When that row
 * differs from AppPrefs.getViewMode(), it stores the row under BASE_KEY6 and switches AppCompat's
 * default night mode. It then writes the label at AppPrefs.getViewMode() into the owner's tvTheme
 * view and toasts the picked label. The dialog passed in must be an androidx AlertDialog, and
 * choices must be in the same order as the dialog rows.
 */
package app.scan;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.media3.AppPrefs;
import app.ui.actions.ThemedActivity;
import app.ui.binding.PreferencesBinding;
import app.ui.binding.SettingsBinding;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.setting.SettingActivity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {

    /**
     * 0 means owner is cast to SettingActivity; any other value means it is cast to SongFragment,
     * so a mismatched owner throws ClassCastException in onClick.
     */
    public final int mode;
    public final Object owner;
    /**
     * Labels in dialog row order, so index n is both the row position and the value saved for it.
     */
    public final CharSequence[] choices;

    public DialogChoiceListener(Object owner, CharSequence[] charSequenceArr, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.choices = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                ThemedActivity settingActivity = (SettingActivity) this.owner;
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(settingActivity, "this$0");
                CoreUtils.checkParameterIsNotNull(this.choices, "$choices");
                CoreUtils.checkParameterIsNotNull(dialog, "dialog");
                // -1 (ListView.INVALID_POSITION) means no row is checked; the click then saves
                // nothing, leaves the label alone and shows no toast.
                int checkedItemPosition = ((androidx.appcompat.app.AlertDialog) dialog).getListView().getCheckedItemPosition();
                // On a checked row, the label is looked up with AppPrefs.getViewMode() rather than
                // the checked position, so an index outside choices would throw
                // ArrayIndexOutOfBoundsException.
                if (checkedItemPosition != -1) {
                    // Re-picking the current position skips the write and the night-mode call, but
                    // still refreshes the label and shows the toast.
                    if (AppPrefs.getViewMode() != checkedItemPosition) {
                        // Only positions 0 to 2 change the night mode below; a higher position is
                        // still stored.
                        SharedPreferences sharedPreferences = AppPrefs.prefs;
                        CoreUtils.checkNotNullWithSuffix(sharedPreferences, "sharedPreferences");
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("BASE_KEY6", checkedItemPosition);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background.
                        edit.apply();

                        // Positions map to night modes: light, dark, follow system
                        if (checkedItemPosition == 0) {
                            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                        } else if (checkedItemPosition == 1) {
                            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                        } else if (checkedItemPosition == 2) {
                            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                        }
                    }
                    ((PreferencesBinding) settingActivity.getBinding()).tvTheme.setText(this.choices[AppPrefs.getViewMode()]);
                    // The toast is the checked label plus " Mode", so a label Dark gives "Dark
                    // Mode".
                    Toast.makeText(settingActivity, this.choices[checkedItemPosition] + " Mode", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            }
            default: {
                // Any mode other than 0 lands here. The steps match case 0; only the owner type,
                // the binding reached and the toast's context differ.
                SongFragment fragment = (SongFragment) this.owner;
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                CoreUtils.checkParameterIsNotNull(this.choices, "$choices");
                CoreUtils.checkParameterIsNotNull(dialog, "dialog");
                int checkedItemPosition = ((androidx.appcompat.app.AlertDialog) dialog).getListView().getCheckedItemPosition();
                if (checkedItemPosition != -1) {
                    if (AppPrefs.getViewMode() != checkedItemPosition) {
                        SharedPreferences sharedPreferences = AppPrefs.prefs;
                        CoreUtils.checkNotNullWithSuffix(sharedPreferences, "sharedPreferences");
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("BASE_KEY6", checkedItemPosition);
                        edit.apply();

                        // Positions map to night modes: light, dark, follow system
                        if (checkedItemPosition == 0) {
                            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                        } else if (checkedItemPosition == 1) {
                            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                        } else if (checkedItemPosition == 2) {
                            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                        }
                    }
                    SettingsBinding settingsBinding = (SettingsBinding) fragment.binding;
                    // Throws if the fragment's binding is null, before any label is set.
                    CoreUtils.checkNotNull(settingsBinding);
                    settingsBinding.tvTheme.setText(this.choices[AppPrefs.getViewMode()]);
                    // requireActivity() throws IllegalStateException if the fragment is no longer
                    // attached.
                    Toast.makeText(fragment.requireActivity(), this.choices[checkedItemPosition] + " Mode", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
