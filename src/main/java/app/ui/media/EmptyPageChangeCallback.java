package app.ui.media;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Callback for ViewPager2 that ignores scroll state changes.
 */
public final class EmptyPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageScrollStateChanged(int state) {}
}
