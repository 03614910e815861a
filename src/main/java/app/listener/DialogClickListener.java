package app.listener;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.oblator.mp3musicplayer.setting.SettingActivity;

import app.media3.AppPrefs;

/**
 * The theme colour list dialog: kind 2 on the settings screen (target SettingActivity), kind 3 on
 * the settings tab (target the tab fragment). The chosen position (0-7, the order of the colour
 * list) is saved under BASE_KEY12 and the screen is recreated so the new colour is applied.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppPrefs.prefs.edit().putInt("BASE_KEY12", which).apply();
        dialog.dismiss();
        if (kind == 2) {
            ((SettingActivity) target).recreate();
        } else {
            ((Fragment) target).requireActivity().recreate();
        }
    }
}
