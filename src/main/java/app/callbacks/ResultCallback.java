package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.oblator.mp3musicplayer.setting.SettingActivity;

/**
 * Result of the language screen: kind 25 for the settings screen (target SettingActivity), kind 26
 * for the settings tab (target the tab fragment). On RESULT_OK the screen is recreated so the new
 * language is applied.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // -1 is RESULT_OK.
        if (result.getResultCode() != -1) {
            return;
        }
        if (kind == 25) {
            ((SettingActivity) target).recreate();
        } else {
            ((Fragment) target).requireActivity().recreate();
        }
    }
}
