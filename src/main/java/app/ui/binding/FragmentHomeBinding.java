/*
 * Holds the Home tab's views so fragment code can reach them as fields instead of repeated
 * lookups. The constructor takes the root FrameLayout and thirty-three child views that
 * HomeBindingInflater has already found, and stores them. It then looks up two more views itself,
 * the play-all and shuffle buttons, by id under the root. getRoot returns that root for the
 * fragment to use as its view, and inflate hands all of its work to HomeBindingInflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_home, the Home tab: its sections, their lists and "more" links; built by HomeBindingInflater. */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The layout's root, and the object getRoot returns.
     */
    public final FrameLayout rootView;
    /**
     * Typed as a NestedScrollView despite its prefix, so the section containers below can scroll
     * together.
     */
    public final NestedScrollView clContent;
    public final ConstraintLayout clEmpty;
    /**
     * Sections follow one pattern: a ConstraintLayout container, a RecyclerView list and a "more"
     * TextView. Featured songs is the exception and has tvShuffleFeaturedSongs where the others
     * have a "more" link.
     */
    public final ConstraintLayout clFeaturedAlbums;
    public final ConstraintLayout clFeaturedArtists;
    public final ConstraintLayout clFeaturedPlaylists;
    public final ConstraintLayout clFeaturedSongs;
    public final ConstraintLayout clList;
    public final ConstraintLayout clMostPlayed;
    public final ConstraintLayout clMyFavourite;
    public final ConstraintLayout clRecentlyAdded;
    public final ConstraintLayout clRecentlyPlayed;
    /**
     * Empty-state views, kept next to the content containers so the fragment can show one or the
     * other.
     */
    public final FrameLayout flEmpty;
    public final FrameLayout flFavourite;
    public final FrameLayout flRoot;
    public final FrameLayout flShuffle;
    public final LinearLayout llTopContainer;
    public final RecyclerView rvFeaturedAlbums;
    public final RecyclerView rvFeaturedArtists;
    public final RecyclerView rvFeaturedPlaylists;
    public final RecyclerView rvFeaturedSongs;
    public final RecyclerView rvMostPlayed;
    public final RecyclerView rvMyFavourite;
    public final RecyclerView rvRecentlyAdded;
    public final RecyclerView rvRecentlyPlayed;
    /**
     * "More" links for seven sections: featured albums, artists and playlists, most played, my
     * favourite, recently added and recently played.
     */
    public final TextView tvMoreFeaturedAlbums;
    public final TextView tvMoreFeaturedArtists;
    public final TextView tvMoreFeaturedPlaylists;
    public final TextView tvMoreMostPlayed;
    public final TextView tvMoreMyFavourite;
    public final TextView tvMoreRencentlyAdded;
    public final TextView tvMoreRencentlyPlayed;
    public final TextView tvScan;
    public final TextView tvShuffleFeaturedSongs;
    /**
     * Unlike every field above, these two are not constructor arguments. The constructor fills
     * them with findViewById, which returns null when the id is not in the tree, so they may be
     * null.
     */
    public final View btnPlayAll;
    public final View btnShuffle;

    /**
     * Parameter order must match the call in HomeBindingInflater, because nearly all of these
     * share a few types. Swapping two ConstraintLayout or RecyclerView arguments still compiles
     * but binds the wrong views.
     */
    public FragmentHomeBinding(FrameLayout rootView, NestedScrollView clContent, ConstraintLayout clEmpty, ConstraintLayout clFeaturedAlbums, ConstraintLayout clFeaturedArtists, ConstraintLayout clFeaturedPlaylists, ConstraintLayout clFeaturedSongs, ConstraintLayout clList, ConstraintLayout clMostPlayed, ConstraintLayout clMyFavourite, ConstraintLayout clRecentlyAdded, ConstraintLayout clRecentlyPlayed, FrameLayout flEmpty, FrameLayout flFavourite, FrameLayout flRoot, FrameLayout flShuffle, LinearLayout llTopContainer, RecyclerView rvFeaturedAlbums, RecyclerView rvFeaturedArtists, RecyclerView rvFeaturedPlaylists, RecyclerView rvFeaturedSongs, RecyclerView rvMostPlayed, RecyclerView rvMyFavourite, RecyclerView rvRecentlyAdded, RecyclerView rvRecentlyPlayed, TextView tvMoreFeaturedAlbums, TextView tvMoreFeaturedArtists, TextView tvMoreFeaturedPlaylists, TextView tvMoreMostPlayed, TextView tvMoreMyFavourite, TextView tvMoreRencentlyAdded, TextView tvMoreRencentlyPlayed, TextView tvScan, TextView tvShuffleFeaturedSongs) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clEmpty = clEmpty;
        this.clFeaturedAlbums = clFeaturedAlbums;
        this.clFeaturedArtists = clFeaturedArtists;
        this.clFeaturedPlaylists = clFeaturedPlaylists;
        this.clFeaturedSongs = clFeaturedSongs;
        this.clList = clList;
        this.clMostPlayed = clMostPlayed;
        this.clMyFavourite = clMyFavourite;
        this.clRecentlyAdded = clRecentlyAdded;
        this.clRecentlyPlayed = clRecentlyPlayed;
        this.flEmpty = flEmpty;
        this.flFavourite = flFavourite;
        this.flRoot = flRoot;
        this.flShuffle = flShuffle;
        this.llTopContainer = llTopContainer;
        this.rvFeaturedAlbums = rvFeaturedAlbums;
        this.rvFeaturedArtists = rvFeaturedArtists;
        this.rvFeaturedPlaylists = rvFeaturedPlaylists;
        this.rvFeaturedSongs = rvFeaturedSongs;
        this.rvMostPlayed = rvMostPlayed;
        this.rvMyFavourite = rvMyFavourite;
        this.rvRecentlyAdded = rvRecentlyAdded;
        this.rvRecentlyPlayed = rvRecentlyPlayed;
        this.tvMoreFeaturedAlbums = tvMoreFeaturedAlbums;
        this.tvMoreFeaturedArtists = tvMoreFeaturedArtists;
        this.tvMoreFeaturedPlaylists = tvMoreFeaturedPlaylists;
        this.tvMoreMostPlayed = tvMoreMostPlayed;
        this.tvMoreMyFavourite = tvMoreMyFavourite;
        this.tvMoreRencentlyAdded = tvMoreRencentlyAdded;
        this.tvMoreRencentlyPlayed = tvMoreRencentlyPlayed;
        this.tvScan = tvScan;
        this.tvShuffleFeaturedSongs = tvShuffleFeaturedSongs;
        // findViewById searches the root and all of its descendants, so the buttons may sit at any
        // depth. rootView must be non-null here, or this line throws.
        this.btnPlayAll = rootView.findViewById(com.oblator.mp3musicplayer.R.id.btn_play_all);
        this.btnShuffle = rootView.findViewById(com.oblator.mp3musicplayer.R.id.btn_shuffle);
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes all three arguments unchanged to the HomeBindingInflater singleton. How parent and
     * attachToParent are honoured is up to that object.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return app.ui.HomeBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
