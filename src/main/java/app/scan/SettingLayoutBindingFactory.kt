/*
 * Inflates the settings layout and builds a SettingsBinding from it, after checking that every
 * view ID the layout must contain is present. Inflation is always detached, and the view is then
 * added to the parent only when attachToParent is set; that parent must not be null. Each lookup
 * either yields the view or throws a NullPointerException that names the missing ID through
 * getResourceName. As a result, removing an ID from the layout makes the factory fail at the first
 * lookup that misses. Only some of the looked-up views are kept, and they are passed positionally
 * to the SettingsBinding constructor.
 */
package app.scan

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SettingsBinding
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.radiobutton.MaterialRadioButton
import com.oblator.mp3musicplayer.R

/**
 * Because it is an object implementing the (LayoutInflater, ViewGroup?, Boolean) function type, it
 * can be passed wherever an inflate function with that signature is expected.
 */
object SettingLayoutBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> SettingsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsBinding {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout params for the root. Attaching happens only in the branch below.
        val v = inflater.inflate(R.layout.fragment_setting_layout, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException with no
            // message, so no ID is checked in that case.
            if (parent == null) throw NullPointerException()
            // addView runs before the lookups, so if a later lookup throws, the inflated view has
            // already been added to the parent.
            parent.addView(v)
        }
        // Nine ImageView IDs are checked in a row here, and none of their results is kept. Here
        // and further down, a lookup whose result is discarded only proves that the ID exists and
        // never reaches SettingsBinding.
        v.findViewById<ImageView?>(R.id.imageView2)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.imageView2)}")
        v.findViewById<ImageView?>(R.id.imageView3)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.imageView3)}")
        v.findViewById<ImageView?>(R.id.imageView6)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.imageView6)}")
        v.findViewById<ImageView?>(R.id.imageView_scan_video)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.imageView_scan_video)}")
        v.findViewById<ImageView?>(R.id.img_dynamic_color)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.img_dynamic_color)}")
        v.findViewById<ImageView?>(R.id.img_pause_on_disconnect)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.img_pause_on_disconnect)}")
        v.findViewById<ImageView?>(R.id.img_setting_color)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.img_setting_color)}")
        v.findViewById<ImageView?>(R.id.img_transfer)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.img_transfer)}")
        v.findViewById<ImageView?>(R.id.iv_down)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.iv_down)}")
        // Kept views are looked up in the same order as the constructor arguments at the end. A
        // new binding field should therefore go at the matching place in both lists.
        val radioBtnColor = v.findViewById<MaterialRadioButton?>(R.id.radio_btn_color)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.radio_btn_color)}")
        v.findViewById<TextView?>(R.id.scan_video)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.scan_video)}")
        // For kept views the result is cast to the declared type when it is assigned. If the
        // layout changes a container between ConstraintLayout and LinearLayout, a line like this
        // throws ClassCastException instead of NullPointerException.
        val settingColor = v.findViewById<ConstraintLayout?>(R.id.setting_color)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_color)}")
        val settingDynamicColor = v.findViewById<ConstraintLayout?>(R.id.setting_dynamic_color)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_dynamic_color)}")
        val settingEqualizer = v.findViewById<LinearLayout?>(R.id.setting_equalizer)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_equalizer)}")
        val settingFeedback = v.findViewById<LinearLayout?>(R.id.setting_feedback)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_feedback)}")
        val settingFileTransfer = v.findViewById<ConstraintLayout?>(R.id.setting_file_transfer)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_file_transfer)}")
        val settingLanguage = v.findViewById<ConstraintLayout?>(R.id.setting_language)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_language)}")
        // The pause-on-disconnect container is checked but not kept, unlike the other setting_
        // containers that are passed on.
        v.findViewById<ConstraintLayout?>(R.id.setting_pause_on_disconnect)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_pause_on_disconnect)}")
        val settingPrivacy = v.findViewById<LinearLayout?>(R.id.setting_privacy)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_privacy)}")
        val settingRateUs = v.findViewById<LinearLayout?>(R.id.setting_rate_us)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_rate_us)}")
        val settingScanVideo = v.findViewById<ConstraintLayout?>(R.id.setting_scan_video)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_scan_video)}")
        val settingScannerMusic = v.findViewById<LinearLayout?>(R.id.setting_scanner_music)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_scanner_music)}")
        val settingTheme = v.findViewById<ConstraintLayout?>(R.id.setting_theme)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_theme)}")
        val settingTimer = v.findViewById<ConstraintLayout?>(R.id.setting_timer)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_timer)}")
        val settingVideoPlayer = v.findViewById<LinearLayout?>(R.id.setting_video_player)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.setting_video_player)}")
        val switchAutoPause = v.findViewById<MaterialSwitch?>(R.id.switch_auto_pause)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.switch_auto_pause)}")
        // Both MaterialSwitch values are kept and passed as switchAutoPause, then
        // switchDynamicColor. Because they share a type, swapping them in the constructor call
        // would still compile and bind the wrong switch.
        val switchDynamicColor = v.findViewById<MaterialSwitch?>(R.id.switch_dynamic_color)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.switch_dynamic_color)}")
        v.findViewById<TextView?>(R.id.textView4)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.textView4)}")
        v.findViewById<TextView?>(R.id.textView5)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.textView5)}")
        v.findViewById<TextView?>(R.id.textView8)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.textView8)}")
        // tv_count_millis, tv_current_language and tv_theme are the only TextViews kept; every
        // other TextView lookup here is a presence check.
        val tvCountMillis = v.findViewById<TextView?>(R.id.tv_count_millis)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tv_count_millis)}")
        val tvCurrentLanguage = v.findViewById<TextView?>(R.id.tv_current_language)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tv_current_language)}")
        v.findViewById<TextView?>(R.id.tv_dynamic_color)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tv_dynamic_color)}")
        v.findViewById<TextView?>(R.id.tv_file_transfer)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tv_file_transfer)}")
        v.findViewById<TextView?>(R.id.tv_pause_on_disconnect)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tv_pause_on_disconnect)}")
        v.findViewById<TextView?>(R.id.tv_setting_color)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tv_setting_color)}")
        v.findViewById<TextView?>(R.id.tv_subtitle_dynamic_color)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tv_subtitle_dynamic_color)}")
        v.findViewById<TextView?>(R.id.tv_subtitle_file_transfer)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tv_subtitle_file_transfer)}")
        v.findViewById<TextView?>(R.id.tv_subtitle_pause_on_disconnect)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tv_subtitle_pause_on_disconnect)}")
        val tvTheme = v.findViewById<TextView?>(R.id.tv_theme)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tv_theme)}")
        // The cast assumes the layout root is a LinearLayout. SettingsBinding takes twenty
        // arguments by position, and many of them share a type (ConstraintLayout, LinearLayout). A
        // reordering can therefore compile while binding the wrong view, so any change here must
        // match the constructor's parameter order exactly.
        return SettingsBinding(
            v as LinearLayout, radioBtnColor, settingColor, settingDynamicColor, settingEqualizer,
            settingFeedback, settingFileTransfer, settingLanguage, settingPrivacy, settingRateUs,
            settingScanVideo, settingScannerMusic, settingTheme, settingTimer, settingVideoPlayer,
            switchAutoPause, switchDynamicColor, tvCountMillis, tvCurrentLanguage, tvTheme
        )
    }
}
