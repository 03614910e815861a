/*
 * Lets the user pick a new cover image for one song, album or artist handed over in the launching
 * intent. setupViews reads the "TAG_COVER_TYPE" extra and stores the matching parcelable in one of
 * the selected fields. It also sets coverType and builds mSearchKeyWord from that item, then fills
 * the ViewPager2 from a MainPagerAdapter and ties the TabLayout to it. Image results come back
 * through a crop launcher that is registered while the activity is being constructed. Each
 * SelectImageCallbacks instance is handed this activity.
 */
package com.oblator.mp3musicplayer.selectimage;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import helpers.DurationUnits;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.Song;

import helpers.CoroutineHelpers;

import androidx.activity.result.ActivityResultLauncher;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;


import app.playlist.PlaybackController;

import androidx.viewbinding.ViewBinding;

import app.click.BaseActivity;
import app.click.MainPagerAdapter;

import app.gallery.SelectImageCallbacks;

import app.ui2.ClickDispatcher;

import helpers.ViewFinder;

import app.ui.binding.SelectImageBinding;

public final class SelectImageActivity extends BaseActivity<SelectImageBinding> {
    public static final int DEFAULT_INT_VALUE = 0;

    public MainPagerAdapter pagerAdapter;

    /**
     * Starts at 2001, the value setupViews also writes for a song; it is overwritten only when a
     * matching parcelable is found.
     */
    public int coverType = 2001;

    /**
     * Each launch fills at most one of these three, picked by the cover-type extra; the others
     * stay null.
     */
    public Song selectedSong;
    public Album selectedAlbum;
    public Artist selectedArtist;
    public String mSearchKeyWord;

    /**
     * Registered in a field initializer so registration happens during construction, before the
     * activity reaches STARTED, which the Activity Result API requires.
     */
    public final ActivityResultLauncher<CropImageContractOptions> imagePickerLauncher = registerForActivityResult(new CropImageContract(), new SelectImageCallbacks(this));
    // The same crop launcher, as the picture grid's callback names it.
    public final ActivityResultLauncher<CropImageContractOptions> cropImageLauncher = imagePickerLauncher;

    /**
     * Two tab titles as string resource ids, search first and image second.
     */
    public final Integer[] tabTitleIds = {R.string.search, R.string.image};

    // Inflates the layout and binds its views, reporting the first one that is missing.
    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_select_image, null, false);
        // missingId always holds the id about to be checked and advances after each successful
        // lookup. On failure it names the first absent view; ad_container is only tested for
        // presence and is not kept in the binding.
        int missingId = R.id.ad_container;
        if (ViewFinder.findChildViewById(view, R.id.ad_container) != null) {
            // The cast assumes the root of activity_select_image is a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.select_image_tab_layout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.select_image_tab_layout);
            if (tabLayout != null) {
                missingId = R.id.select_image_toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.select_image_toolbar);
                if (toolbar != null) {
                    missingId = R.id.select_image_viewpager;
                    ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.select_image_viewpager);
                    if (viewPager != null) {
                        return new SelectImageBinding(root, tabLayout, toolbar, viewPager);
                    }
                }
            }
        }
        // For example, if the toolbar lookup returns null, missingId is still
        // select_image_toolbar, and that resource name ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Called before any views are configured, and paired with CoroutineHelpers.releaseWindow
        // in finish.
        CoroutineHelpers.initWindow(this);
        SelectImageBinding binding = (SelectImageBinding) getBinding();
        binding.toolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance);
        ((SelectImageBinding) getBinding()).toolbar.setNavigationOnClickListener(new ClickDispatcher(22, this));
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 2001 (song). Unknown values, or a matching extra without
            // its parcelable, leave coverType at its default and mSearchKeyWord null.
            switch (intent.getIntExtra("TAG_COVER_TYPE", 2001)) {
                case 2001:
                    selectedSong = (Song) DurationUnits.getParcelableExtra(intent, "TAG_SONG_CHANGE_COVER", Song.class);
                    if (selectedSong != null) {
                        coverType = 2001;
                        // mSearchKeyWord joins the song's display name and artist name with "-".
                        mSearchKeyWord = PlaybackController.joinWithSeparator(selectedSong.getDisplayName(), "-", selectedSong.getArtistName());
                    }
                    break;
                case 2003:
                    selectedAlbum = (Album) DurationUnits.getParcelableExtra(intent, "TAG_ALBUM_CHANGE_COVER", Album.class);
                    if (selectedAlbum != null) {
                        coverType = 2002;
                        // The album keyword is the localized "album" string and the album name
                        // joined by a space.
                        mSearchKeyWord = PlaybackController.joinWithSeparator(getResources().getString(R.string.album),
                                " ", selectedAlbum.getAlbumName());
                    }
                    break;
                case 2002:
                    selectedArtist = (Artist) DurationUnits.getParcelableExtra(intent, "TAG_ARTIST_CHANGE_COVER", Artist.class);
                    if (selectedArtist != null) {
                        coverType = 2002;
                        // An artist's keyword is its bare name, with no prefix.
                        mSearchKeyWord = selectedArtist.getArtistName();
                    }
                    break;
                default:
                    break;
            }
        }

        // The adapter is created only after the intent fields above have been read, and it
        // receives this activity twice.
        pagerAdapter = new MainPagerAdapter(this, this);
        ((SelectImageBinding) getBinding()).viewPager.setAdapter(pagerAdapter);
        // attach() must come after setAdapter, because TabLayoutMediator throws an
        // IllegalStateException when the ViewPager2 has no adapter.
        new TabLayoutMediator(
                ((SelectImageBinding) getBinding()).tabLayout,
                ((SelectImageBinding) getBinding()).viewPager,
                new SelectImageCallbacks(this)
        ).attach();
    }

    public SelectImageActivity() {
        super(1);
    }

    @Override
    public final void finish() {
        // The window release runs after super.finish(), mirroring the initWindow call at the start
        // of setupViews.
        super.finish();
        CoroutineHelpers.releaseWindow(this);
    }
}
