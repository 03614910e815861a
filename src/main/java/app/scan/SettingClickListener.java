/*
 * Routes clicks on the settings screen's rows to screens, dialogs and actions, choosing the branch
 * by the action number given at construction. Most branches start an activity from the
 * SettingActivity itself. Others show the sleep-timer dialog or a theme colour list, open the
 * language screen through the activity's result launcher, or compose a feedback email. The
 * equalizer branch builds four audio effects on MusicPlayerService.audioSessionId, stores them in
 * EQActivity's static fields and then starts that screen. Its numbering differs from the song
 * fragment's click listener, so the same value can mean different things in the two.
 */
package app.scan;

import app.dialog.DurationPickerDialog;

import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.launch.ActivityLauncher;
import app.listener.DialogClickListener;
import app.media3.MediaUtils;
import app.timer.CountdownState;
import app.ui.list.ColorListAdapter;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.equalizer.EQActivity;
import com.oblator.mp3musicplayer.player.MusicPlayerService;
import com.oblator.mp3musicplayer.setting.LanguageActivity;
import com.oblator.mp3musicplayer.setting.PrivacyActivity;
import com.oblator.mp3musicplayer.setting.ScanActivity;
import com.oblator.mp3musicplayer.setting.ScanVideoActivity;
import com.oblator.mp3musicplayer.setting.SettingActivity;
import com.oblator.mp3musicplayer.setting.ftp.FtpActivity;
import com.oblator.mp3musicplayer.video.VideoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public final class SettingClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 finish, 1 feedback mail, 2 MediaUtils.openPlayStore, 3
     * PrivacyActivity, 4 VideoActivity, 5 ScanVideoActivity, 6 ScanActivity, 7 timer dialog, 8
     * EQActivity with effects, 9 FtpActivity, 10 colour list, and any other value
     * LanguageActivity.
     */
    public final int action;
    /**
     * The settings screen that every branch acts on; the colour and language branches also read
     * its colorItems and activityResultLauncher.
     */
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int action) {
        this.action = action;
        this.activity = settingActivity;
    }

    /**
     * The clicked view is never read; only action and activity decide what happens.
     */
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                // Feedback mail with app name and today's date in the subject
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                String string = activity.getResources().getString(R.string.app_name);
                String string2 = activity.getResources().getString(R.string.feedback);
                TreeMap sizeUnits = MediaUtils.SIZE_UNITS;
                long currentTimeMillis = System.currentTimeMillis();
                // Formatted with the device's default locale and time zone. The subject takes the
                // form "<app_name> <feedback> - yyyy-MM-dd".
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTimeMillis));
                CoreUtils.checkNotNullWithSuffix(date, "SimpleDateFormat(\"yyyy-M\u2026(Date(currentTimeMillis))");
                intent.putExtra("android.intent.extra.SUBJECT", string + " " + string2 + " - " + date);

                // When no app can handle the mail intent, resolveActivity returns null and the tap
                // does nothing rather than throwing ActivityNotFoundException.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            case 2: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                MediaUtils.openPlayStore(activity);
                return;
            }
            case 3: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                int privacyDefault = PrivacyActivity.DEFAULT_INT_VALUE;
                Intent intent = new Intent(activity, PrivacyActivity.class);
                intent.putExtra("privacy_type", 0);
                activity.startActivity(intent);
                // Must follow startActivity directly so the slide-from-bottom animation replaces
                // the default transition for this launch.
                activity.overridePendingTransition(R.anim.open_slide_bottom_in, R.anim.open_slide_bottom_out);
                return;
            }
            case 4: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                activity.startActivity(new Intent(activity, VideoActivity.class));
                return;
            }
            case 5: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                activity.startActivity(new Intent(activity, ScanVideoActivity.class));
                return;
            }
            case 6: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                activity.startActivity(new Intent(activity, ScanActivity.class));
                return;
            }
            case 7: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                SettingActivity settingActivity = activity;
                boolean isRunning = CountdownState.running;
                androidx.fragment.app.FragmentManager fragmentManager = settingActivity.getSupportFragmentManager();
                DialogFragment dialogFragment;
                androidx.fragment.app.FragmentTransaction target;
                String tag;
                // While a countdown runs, the dialog gets SleepStopAction handlers 0 and 1.
                // Otherwise a DurationPickerDialog is shown with a SleepTimeCallback.
                if (isRunning) {
                    dialogFragment = new app.dialog.SongFragment(new SleepStopAction(settingActivity, 0), new SleepStopAction(settingActivity, 1));
                    target = fragmentManager.beginTransaction();
                    tag = "show running time";
                } else {
                    dialogFragment = new DurationPickerDialog(new SleepTimeCallback(settingActivity, 1));
                    target = fragmentManager.beginTransaction();
                    tag = "show stop time";
                }
                // show(FragmentTransaction, tag) adds the dialog to the transaction and commits
                // it, so that transaction must not be committed anywhere else.
                dialogFragment.show(target, tag);
                return;
            }
            case 8: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                // Effects are recorded as they are built, so a failure releases only the ones
                // already made. For example, if PresetReverb throws, the other three are released.
                List<AudioEffect> created = new ArrayList<>();
                try {
                    int audioSessionId = MusicPlayerService.audioSessionId;
                    ActivityLauncher launcher = EQActivity.sMediaControllerProvider;
                    // All four effects are created with priority 1 on the player's current audio
                    // session and stored statically before the EQ screen opens. If any creation or
                    // the launch fails, the effects already created are released and the error is
                    // logged.
                    EQActivity.equalizer = new Equalizer(1, audioSessionId);
                    created.add(EQActivity.equalizer);
                    EQActivity.bassBoost = new BassBoost(1, audioSessionId);
                    created.add(EQActivity.bassBoost);
                    EQActivity.virtualizer = new Virtualizer(1, audioSessionId);
                    created.add(EQActivity.virtualizer);
                    EQActivity.presetReverb = new PresetReverb(1, audioSessionId);
                    created.add(EQActivity.presetReverb);
                    EQActivity.sMediaControllerProvider.start(activity);
                    return;
                } catch (Exception e) {
                    for (AudioEffect effect : created) {
                        effect.release();
                    }
                    Log.e("SettingClickListener", "Unable to open equalizer", e);
                    return;
                }
            }
            case 9: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                FtpActivity.Companion.start(activity);
                return;
            }
            case 10: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                // Rows come from activity.colorItems; a tapped row goes to DialogClickListener
                // with kind 2 and this activity.
                ColorListAdapter adapter = new ColorListAdapter(activity, activity.colorItems);
                com.google.android.material.dialog.MaterialAlertDialogBuilder b = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setTitle(activity.getResources().getString(R.string.theme));
                b.setAdapter(adapter, new DialogClickListener(2, activity));
                b.create().show();
                return;
            }
            default: {
                int resultCode = SettingActivity.NO_RESULT_CODE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                Intent intent = new Intent(activity, LanguageActivity.class);
                // Launching through activityResultLauncher lets the settings screen receive
                // LanguageActivity's result; this covers action 11 and every other unlisted value.
                activity.activityResultLauncher.launch(intent);
            }
        }
    }
}
