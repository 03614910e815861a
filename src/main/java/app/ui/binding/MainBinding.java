/*
 * Carries the main screen's views: a pager, a toolbar, a bottom navigation view and a mini player
 * strip with album art, title, play/pause and playlist buttons. The constructor copies each
 * argument unchanged into a final field, so whatever the inflater passes, null included, is what
 * callers later read; nothing here checks the arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of activity_main (built by MainActivity.inflateBinding); mainToolbar may be null. */
public final class MainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as plain View, so callers needing a specific navigation widget must cast it.
     */
    public final View bottomNavigation;
    public final MaterialToolbar mainToolbar;
    public final ViewPager2 mainViewpager;
    public final ShapeableImageView musicAlbum;
    public final TextView playActionMusicName;
    public final ImageView playerActionPlayPause;
    public final ImageView playerActionPlaylist;
    public final ConstraintLayout playerActionView;

    public MainBinding(ConstraintLayout rootView, View bottomNavigation, MaterialToolbar mainToolbar,
            ViewPager2 mainViewpager, ShapeableImageView musicAlbum, TextView playActionMusicName,
            ImageView playerActionPlayPause, ImageView playerActionPlaylist, ConstraintLayout playerActionView) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.mainToolbar = mainToolbar;
        this.mainViewpager = mainViewpager;
        this.musicAlbum = musicAlbum;
        this.playActionMusicName = playActionMusicName;
        this.playerActionPlayPause = playerActionPlayPause;
        this.playerActionPlaylist = playerActionPlaylist;
        this.playerActionView = playerActionView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
