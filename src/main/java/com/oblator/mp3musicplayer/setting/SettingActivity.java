/*
 * Builds and runs the music player's settings screen. inflateBinding inflates activity_setting,
 * checks that each required child view exists, and packs the views used later into a
 * PreferencesBinding. setupViews then fills those views from AppPrefs and attaches one listener to
 * each row. Between onStart and onStop the activity is registered on the default EventBus, so
 * countdown ticks and the finish event update the tv_count_millis label, and onResume catches that
 * label up from the shared CountdownState. On finish it always reports result code -1 to the
 * caller.
 */
package com.oblator.mp3musicplayer.setting;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.ColorItem;
import com.oblator.mp3musicplayer.bean.LanguageBean;

import helpers.CoroutineHelpers;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.ContextCompat;

import app.ui.actions.ThemedActivity;

import app.theme.DynamicColorSupport;

import java.util.ArrayList;
import java.util.TreeMap;

import app.scan.SettingClickListener;
import app.scan.SettingCheckedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.media3.AppPrefs;
import app.media3.MediaUtils;

import app.ui.list.ItemClickListener;

import app.ui.binding.PreferencesBinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import app.timer.CountdownState;

import events.CountFinishEvent;
import events.CountdownEvent;

import app.listeners.DynamicColorListener;

import app.callbacks.ResultCallback;

/**
 * Every view access goes through getBinding() cast to PreferencesBinding, so the binding in place
 * must be the one inflateBinding returns before setupViews or either countdown handler runs; any
 * other binding type would fail the cast.
 */
public final class SettingActivity extends ThemedActivity {
    public static final int NO_RESULT_CODE = 0;
    /**
     * Registered as a field initializer, so it runs while the activity is being constructed. The
     * Activity Result API requires registration before the activity reaches STARTED and throws if
     * registration comes later. Results of StartActivityForResult launches go to the
     * ResultCallback built with code 25 and this activity.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(25, this));
    /**
     * Raw list of ColorItem seed colors that setupViews fills in a fixed order. The position of
     * each entry is the number the stored preference is matched against when the current color's
     * name is shown, so the list's order is part of its meaning.
     */
    public final ArrayList colorItems = new ArrayList<>();

