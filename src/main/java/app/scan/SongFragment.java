/*
 * Settings screen fragment. setUpViews fills the color list, shows current values read from
 * AppPrefs and routes each row's click to a listener keyed by an integer code. A sleep-timer
 * readout follows CountdownState: updateCountdownView sets its visibility and text from that
 * shared state, and two event subscribers refresh it as countdown events arrive. Events are
 * received only between onStart and onStop, so onResume re-reads the state to cover anything
 * missed while the fragment was stopped.
 */
package app.scan;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import helpers.DispatcherProvider;
import org.greenrobot.eventbus.Subscribe;
import app.callbacks.ResultCallback;
import app.compat.ColorCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import events.CountFinishEvent;
import events.CountdownEvent;
import helpers.CoroutineHelpers;
import app.listeners.DynamicColorListener;
import app.media3.AppPrefs;
import app.media3.MediaUtils;
import androidx.activity.result.ActivityResultLauncher;
import app.theme.DynamicColorSupport;
import app.timer.CountdownState;
import app.ui.actions.ViewBindingFragment;
import app.ui.binding.SettingsBinding;
import app.ui.list.ItemClickListener;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.ColorItem;
import com.oblator.mp3musicplayer.bean.LanguageBean;

import java.util.ArrayList;
import java.util.TreeMap;

import org.greenrobot.eventbus.ThreadMode;

public final class SongFragment extends ViewBindingFragment<SettingsBinding> {

