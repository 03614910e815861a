/*
 * Routes clicks on the song fragment's settings rows to screens, dialogs and actions, choosing the
 * branch by the action number fixed at construction. Most branches start an activity from the
 * fragment's host activity. Others show the sleep-timer dialog or a theme colour list, open the
 * language screen through the fragment's result launcher, or compose a feedback email. The
 * equalizer branch first builds four audio effects on MusicPlayerService.audioSessionId. It hands
 * them to EQActivity through that class's static fields and then launches the screen.
 */
package app.scan;

import android.app.Activity;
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog.DurationPickerDialog;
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
import com.oblator.mp3musicplayer.setting.ftp.FtpActivity;
import com.oblator.mp3musicplayer.video.VideoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 ScanActivity, 1 MediaUtils.openPlayStore, 2 PrivacyActivity, 3
     * VideoActivity, 4 ScanVideoActivity, 5 timer dialog, 6 EQActivity with effects, 7
     * FtpActivity, 8 colour list dialog, 9 LanguageActivity, and any other value the feedback
     * mail.
     */
    public final int action;
    /**
     * Branches call requireActivity(), getResources() or getChildFragmentManager() on it, and each
     * of these throws if the fragment is not attached.
     */
    public final SongFragment fragment;

    public FragmentClickListener(SongFragment songFragment, int action) {
        this.action = action;
        this.fragment = songFragment;
    }

    /**
     * The clicked view is never read; only action and fragment decide what happens.
     */
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                FragmentActivity requireActivity = fragment.requireActivity();
                fragment.startActivity(new Intent(requireActivity, ScanActivity.class));
                return;
            }
            case 1: {
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                TreeMap sizeUnits = MediaUtils.SIZE_UNITS;
                FragmentActivity requireActivity = fragment.requireActivity();
                CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
                MediaUtils.openPlayStore(requireActivity);
                return;
            }
            case 2: {
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                int privacyDefault = PrivacyActivity.DEFAULT_INT_VALUE;
                Activity requireActivity = fragment.requireActivity();
                CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
                Intent intent = new Intent(requireActivity, PrivacyActivity.class);
                intent.putExtra("privacy_type", 0);
                requireActivity.startActivity(intent);
                // Replaces the default transition with a slide from the bottom; it must come right
                // after startActivity to apply to that launch.
                requireActivity.overridePendingTransition(R.anim.open_slide_bottom_in, R.anim.open_slide_bottom_out);
                return;
            }
            case 3: {
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                FragmentActivity requireActivity = fragment.requireActivity();
                fragment.startActivity(new Intent(requireActivity, VideoActivity.class));
                return;
            }
            case 4: {
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                FragmentActivity requireActivity = fragment.requireActivity();
                fragment.startActivity(new Intent(requireActivity, ScanVideoActivity.class));
                return;
            }
            case 5: {
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                boolean isRunning = CountdownState.running;
                DialogFragment dialogFragment;
                FragmentManager childFragmentManager;
                String str;
                // While CountdownState.running is true, a dialog built with TimerStopCallback
                // actions 0 and 1 is shown. Otherwise a DurationPickerDialog with a
                // TimerTickCallback is shown.
                if (isRunning) {
                    dialogFragment = new app.dialog.SongFragment(new TimerStopCallback(fragment, 0), new TimerStopCallback(fragment, 1));
                    // Using the child fragment manager makes the dialog's lifecycle follow this
                    // fragment rather than the activity.
                    childFragmentManager = fragment.getChildFragmentManager();
                    str = "show running time";
                } else {
                    dialogFragment = new DurationPickerDialog(new TimerTickCallback(fragment, 1));
                    childFragmentManager = fragment.getChildFragmentManager();
                    str = "show stop time";
                }
                // show() adds the chosen dialog under its tag and commits the transaction.
                dialogFragment.show(childFragmentManager, str);
                return;
            }
            case 6: {
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                // Each effect is added as soon as it is constructed, so the catch block releases
                // only those made before a failure. For example, if the Virtualizer constructor
                // throws, only the Equalizer and BassBoost are released.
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
                    ActivityLauncher eqLauncher = EQActivity.sMediaControllerProvider;
                    FragmentActivity requireActivity = fragment.requireActivity();
                    CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
                    eqLauncher.start(requireActivity);
                    return;
                } catch (Exception e) {
                    for (AudioEffect effect : created) {
                        effect.release();
                    }
                    Log.e("FragmentClickListener", "Unable to open equalizer", e);
                    return;
                }
            }
            case 7: {
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                ActivityLauncher ftpLauncher = FtpActivity.Companion;
                FragmentActivity requireActivity = fragment.requireActivity();
                CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
                ftpLauncher.start(requireActivity);
                return;
            }
            case 8: {
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                FragmentActivity requireActivity = fragment.requireActivity();
                CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
                // Rows come from fragment.colorItems; a tapped row goes to DialogClickListener
                // with kind 3 and this fragment.
                ColorListAdapter adapter = new ColorListAdapter(requireActivity, fragment.colorItems);
                com.google.android.material.dialog.MaterialAlertDialogBuilder b = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireActivity()).setTitle(fragment.getResources().getString(R.string.theme));
                b.setAdapter(adapter, new DialogClickListener(3, fragment));
                b.create().show();
                return;
            }
            case 9: {
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                FragmentActivity requireActivity = fragment.requireActivity();
                Intent intent = new Intent(requireActivity, LanguageActivity.class);
                // Launching through fragment.resultLauncher rather than startActivity lets the
                // fragment receive LanguageActivity's result.
                fragment.resultLauncher.launch(intent);
                return;
            }
            default: {
                int zeroIndex = SongFragment.ZERO_INDEX;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                // Feedback mail with app name and today's date in the subject
                Intent intent = new Intent("android.intent.action.SENDTO");
                // SENDTO with a bare mailto: URI limits the handlers to email apps, while the
                // recipient goes in EXTRA_EMAIL.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                String string = fragment.getResources().getString(R.string.app_name);
                String string2 = fragment.getResources().getString(R.string.feedback);
                TreeMap sizeUnits = MediaUtils.SIZE_UNITS;
                long currentTimeMillis = System.currentTimeMillis();
                // SimpleDateFormat uses the device's default locale and time zone. The subject
                // takes the form "<app_name> <feedback> - yyyy-MM-dd".
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTimeMillis));
                CoreUtils.checkNotNullWithSuffix(date, "SimpleDateFormat(\"yyyy-M\u2026(Date(currentTimeMillis))");
                intent.putExtra("android.intent.extra.SUBJECT", string + " " + string2 + " - " + date);

                // resolveActivity returns null when no app can handle the intent. The click then
                // does nothing instead of throwing ActivityNotFoundException from startActivity.
                if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                    fragment.startActivity(intent);
                    return;
                }

                return;
            }
        }
    }
}