    /**
     * Verifies the children in a fixed order and stops at the first lookup that returns null.
     * Views that are only checked must exist but are not kept. The rest go to the
     * PreferencesBinding constructor. The throw at the end is reached only when some lookup
     * failed, because the one success path returns from the innermost if.
     */
    @Override
    public final ViewBinding inflateBinding() {
        // With a null root and attachToRoot false, inflate returns the layout's own top-level
        // view, unattached. Layout attributes on that XML root are therefore not applied here.
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Tracks the id being looked up so a missing view can be reported by name.
        int missingId = R.id.imageView2;
        // Each level assigns missingId before its lookup, so when a lookup fails, control drops
        // out of every enclosing if with missingId still naming that view. For example, if
        // setting_timer is absent, every check down to setting_theme passes, missingId becomes
        // R.id.setting_timer, settingTimer is null, and the exception names setting_timer.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView2)) != null) {
            missingId = R.id.imageView3;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView3)) != null) {
                missingId = R.id.imageView6;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView6)) != null) {
                    missingId = R.id.imageView_scan_video;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView_scan_video)) != null) {
                        missingId = R.id.img_dynamic_color;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.img_dynamic_color)) != null) {
                            missingId = R.id.img_pause_on_disconnect;
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.img_pause_on_disconnect)) != null) {
                                missingId = R.id.img_setting_color;
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.img_setting_color)) != null) {
                                    missingId = R.id.img_transfer;
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.img_transfer)) != null) {
                                        missingId = R.id.iv_down;
                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_down)) != null) {
                                            // The cast assumes the layout's top-level element is a
                                            // LinearLayout. It runs only after the first nine
                                            // checks pass. A different root type would throw
                                            // ClassCastException here rather than the missing-view
                                            // exception.
                                            LinearLayout rootLayout = (LinearLayout) view;
                                            missingId = R.id.radio_btn_color;
                                            // From here on, each view the binding keeps is stored
                                            // in a local before its null check, so the value that
                                            // was checked is the same one passed to the
                                            // constructor.
                                            MaterialRadioButton radioBtnColor = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.radio_btn_color);
                                            if (radioBtnColor != null) {
                                                missingId = R.id.scan_video;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.scan_video)) != null) {
                                                    missingId = R.id.setting_color;
                                                    ConstraintLayout settingColor = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.setting_color);
                                                    if (settingColor != null) {
                                                        missingId = R.id.setting_dynamic_color;
                                                        ConstraintLayout settingDynamicColor = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.setting_dynamic_color);
                                                        if (settingDynamicColor != null) {
                                                            missingId = R.id.setting_equalizer;
                                                            LinearLayout settingEqualizer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setting_equalizer);
                                                            if (settingEqualizer != null) {
                                                                missingId = R.id.setting_feedback;
                                                                LinearLayout settingFeedback = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setting_feedback);
                                                                if (settingFeedback != null) {
                                                                    missingId = R.id.setting_file_transfer;
                                                                    ConstraintLayout settingFileTransfer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.setting_file_transfer);
                                                                    if (settingFileTransfer != null) {
                                                                        missingId = R.id.setting_language;
                                                                        ConstraintLayout settingLanguage = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.setting_language);
                                                                        if (settingLanguage != null) {
                                                                            missingId = R.id.setting_pause_on_disconnect;
                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.setting_pause_on_disconnect)) != null) {
                                                                                missingId = R.id.setting_privacy;
                                                                                LinearLayout settingPrivacy = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setting_privacy);
                                                                                if (settingPrivacy != null) {
                                                                                    missingId = R.id.setting_rate_us;
                                                                                    LinearLayout settingRateUs = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setting_rate_us);
                                                                                    if (settingRateUs != null) {
                                                                                        missingId = R.id.setting_scan_video;
                                                                                        ConstraintLayout settingScanVideo = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.setting_scan_video);
                                                                                        if (settingScanVideo != null) {
                                                                                            missingId = R.id.setting_scanner_music;
                                                                                            LinearLayout settingScannerMusic = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setting_scanner_music);
                                                                                            if (settingScannerMusic != null) {
                                                                                                missingId = R.id.setting_theme;
                                                                                                ConstraintLayout settingTheme = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.setting_theme);
                                                                                                if (settingTheme != null) {
                                                                                                    missingId = R.id.setting_timer;
                                                                                                    ConstraintLayout settingTimer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.setting_timer);
                                                                                                    if (settingTimer != null) {
                                                                                                        missingId = R.id.setting_toolbar;
                                                                                                        MaterialToolbar settingToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.setting_toolbar);
                                                                                                        if (settingToolbar != null) {
                                                                                                            missingId = R.id.setting_video_player;
                                                                                                            LinearLayout settingVideoPlayer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setting_video_player);
                                                                                                            if (settingVideoPlayer != null) {
                                                                                                                missingId = R.id.switch_auto_pause;
                                                                                                                MaterialSwitch switchAutoPause = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.switch_auto_pause);
                                                                                                                if (switchAutoPause != null) {
                                                                                                                    missingId = R.id.switch_dynamic_color;
                                                                                                                    MaterialSwitch switchDynamicColor = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.switch_dynamic_color);
                                                                                                                    if (switchDynamicColor != null) {
                                                                                                                        missingId = R.id.textView4;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.textView4)) != null) {
                                                                                                                            missingId = R.id.textView5;
                                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.textView5)) != null) {
                                                                                                                                missingId = R.id.textView8;
                                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.textView8)) != null) {
                                                                                                                                    missingId = R.id.tv_count_millis;
                                                                                                                                    TextView tvCountMillis = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count_millis);
                                                                                                                                    if (tvCountMillis != null) {
                                                                                                                                        missingId = R.id.tv_current_language;
                                                                                                                                        TextView tvCurrentLanguage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current_language);
                                                                                                                                        if (tvCurrentLanguage != null) {
                                                                                                                                            missingId = R.id.tv_dynamic_color;
                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_dynamic_color)) != null) {
                                                                                                                                                missingId = R.id.tv_file_transfer;
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_file_transfer)) != null) {
                                                                                                                                                    missingId = R.id.tv_pause_on_disconnect;
                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_pause_on_disconnect)) != null) {
                                                                                                                                                        missingId = R.id.tv_setting_color;
                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_setting_color)) != null) {
                                                                                                                                                            missingId = R.id.tv_subtitle_dynamic_color;
                                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle_dynamic_color)) != null) {
                                                                                                                                                                missingId = R.id.tv_subtitle_file_transfer;
                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle_file_transfer)) != null) {
                                                                                                                                                                    missingId = R.id.tv_subtitle_pause_on_disconnect;
                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle_pause_on_disconnect)) != null) {
                                                                                                                                                                        missingId = R.id.tv_theme;
                                                                                                                                                                        TextView tvTheme = (TextView) ViewBindings.findChildViewById(view, R.id.tv_theme);
                                                                                                                                                                        if (tvTheme != null) {
                                                                                                                                                                            // Reached only when every lookup above succeeded.
                                                                                                                                                                            // Many of these arguments share a type, such as
                                                                                                                                                                            // ConstraintLayout or LinearLayout, so a swap in
                                                                                                                                                                            // this positional list would still compile but would
                                                                                                                                                                            // wire the wrong view to a field.
                                                                                                                                                                            return new PreferencesBinding(rootLayout, radioBtnColor, settingColor, settingDynamicColor, settingEqualizer, settingFeedback, settingFileTransfer, settingLanguage, settingPrivacy, settingRateUs, settingScanVideo, settingScannerMusic, settingTheme, settingTimer, settingToolbar, settingVideoPlayer, switchAutoPause, switchDynamicColor, tvCountMillis, tvCurrentLanguage, tvTheme);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message names the
        // missing view even though only its integer id was tracked.
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout missing any checked view crashes here at inflation, so the binding never holds
        // a null field that a listener or a countdown update could later hit.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills every settings row from stored preferences and wires its listener. The color list is
     * rebuilt first because the color row's label is looked up by index in it. The auto-pause
     * switch starts checked when BASE_KEY5 is absent, because getBoolean is given true as its
     * default. Its checked listener is attached after setChecked, so that initial state does not
     * fire SettingCheckedListener.
     */
    @Override
    public final void setupViews() {
        CoroutineHelpers.prepare(this);
        ArrayList items = this.colorItems;
        // Clearing first keeps the list at exactly eight entries if setupViews runs again, so the
        // valid indexes stay 0 to 7.
        items.clear();
        // Insertion order sets each color's index: Purple is 0, Blue is 5 and Gray is 7.
        // Reordering these lines changes which name appears for a stored value.
        items.add(new ColorItem("Purple", ContextCompat.getColor(this, R.color.purple_seed)));
        items.add(new ColorItem("Green", ContextCompat.getColor(this, R.color.green_seed)));
        items.add(new ColorItem("Rose Red", ContextCompat.getColor(this, R.color.rose_red_seed)));
        items.add(new ColorItem("Orange", ContextCompat.getColor(this, R.color.orange_seed)));
        items.add(new ColorItem("Brown", ContextCompat.getColor(this, R.color.brown_seed)));
        items.add(new ColorItem("Blue", ContextCompat.getColor(this, R.color.blue_seed)));
        items.add(new ColorItem("Pink", ContextCompat.getColor(this, R.color.pink_seed)));
        items.add(new ColorItem("Gray", ContextCompat.getColor(this, R.color.gray_seed)));
        MaterialToolbar materialToolbar = ((PreferencesBinding) getBinding()).settingToolbar;
        materialToolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance);
        ((PreferencesBinding) getBinding()).settingToolbar.setNavigationOnClickListener(new SettingClickListener(this, 0));
        PreferencesBinding scannerMusicBinding = (PreferencesBinding) getBinding();
        // The same SettingClickListener class serves almost every row. The activity is passed
        // along with an integer that tells the rows apart; across this method the codes are 0 to
        // 11, each used once.
        SettingClickListener scannerMusicListener = new SettingClickListener(this, 6);
        scannerMusicBinding.settingScannerMusic.setOnClickListener(scannerMusicListener);
        PreferencesBinding timerBinding = (PreferencesBinding) getBinding();
        SettingClickListener timerListener = new SettingClickListener(this, 7);
        timerBinding.settingTimer.setOnClickListener(timerListener);
        PreferencesBinding equalizerBinding = (PreferencesBinding) getBinding();
        SettingClickListener equalizerListener = new SettingClickListener(this, 8);
        equalizerBinding.settingEqualizer.setOnClickListener(equalizerListener);
        ((PreferencesBinding) getBinding()).switchAutoPause.setChecked(AppPrefs.prefs.getBoolean("BASE_KEY5", true));
        ((PreferencesBinding) getBinding()).switchAutoPause.setOnCheckedChangeListener(new SettingCheckedListener(0));
        PreferencesBinding fileTransferBinding = (PreferencesBinding) getBinding();
        SettingClickListener fileTransferListener = new SettingClickListener(this, 9);
        fileTransferBinding.settingFileTransfer.setOnClickListener(fileTransferListener);
        // When dynamic color is available, its row is shown, and both the manual color row's
        // visibility and the switch's starting state follow AppPrefs.isAdEnabled(). When that
        // returns true, the switch starts checked and the color row is set to 8, which is
        // View.GONE. When it returns false, the switch starts unchecked and the color row is
        // shown. Without dynamic color support, only the manual color row is shown.
        if (DynamicColorSupport.isAvailable()) {
            ConstraintLayout dynamicColorLayout = ((PreferencesBinding) getBinding()).settingDynamicColor;
            CoroutineHelpers.show(dynamicColorLayout);
            if (AppPrefs.isAdEnabled()) {
                ConstraintLayout colorLayout = ((PreferencesBinding) getBinding()).settingColor;
                colorLayout.setVisibility(8);
            } else {
                ConstraintLayout colorLayout = ((PreferencesBinding) getBinding()).settingColor;
                CoroutineHelpers.show(colorLayout);
            }
            PreferencesBinding switchBinding = (PreferencesBinding) getBinding();
            // The checked state is set before the listener is attached below, so this setChecked
            // does not fire DynamicColorListener.
            boolean dynamicColorChecked = AppPrefs.isAdEnabled();
            switchBinding.switchDynamicColor.setChecked(dynamicColorChecked);
            PreferencesBinding dynamicColorBinding = (PreferencesBinding) getBinding();
            // DynamicColorListener gets code 1 and the activity. It is attached only in this
            // branch; in the other branch the switch gets no listener, but its whole row is set to
            // GONE.
            DynamicColorListener dynamicColorListener = new DynamicColorListener(1, this);
            dynamicColorBinding.switchDynamicColor.setOnCheckedChangeListener(dynamicColorListener);
        } else {
            ConstraintLayout dynamicColorLayout = ((PreferencesBinding) getBinding()).settingDynamicColor;
            dynamicColorLayout.setVisibility(8);
            ConstraintLayout colorLayout = ((PreferencesBinding) getBinding()).settingColor;
            CoroutineHelpers.show(colorLayout);
        }
        PreferencesBinding colorNameBinding = (PreferencesBinding) getBinding();
        // Indexes colorItems with AppPrefs.getStartPage(), so that value has to lie between 0 and
        // 7. A stored 5 shows "Blue". A value outside that range throws IndexOutOfBoundsException,
        // and setupViews stops before the theme, language and remaining rows are wired.
        String colorName = ((ColorItem) items.get(AppPrefs.getStartPage())).getColorName();
        colorNameBinding.radioBtnColor.setText(colorName);
        PreferencesBinding colorBinding = (PreferencesBinding) getBinding();
        // Code 10 marks the color row. It gets its listener whichever branch above decided its
        // visibility, so the listener is in place whenever the row is shown.
        SettingClickListener colorListener = new SettingClickListener(this, 10);
        colorBinding.settingColor.setOnClickListener(colorListener);
        // Labels are placed by position: 0 is light, 1 is dark, 2 is automatic. The same array is
        // indexed by the stored view mode for the current label and is also handed to
        // ItemClickListener with code 15, so both read this order.
        CharSequence[] colorText = new CharSequence[3];
        String lightText = getResources().getString(R.string.light);
        colorText[0] = lightText;
        String darkText = getResources().getString(R.string.dark);
        colorText[1] = darkText;
        String automaticText = getResources().getString(R.string.automatic);
        colorText[2] = automaticText;
        PreferencesBinding themeTextBinding = (PreferencesBinding) getBinding();
        // getViewMode() must return 0, 1 or 2. A stored 1 shows the dark string, while 3 or a
        // negative value would throw ArrayIndexOutOfBoundsException.
        CharSequence themeText = colorText[AppPrefs.getViewMode()];
        themeTextBinding.tvTheme.setText(themeText);
        PreferencesBinding themeBinding = (PreferencesBinding) getBinding();
        ItemClickListener themeListener = new ItemClickListener(this, 15, colorText);
        themeBinding.settingTheme.setOnClickListener(themeListener);
        PreferencesBinding languageTextBinding = (PreferencesBinding) getBinding();
        LanguageBean language = AppPrefs.getLanguage();
        // A null LanguageBean and a bean whose name is null both reach the check below, so either
        // case shows R.string.system instead of the language name.
        String languageName = language != null ? language.getLanguageName() : null;
        if (languageName == null) {
            languageName = getString(R.string.system);
        }
        languageTextBinding.tvCurrentLanguage.setText(languageName);
        PreferencesBinding languageBinding = (PreferencesBinding) getBinding();
        SettingClickListener languageListener = new SettingClickListener(this, 11);
        languageBinding.settingLanguage.setOnClickListener(languageListener);
        // The remaining five rows (feedback, rate us, privacy, video player and scan video) each
        // get a plain click listener with codes 1 to 5. None of them reads a preference or changes
        // visibility here.
        PreferencesBinding feedbackBinding = (PreferencesBinding) getBinding();
        SettingClickListener feedbackListener = new SettingClickListener(this, 1);
        feedbackBinding.settingFeedback.setOnClickListener(feedbackListener);
        PreferencesBinding rateUsBinding = (PreferencesBinding) getBinding();
        SettingClickListener rateUsListener = new SettingClickListener(this, 2);
        rateUsBinding.settingRateUs.setOnClickListener(rateUsListener);
        PreferencesBinding privacyBinding = (PreferencesBinding) getBinding();
        SettingClickListener privacyListener = new SettingClickListener(this, 3);
        privacyBinding.settingPrivacy.setOnClickListener(privacyListener);
        PreferencesBinding videoPlayerBinding = (PreferencesBinding) getBinding();
        SettingClickListener videoPlayerListener = new SettingClickListener(this, 4);
        videoPlayerBinding.settingVideoPlayer.setOnClickListener(videoPlayerListener);
        PreferencesBinding scanVideoBinding = (PreferencesBinding) getBinding();
        SettingClickListener scanVideoListener = new SettingClickListener(this, 5);
        scanVideoBinding.settingScanVideo.setOnClickListener(scanVideoListener);
    }

    /**
     * Syncs the countdown label with the shared CountdownState: visible while running is true,
     * GONE otherwise. This is the only method here that changes the label's visibility; tick
     * events change only its text. It runs on resume and on the finish event.
     */
    public final void refreshCountdownView() {
        if (CountdownState.running) {
            TextView countView = ((PreferencesBinding) getBinding()).tvCountMillis;
            CoroutineHelpers.show(countView);
            // If running is true but remainingMillis is still null, the label is made visible and
            // keeps whatever text it last had.
            Number number = CountdownState.remainingMillis;
            if (number != null) {
                long longValue = number.longValue();
                PreferencesBinding binding = (PreferencesBinding) getBinding();
                TreeMap map = MediaUtils.sortedMap;
                // Integer division turns milliseconds into whole seconds before formatting and
                // drops the remainder: 125999 becomes 125, the same as 125000.
                binding.tvCountMillis.setText(MediaUtils.formatDuration(longValue / 1000));
            }
        } else {
            TextView countView = ((PreferencesBinding) getBinding()).tvCountMillis;
            countView.setVisibility(8);
        }
    }

    /**
     * Delivered on the main thread, so views can be touched. It ignores the event's contents and
     * re-reads CountdownState, so the label hides only if running has been cleared by the time
     * this handler runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCountFinishEvent(CountFinishEvent countFinishEvent) {
        refreshCountdownView();
    }

    /**
     * Handles each countdown tick on the main thread while the activity is registered. It takes
     * the time from the event's own remainingMillis, not from CountdownState, and leaves
     * visibility alone, so a tick that arrives while the label is GONE updates hidden text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCountdownEvent(CountdownEvent countdownEvent) {
        PreferencesBinding binding = (PreferencesBinding) getBinding();
        TreeMap map = MediaUtils.sortedMap;
        long value = countdownEvent.remainingMillis;
        binding.tvCountMillis.setText(MediaUtils.formatDuration(value / 1000));
        // Logs under the SongFragment tag. The formatted seconds are computed a second time for
        // the message, with the same value as the label text.
        Log.d("SongFragment", "time:  ".concat(MediaUtils.formatDuration(value / 1000)));
    }

    /**
     * setResult is called before super.finish, so the launching screen receives -1
     * (Activity.RESULT_OK) with an empty Intent on every path that calls finish().
     * CoroutineHelpers.afterFinish runs only once the finish request has been made.
     */
    @Override
    public final void finish() {
        setResult(-1, new Intent());
        super.finish();
        CoroutineHelpers.afterFinish(this);
    }

    /**
     * Events posted while the activity was stopped were not delivered because it was unregistered,
     * so each time the screen comes back the label is recomputed from CountdownState rather than
     * left at the last tick.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshCountdownView();
    }

    /**
     * Paired with the unregister in onStop. EventBus throws if the same subscriber registers
     * twice, and these two matching lifecycle callbacks keep this activity registered at most
     * once.
     */
    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * After unregistering, no tick reaches the views of an activity that is no longer visible. Any
     * ticks missed in that time are made up by the refresh in onResume.
     */
    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
