package handlers;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.oblator.mp3musicplayer.player.PlayerActivity;

/**
 * kind 20: titles of the now-playing tabs (Song, Lyrics) from PlayerActivity.tabTitles;
 * kind 21: the queue toolbar's menu clicks (its layout has no menu items, so nothing is handled).
 */
public final class ActivityHandler implements TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object owner;

    public ActivityHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        if (kind == 20) {
            tab.setText(((PlayerActivity) owner).tabTitles[position]);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
