/*
 * Gathers the Settings tab's rows, switches and value labels into final fields, each copied from
 * the constructor argument of the same name. The twenty arguments mix ConstraintLayout rows,
 * LinearLayout rows, two MaterialSwitch controls, a MaterialRadioButton and three TextView labels.
 * getRoot returns the root typed as LinearLayout.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Views of R.layout.fragment_setting_layout (the Settings tab), built by
 * app.scan.SettingLayoutBindingFactory: the settings screen's rows without its toolbar.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final MaterialRadioButton radioBtnColor;
    /**
     * Rows typed ConstraintLayout and rows typed LinearLayout alternate in the argument list. A
     * row passed into another type's slot fails to compile, but two rows of the same type swapped
     * in the list compile without complaint.
     */
    @NonNull public final ConstraintLayout settingColor;
    @NonNull public final ConstraintLayout settingDynamicColor;
    @NonNull public final LinearLayout settingEqualizer;
    @NonNull public final LinearLayout settingFeedback;
    @NonNull public final ConstraintLayout settingFileTransfer;
    @NonNull public final ConstraintLayout settingLanguage;
    @NonNull public final LinearLayout settingPrivacy;
    @NonNull public final LinearLayout settingRateUs;
    @NonNull public final ConstraintLayout settingScanVideo;
    @NonNull public final LinearLayout settingScannerMusic;
    @NonNull public final ConstraintLayout settingTheme;
    @NonNull public final ConstraintLayout settingTimer;
    @NonNull public final LinearLayout settingVideoPlayer;
    /**
     * The two MaterialSwitch fields are passed one after the other (switchAutoPause, then
     * switchDynamicColor), so swapping them compiles and ties each setting to the other's switch.
     */
    @NonNull public final MaterialSwitch switchAutoPause;
    @NonNull public final MaterialSwitch switchDynamicColor;
    /**
     * The three labels tvCountMillis, tvCurrentLanguage and tvTheme are all TextView and sit next
     * to each other in the argument list. Their order there must match the field names, because
     * the compiler cannot catch a swap.
     */
    @NonNull public final TextView tvCountMillis;
    @NonNull public final TextView tvCurrentLanguage;
    @NonNull public final TextView tvTheme;

    public SettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialRadioButton radioBtnColor,
            @NonNull ConstraintLayout settingColor, @NonNull ConstraintLayout settingDynamicColor,
            @NonNull LinearLayout settingEqualizer, @NonNull LinearLayout settingFeedback,
            @NonNull ConstraintLayout settingFileTransfer, @NonNull ConstraintLayout settingLanguage,
            @NonNull LinearLayout settingPrivacy, @NonNull LinearLayout settingRateUs,
            @NonNull ConstraintLayout settingScanVideo, @NonNull LinearLayout settingScannerMusic,
            @NonNull ConstraintLayout settingTheme, @NonNull ConstraintLayout settingTimer,
            @NonNull LinearLayout settingVideoPlayer, @NonNull MaterialSwitch switchAutoPause,
            @NonNull MaterialSwitch switchDynamicColor, @NonNull TextView tvCountMillis,
            @NonNull TextView tvCurrentLanguage, @NonNull TextView tvTheme) {
        this.rootView = rootView;
        this.radioBtnColor = radioBtnColor;
        this.settingColor = settingColor;
        this.settingDynamicColor = settingDynamicColor;
        this.settingEqualizer = settingEqualizer;
        this.settingFeedback = settingFeedback;
        this.settingFileTransfer = settingFileTransfer;
        this.settingLanguage = settingLanguage;
        this.settingPrivacy = settingPrivacy;
        this.settingRateUs = settingRateUs;
        this.settingScanVideo = settingScanVideo;
        this.settingScannerMusic = settingScannerMusic;
        this.settingTheme = settingTheme;
        this.settingTimer = settingTimer;
        this.settingVideoPlayer = settingVideoPlayer;
        this.switchAutoPause = switchAutoPause;
        this.switchDynamicColor = switchDynamicColor;
        this.tvCountMillis = tvCountMillis;
        this.tvCurrentLanguage = tvCurrentLanguage;
        this.tvTheme = tvTheme;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
