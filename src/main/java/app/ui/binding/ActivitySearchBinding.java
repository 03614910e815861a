/*
 * Binds the search screen's views to fields: search box, result tabs and pager, banner container
 * and mini player bar. inflate builds activity_search with no parent and looks up ten child ids in
 * one loop. It then builds the binding from the results, or throws on the first id that was not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.oblator.mp3musicplayer.R;

import helpers.ViewFinder;

/**
 * Views of R.layout.activity_search: search box, result tabs and pager, banner container and the
 * mini player bar.
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Top view of the layout, cast to ConstraintLayout by inflate and returned by getRoot.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView musicAlbum;
    @NonNull public final TextView playActionMusicName;
    @NonNull public final ImageView playerActionPlayPause;
    @NonNull public final ImageView playerActionPlaylist;
    /**
     * Kept as a plain View, so inflate passes views[6] without a cast.
     */
    @NonNull public final View playerActionView;
    @NonNull public final SearchView searchView;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull ImageView ivBack, @NonNull ImageView musicAlbum, @NonNull TextView playActionMusicName,
            @NonNull ImageView playerActionPlayPause, @NonNull ImageView playerActionPlaylist,
            @NonNull View playerActionView, @NonNull SearchView searchView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivBack = ivBack;
        this.musicAlbum = musicAlbum;
        this.playActionMusicName = playActionMusicName;
        this.playerActionPlayPause = playerActionPlayPause;
        this.playerActionPlaylist = playerActionPlaylist;
        this.playerActionView = playerActionView;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root is never attached here.
        View root = inflater.inflate(R.layout.activity_search, null, false);
        // The order of this array must match the casts below index by index: views[7] is
        // search_view and is cast to SearchView, so reordering the ids would throw
        // ClassCastException or put a view in the wrong field.
        int[] ids = {R.id.ad_container, R.id.iv_back, R.id.music_album, R.id.play_action_music_name,
                R.id.player_action_play_pause, R.id.player_action_playlist, R.id.player_action_view,
                R.id.search_view, R.id.tab_layout, R.id.view_pager};
        View[] views = new View[ids.length];
        // Stops at the first null lookup, so only that id is reported; if iv_back were missing,
        // the message would name it and no later id would be tried.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Reached only when all ten lookups found a view.
        return new ActivitySearchBinding((ConstraintLayout) root, (FrameLayout) views[0],
                (ImageView) views[1], (ImageView) views[2], (TextView) views[3], (ImageView) views[4],
                (ImageView) views[5], views[6], (SearchView) views[7], (TabLayout) views[8],
                (ViewPager2) views[9]);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
