/*
 * Gathers the player screen's views, covering both a pager-with-tabs setup and a two-pane setup
 * with left and right fragment containers. Every field is final and copied straight from the
 * constructor, so callers must test the orientation-specific fields for null before using them.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** Binding of activity_player (portrait pager, or two fragment panes in layout-land); views that only one orientation has are null. */
public final class PlayerActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout adContainer;
    public final FrameLayout fragmentContainerLeft;
    public final FrameLayout fragmentContainerRight;
    /**
     * The three header icons are passed in the order close, lyrics help, more; all are ImageView,
     * so swapping two constructor arguments compiles and wires the wrong icon.
     */
    public final ImageView playerClose;
    public final ImageView playerLyricsHelp;
    public final ImageView playerMore;
    public final TabLayout playerTabLayout;
    public final ViewPager2 playerViewpager;
    public final TextView tvSpeed;

    public PlayerActivityBinding(ConstraintLayout rootView, LinearLayout adContainer, FrameLayout fragmentContainerLeft, FrameLayout fragmentContainerRight, ImageView playerClose, ImageView playerLyricsHelp, ImageView playerMore, TabLayout playerTabLayout, ViewPager2 playerViewpager, TextView tvSpeed) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.fragmentContainerLeft = fragmentContainerLeft;
        this.fragmentContainerRight = fragmentContainerRight;
        this.playerClose = playerClose;
        this.playerLyricsHelp = playerLyricsHelp;
        this.playerMore = playerMore;
        this.playerTabLayout = playerTabLayout;
        this.playerViewpager = playerViewpager;
        this.tvSpeed = tvSpeed;
    }

    /**
     * Covariant return: the interface declares View, and this override returns the
     * ConstraintLayout field so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
