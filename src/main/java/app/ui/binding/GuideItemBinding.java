package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by two layouts; {@link #layoutType} tells which: 0 item_guide (root
 * ConstraintLayout, ivIcon = iv_icon, tvTitle = tv_title), 1 lrc_raw_text_lauout (root ScrollView,
 * ivIcon = lrc_container, tvTitle = the ScrollView).
 */
public final class GuideItemBinding implements ViewBinding {
    public final int layoutType;
    public final ViewGroup root;
    public final View ivIcon;
    public final View tvTitle;

    public GuideItemBinding(ViewGroup root, View ivIcon, View tvTitle, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
