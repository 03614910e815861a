/*
 * Binds the equalizer screen's views to fields: close icon, on/off switch, an overlay view, preset
 * spinner, band container and bass and virtualizer sliders. inflate builds activity_eq with no
 * parent and looks up each child directly on the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.oblator.mp3musicplayer.R;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

/** Binding of activity_eq (equalizer screen). */
public final class EqActivityBinding implements ViewBinding {
    /**
     * Top view of activity_eq; inflate casts it to LinearLayout, so a layout with another root
     * type would throw ClassCastException there.
     */
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final MaterialSwitch switchEq;
    public final View disabledOverlay;
    public final Spinner spinnerPreset;
    public final LinearLayout llBands;
    public final Slider sliderBass;
    public final Slider sliderVirtualizer;

    public EqActivityBinding(LinearLayout rootView, ImageView ivClose, MaterialSwitch switchEq, View disabledOverlay, Spinner spinnerPreset, LinearLayout llBands, Slider sliderBass, Slider sliderVirtualizer) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.switchEq = switchEq;
        this.disabledOverlay = disabledOverlay;
        this.spinnerPreset = spinnerPreset;
        this.llBands = llBands;
        this.sliderBass = sliderBass;
        this.sliderVirtualizer = sliderVirtualizer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere.
     */
    public static EqActivityBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_eq, null, false);
        // Each view is found with findViewById and passed straight to the constructor with no
        // missing-view check, so an id absent from the layout leaves its field null instead of
        // throwing.
        return new EqActivityBinding(root, root.findViewById(R.id.iv_close), root.findViewById(R.id.switch_eq),
                root.findViewById(R.id.disabled_overlay), root.findViewById(R.id.spinner_preset),
                root.findViewById(R.id.ll_bands), root.findViewById(R.id.slider_bass), root.findViewById(R.id.slider_virtualizer));
    }
}