    public SongFragment() {
        super(SettingLayoutBindingFactory.INSTANCE);

        // Registered in the constructor because AndroidX accepts registerForActivityResult only
        // before the fragment is created. The result goes to ResultCallback with code 26.
        ActivityResultLauncher registeredLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ResultCallback(26, this)
        );
        CoreUtils.checkNotNullWithSuffix(
                registeredLauncher, "registerForActivityResul\u2026\n\n            }\n        }");
        resultLauncher = registeredLauncher;
    }

    public final ActivityResultLauncher resultLauncher;

    public static final int ZERO_INDEX = 0;

    /**
     * Filled by setUpViews with eight entries in a fixed order. The label shown is picked by
     * position with the index from AppPrefs.getStartPage(), so that index must be 0 to 7, and
     * reordering changes which color a stored value names.
     */
    public final ArrayList colorItems = new ArrayList<>();

    @Override
    public final void setUpViews() {

        // Cleared first, so that calling setUpViews again does not append a second set of eight
        // entries.
        colorItems.clear();
        ArrayList list = colorItems;
        list.add(new ColorItem("Purple", ColorCompat.getColor(requireActivity(),
                R.color.purple_seed)));
        list.add(new ColorItem("Green", ColorCompat.getColor(requireActivity(),
                R.color.green_seed)));
        list.add(new ColorItem("Rose Red", ColorCompat.getColor(requireActivity(),
                R.color.rose_red_seed)));
        list.add(new ColorItem("Orange", ColorCompat.getColor(requireActivity(),
                R.color.orange_seed)));
        list.add(new ColorItem("Brown", ColorCompat.getColor(requireActivity(),
                R.color.brown_seed)));
        list.add(new ColorItem("Blue", ColorCompat.getColor(requireActivity(),
                R.color.blue_seed)));
        list.add(new ColorItem("Pink", ColorCompat.getColor(requireActivity(),
                R.color.pink_seed)));
        list.add(new ColorItem("Gray", ColorCompat.getColor(requireActivity(),
                R.color.gray_seed)));

        ((SettingsBinding) binding).settingScannerMusic.setOnClickListener(new FragmentClickListener(this, 0));
        ((SettingsBinding) binding).settingTimer.setOnClickListener(new FragmentClickListener(this, 5));
        ((SettingsBinding) binding).settingEqualizer.setOnClickListener(new FragmentClickListener(this, 6));


        ((SettingsBinding) binding).switchAutoPause.setChecked(
                AppPrefs.prefs.getBoolean("BASE_KEY5", true));
        ((SettingsBinding) binding).switchAutoPause.setOnCheckedChangeListener
                (new SettingCheckedListener(1));


        ((SettingsBinding) binding).settingFileTransfer.setOnClickListener(new FragmentClickListener(this, 7));
        // With dynamic color available, its row is shown and the manual color row appears only
        // while dynamic color is off. Without support, the dynamic row is hidden and the color row
        // is always shown.
        if (DynamicColorSupport.isSupported()) {

            ConstraintLayout dynamicView = ((SettingsBinding) binding).settingDynamicColor;
            CoreUtils.checkNotNullWithSuffix(
                    dynamicView, "binding.settingDynamicColor");
            CoroutineHelpers.makeVisible(dynamicView);

            if (AppPrefs.isDynamicColorEnabled()) {
                ConstraintLayout colorView = ((SettingsBinding) binding).settingColor;
                CoreUtils.checkNotNullWithSuffix(
                        colorView, "binding.settingColor");
                colorView.setVisibility(View.GONE);
            } else {
                ConstraintLayout colorView = ((SettingsBinding) binding).settingColor;
                CoreUtils.checkNotNullWithSuffix(
                        colorView, "binding.settingColor");
                CoroutineHelpers.makeVisible(colorView);
            }

            ((SettingsBinding) binding).switchDynamicColor.setChecked(
                    AppPrefs.isDynamicColorEnabled());
            ((SettingsBinding) binding).switchDynamicColor.setOnCheckedChangeListener(
                    new DynamicColorListener(2, this)
            );

        } else {
            View dynamicView = ((SettingsBinding) binding).settingDynamicColor;
            CoreUtils.checkNotNullWithSuffix(
                    dynamicView, "binding.settingDynamicColor");
            dynamicView.setVisibility(View.GONE);

            // 显示颜色选择设置项
            ConstraintLayout colorView = ((SettingsBinding) binding).settingColor;
            CoreUtils.checkNotNullWithSuffix(
                    colorView, "binding.settingColor");
            CoroutineHelpers.makeVisible(colorView);
        }

        ((SettingsBinding) binding).radioBtnColor.setText(
                ((ColorItem) colorItems.get(AppPrefs.getStartPage()))
                        .getColorName());
        ((SettingsBinding) binding).settingColor.setOnClickListener(
                new FragmentClickListener(this, 8));


        // Labels are ordered the way the stored view mode indexes them: 0 light, 1 dark, 2
        // automatic. AppPrefs.getViewMode() must return 0 to 2, or the lookup throws
        // ArrayIndexOutOfBoundsException. The same array is handed to the ItemClickListener with
        // code 16.
        CharSequence[] modesArray = new CharSequence[]{
                getResources().getString(R.string.light),
                getResources().getString(R.string.dark),
                getResources().getString(R.string.automatic)
        };
        CharSequence modeText = modesArray[
                AppPrefs.getViewMode()];
        ((SettingsBinding) binding).tvTheme.setText(modeText);
        ((SettingsBinding) binding).settingTheme.setOnClickListener(
                new ItemClickListener(this, 16, modesArray)
        );


        // Falls back to the system label when no language is saved or the saved bean has no name.
        // The assignment inside the condition keeps the name when both checks pass.
        LanguageBean languageBean = AppPrefs.getLanguage();
        String languageName;
        if (languageBean == null || (languageName = languageBean.getLanguageName()) == null) {
            languageName = getString(R.string.system);
        }
        ((SettingsBinding) binding).tvCurrentLanguage.setText(languageName);
        ((SettingsBinding) binding).settingLanguage.setOnClickListener(new FragmentClickListener(this, 9));


        ((SettingsBinding) binding).settingFeedback.setOnClickListener(new FragmentClickListener(this, 10));


        ((SettingsBinding) binding).settingRateUs.setOnClickListener(new FragmentClickListener(this, 1));


        ((SettingsBinding) binding).settingPrivacy.setOnClickListener(new FragmentClickListener(this, 2));


        ((SettingsBinding) binding).settingVideoPlayer.setOnClickListener(new FragmentClickListener(this, 3));

        ((SettingsBinding) binding).settingScanVideo.setOnClickListener(new FragmentClickListener(this, 4));
    }

    /**
     * Shows the countdown text only while CountdownState.running is true. Seconds come from
     * integer division, so 90,500 ms becomes 90 before formatting. A running timer with no
     * remaining value stays visible with whatever text it had.
     */
    public final void updateCountdownView() {
        if (CountdownState.running) {
            TextView countMillisView =
                    ((SettingsBinding) binding).tvCountMillis;
            CoreUtils.checkNotNullWithSuffix(
                    countMillisView, "binding.tvCountMillis");
            CoroutineHelpers.makeVisible(countMillisView);

            Number countMillisNullable = CountdownState.remainingMillis;
            if (countMillisNullable != null) {
                long seconds = countMillisNullable.longValue() / 1000;
                SettingsBinding settingsBinding =
                        (SettingsBinding) binding;
                TreeMap treeMap = MediaUtils.SIZE_UNITS;
                String formattedTime = MediaUtils.formatDuration(seconds);
                settingsBinding.tvCountMillis
                        .setText(formattedTime);
            }
        } else {
            TextView countMillisView =
                    ((SettingsBinding) binding).tvCountMillis;
            CoreUtils.checkNotNullWithSuffix(
                    countMillisView, "binding.tvCountMillis");
            countMillisView.setVisibility(View.GONE);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onCountFinishEvent(CountFinishEvent event) {

        // Fired when the timer ends. Re-reading CountdownState hides the readout once running is
        // false.
        CoreUtils.checkParameterIsNotNull(event, "event");
        updateCountdownView();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onCountdownEvent(CountdownEvent event) {
        // Runs on the main thread for each countdown event. The text is set from event.millis /
        // 1000, so 125,999 ms shows as 125 seconds. Visibility is not changed, so a hidden readout
        // stays hidden.
        CoreUtils.checkParameterIsNotNull(event, "event");

        long seconds = event.millis / 1000;
        SettingsBinding settingsBinding =
                (SettingsBinding) binding;
        TreeMap treeMap = MediaUtils.SIZE_UNITS;
        String formattedTime = MediaUtils.formatDuration(seconds);
        settingsBinding.tvCountMillis.setText(formattedTime);

        Log.d("SongFragment", "time:  ".concat(MediaUtils.formatDuration(seconds)));
    }


    @Override
    public final void onResume() {
        // Re-syncs the readout, because events sent while the fragment was stopped were not
        // delivered to it.
        super.onResume();
        updateCountdownView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop; the subscriber methods receive events only
        // between the two calls.
        DispatcherProvider.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        DispatcherProvider.getDefault().unregister(this);
    }
}
