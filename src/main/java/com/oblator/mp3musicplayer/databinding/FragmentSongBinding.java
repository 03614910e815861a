/*
 * Holds the player page's views in public final fields, so callers reach each control directly.
 * The constructor only stores its arguments, and getRoot hands back the outer LinearLayout. Every
 * field except shuffleClick is marked non-null.
 */
package com.oblator.mp3musicplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.oblator.mp3musicplayer.view.SquareImage;

/**
 * Views of R.layout.fragment_song (the player page), built by app.lyrics.SongBindingInflater.
 * shuffleClick is optional in the layout and may be null.
 */
public final class FragmentSongBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView addToList;
    @NonNull public final LinearLayout clock;
    @NonNull public final ImageView equalizer;
    @NonNull public final SquareImage imgCover;
    @NonNull public final ImageView imgFav;
    /**
     * next, playPause and previous are typed as plain View, so callers get only View methods from
     * them unless they cast.
     */
    @NonNull public final View next;
    @NonNull public final View playPause;
    @NonNull public final AppCompatSeekBar playSeekbar;
    @NonNull public final View previous;
    @NonNull public final ImageView queue;
    @NonNull public final ImageView repeat;
    @NonNull public final ImageView shuffle;
    /**
     * The only nullable field: callers must check it before setting listeners or images on it.
     */
    @Nullable public final ImageView shuffleClick;
    @NonNull public final TextView tvCountMillis;
    @NonNull public final TextView tvPlayLastTime;
    @NonNull public final TextView tvPlayTime;
    @NonNull public final TextView tvSongArtist;
    @NonNull public final TextView tvSongName;

    public FragmentSongBinding(@NonNull LinearLayout rootView, @NonNull ImageView addToList,
            @NonNull LinearLayout clock, @NonNull ImageView equalizer, @NonNull SquareImage imgCover,
            @NonNull ImageView imgFav, @NonNull View next, @NonNull View playPause,
            @NonNull AppCompatSeekBar playSeekbar, @NonNull View previous, @NonNull ImageView queue,
            @NonNull ImageView repeat, @NonNull ImageView shuffle, @Nullable ImageView shuffleClick,
            @NonNull TextView tvCountMillis, @NonNull TextView tvPlayLastTime, @NonNull TextView tvPlayTime,
            @NonNull TextView tvSongArtist, @NonNull TextView tvSongName) {
        // The @NonNull marks are annotations only and nothing is checked, so a null argument is
        // stored as it is.
        this.rootView = rootView;
        this.addToList = addToList;
        this.clock = clock;
        this.equalizer = equalizer;
        this.imgCover = imgCover;
        this.imgFav = imgFav;
        this.next = next;
        this.playPause = playPause;
        this.playSeekbar = playSeekbar;
        this.previous = previous;
        this.queue = queue;
        this.repeat = repeat;
        this.shuffle = shuffle;
        this.shuffleClick = shuffleClick;
        this.tvCountMillis = tvCountMillis;
        this.tvPlayLastTime = tvPlayLastTime;
        this.tvPlayTime = tvPlayTime;
        this.tvSongArtist = tvSongArtist;
        this.tvSongName = tvSongName;
    }

    /**
     * Returns the same LinearLayout given as rootView, which is the view to set as content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
