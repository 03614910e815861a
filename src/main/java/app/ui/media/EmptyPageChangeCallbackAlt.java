package app.ui.media;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change callback that ignores scroll state changes.
 */
public final class EmptyPageChangeCallbackAlt extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageScrollStateChanged(int state) {}
}
