/*
 * Screen for editing the metadata of a song, artist or album carried in the launching Intent.
 * inflateBinding checks each required view in turn and builds the binding. setupViews selects the
 * item by the "TAG_EDIT_INFO_TYPE" extra, loads its artwork, fills and hides text fields, and
 * wires click handlers and text watchers. Any edit sets hasChanges and enables the done button.
 * The click handlers and the result callback are each given this activity with a mode number.
 * finish also releases the activity through CoroutineHelpers.
 */
package com.oblator.mp3musicplayer;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import helpers.DurationUnits;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.Song;

import helpers.CoroutineHelpers;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.media3.ArtworkLoader;

import androidx.viewbinding.ViewBinding;

import app.ui.actions.ThemedActivity;

import app.ui.binding.EditInfoBinding;

import app.click.EditInfoClickListener;


import ads.AdmobBannerManager;

import callbacks.IndexedResultCallback;

public final class EditInfoActivity extends ThemedActivity implements TextWatcher {
    /**
     * Assigned 0 in the static block below, and it is final.
     */
    public static final int FLAGS;
    /**
     * setupViews sets at most one of song, artist and album, matching editType. The other two stay
     * null.
     */
    public Song song;
    public Artist artist;
    public Album album;
    /**
     * Starts at 3001, and setupViews writes 3001, 3002 or 3003 for the known types. An unknown
     * type or a missing intent leaves the default, so the screen is treated as a song edit.
     */
    public int editType = 3001;
    /**
     * Becomes true only through afterTextChanged. setupViews fills the fields with setText before
     * the watchers are added, so prefilled text doesn't count as a change.
     */
    public boolean hasChanges;

    /**
     * Registered in a field initializer, so it exists before the activity starts, as the activity
     * result API requires. The callback gets index 14 and this activity.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new IndexedResultCallback(14, this));

    static {
        FLAGS = 0;
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflated without a parent and attached to none, because the root itself becomes the
        // binding's root.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_info, null, false);
        // missingId always holds the id being checked, so the exception names the first absent
        // view. If et_genre is missing, for example, the message names et_genre and no later view
        // is checked.
        int missingId = R.id.ad_container;
        LinearLayout adContainer = (LinearLayout) helpers.ViewFinder.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.album_input_layout;
            // The input layouts are only checked for presence. The binding doesn't keep them.
            if ((TextInputLayout) helpers.ViewFinder.findChildViewById(view, R.id.album_input_layout) != null) {
                missingId = R.id.artist_input_layout;
                if ((TextInputLayout) helpers.ViewFinder.findChildViewById(view, R.id.artist_input_layout) != null) {
                    missingId = R.id.done;
                    Button done = (Button) helpers.ViewFinder.findChildViewById(view, R.id.done);
                    if (done != null) {
                        missingId = R.id.edit_info_cover;
                        ShapeableImageView editInfoCover = (ShapeableImageView) helpers.ViewFinder.findChildViewById(view, R.id.edit_info_cover);
                        if (editInfoCover != null) {
                            missingId = R.id.edit_info_top_view;
                            FrameLayout editInfoTopView = (FrameLayout) helpers.ViewFinder.findChildViewById(view, R.id.edit_info_top_view);
                            if (editInfoTopView != null) {
                                missingId = R.id.edit_toolbar;
                                MaterialToolbar editToolbar = (MaterialToolbar) helpers.ViewFinder.findChildViewById(view, R.id.edit_toolbar);
                                if (editToolbar != null) {
                                    missingId = R.id.et_album;
                                    TextInputEditText etAlbum = (TextInputEditText) helpers.ViewFinder.findChildViewById(view, R.id.et_album);
                                    if (etAlbum != null) {
                                        missingId = R.id.et_artist;
                                        TextInputEditText etArtist = (TextInputEditText) helpers.ViewFinder.findChildViewById(view, R.id.et_artist);
                                        if (etArtist != null) {
                                            missingId = R.id.et_genre;
                                            TextInputEditText etGenre = (TextInputEditText) helpers.ViewFinder.findChildViewById(view, R.id.et_genre);
                                            if (etGenre != null) {
                                                missingId = R.id.et_title;
                                                TextInputEditText etTitle = (TextInputEditText) helpers.ViewFinder.findChildViewById(view, R.id.et_title);
                                                if (etTitle != null) {
                                                    missingId = R.id.genre_input_layout;
                                                    if ((TextInputLayout) helpers.ViewFinder.findChildViewById(view, R.id.genre_input_layout) != null) {
                                                        Guideline guideline = (Guideline) helpers.ViewFinder.findChildViewById(view, R.id.guideline2);
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        missingId = R.id.title_input_layout;
                                                        if ((TextInputLayout) helpers.ViewFinder.findChildViewById(view, R.id.title_input_layout) != null) {
                                                            return new EditInfoBinding(root, adContainer, done, editInfoCover,
                                                                    editInfoTopView, editToolbar, etAlbum, etArtist, etGenre,
                                                                    etTitle);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name for the message. Throwing here means
        // setupViews never sees a partial binding.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        (((EditInfoBinding) getBinding()).editToolbar).setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance);

        (((EditInfoBinding) getBinding()).editToolbar).setNavigationOnClickListener(
                new EditInfoClickListener(EditInfoActivity.this, 0));

        // Called before the intent is read, so window set-up happens whatever the intent holds.
        CoroutineHelpers.setupWindow(EditInfoActivity.this);

        // With a null intent, only the mode 0 navigation handler above is in place. Otherwise mode
        // 1 replaces it further down, and the cover, done button, text watchers and ad are wired.
        Intent intent = this.getIntent();
        if (intent != null) {
            // A missing extra gives 3001, the song case.
            int type = intent.getIntExtra("TAG_EDIT_INFO_TYPE", 3001);
            switch (type) {
                case 3001: {
                    // When this yields null, editType is still set, but no artwork or text is
                    // loaded and the fields keep their layout contents.
                    Song song = (Song) DurationUnits.getExtraParcelable(intent, "TAG_SONG_EDIT_INFO", Song.class);
                    this.song = song;
                    editType = 3001;
                    if (song != null) {
                        ShapeableImageView playerArtwork = ((EditInfoBinding) getBinding()).editInfoCover;
                        ArtworkLoader.loadSongThumbnail(
                                this, song,
                                R.drawable.ic_default_songs,
                                playerArtwork,
                                null,
                                null
                        );
                        ((EditInfoBinding) getBinding()).etTitle.setText(song.getDisplayName());
                        ((EditInfoBinding) getBinding()).etAlbum.setText(song.getAlbumName());
                        ((EditInfoBinding) getBinding()).etArtist.setText(song.getArtistName());
                        ((EditInfoBinding) getBinding()).etGenre.setText(song.getGenre());
                    }
                    break;
                }
                case 3002: {
                    Artist artist = (Artist) DurationUnits.getExtraParcelable(intent, "TAG_ARTIST_EDIT_INFO", Artist.class);
                    this.artist = artist;
                    editType = 3002;
                    // Artists have only a name here, so the title, album and genre fields are set
                    // to GONE and take no space.
                    if (artist != null) {
                        ShapeableImageView playerArtwork = ((EditInfoBinding) getBinding()).editInfoCover;
                        ArtworkLoader.loadArtistImage(
                                EditInfoActivity.this,
                                artist,
                                playerArtwork
                        );
                        ((EditInfoBinding) getBinding()).etArtist.setText(artist.getArtistName());
                        EditText etTitle = ((EditInfoBinding) getBinding()).etTitle;
                        etTitle.setVisibility(View.GONE);
                        EditText etAlbum = ((EditInfoBinding) getBinding()).etAlbum;
                        etAlbum.setVisibility(View.GONE);
                        EditText etGenre = ((EditInfoBinding) getBinding()).etGenre;
                        etGenre.setVisibility(View.GONE);
                    }
                    break;
                }
                case 3003: {
                    Album album = (Album) DurationUnits.getExtraParcelable(intent, "TAG_ALBUM_EDIT_INFO", Album.class);
                    this.album = album;
                    editType = 3003;
                    if (album != null) {
                        EditInfoBinding binding = (EditInfoBinding) getBinding();
                        // Only album covers get rounded corners, 16 px from AbsoluteCornerSize.
                        // Song and artist covers keep the shape from the layout.
                        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().withCornerSize(new AbsoluteCornerSize(16.0f));
                        binding.editInfoCover.setShapeAppearanceModel(shapeAppearanceModel);

                        ShapeableImageView playerArtwork = ((EditInfoBinding) getBinding()).editInfoCover;
                        ArtworkLoader.loadAlbumArt(
                                this,
                                album,
                                playerArtwork,
                                R.drawable.ic_default_albums,
                                null,
                                null
                        );
                        ((EditInfoBinding) getBinding()).etAlbum.setText(album.getAlbumName());
                        ((EditInfoBinding) getBinding()).etArtist.setText(album.getArtistName());
                        // Album and artist stay visible with their prefilled values, while title
                        // and genre are hidden.
                        EditText etTitle = ((EditInfoBinding) getBinding()).etTitle;
                        etTitle.setVisibility(View.GONE);
                        EditText etGenre = ((EditInfoBinding) getBinding()).etGenre;
                        etGenre.setVisibility(View.GONE);
                    }
                    break;
                }
                // Unknown types load nothing, but the handlers and watchers below are still
                // attached.
                default:
                    break;
            }

            (((EditInfoBinding) getBinding()).editToolbar).setNavigationOnClickListener(
                    new EditInfoClickListener(EditInfoActivity.this, 1));

            (((EditInfoBinding) getBinding()).editInfoCover).setOnClickListener(
                    new EditInfoClickListener(EditInfoActivity.this, 2));

            (((EditInfoBinding) getBinding()).done).setOnClickListener(
                    new EditInfoClickListener(EditInfoActivity.this, 3));

            (((EditInfoBinding) getBinding()).etTitle).addTextChangedListener(EditInfoActivity.this);
            (((EditInfoBinding) getBinding()).etAlbum).addTextChangedListener(EditInfoActivity.this);
            (((EditInfoBinding) getBinding()).etArtist).addTextChangedListener(EditInfoActivity.this);
            (((EditInfoBinding) getBinding()).etGenre).addTextChangedListener(EditInfoActivity.this);

            // Banner ad in the ad container, when the layout has one
            LinearLayout adContainer = ((EditInfoBinding) getBinding()).adContainer;
            // The banner set-up is skipped when the binding carries no ad container.
            if (adContainer != null) {
                n8.h_2 bannerLoader = n8.h_2.h;
                // The manager gets the container, this activity and a new n8.i_2 built from this
                // activity before it observes this activity's lifecycle.
                AdmobBannerManager bannerManager = new AdmobBannerManager();
                bannerManager.container = adContainer;
                bannerManager.activity = EditInfoActivity.this;
                bannerManager.adView = new n8.i_2(EditInfoActivity.this);
                getLifecycle().addObserver(bannerManager);
            }
        }
    }

    /**
     * Required by TextWatcher. Change tracking happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Required by TextWatcher. Change tracking happens in afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set by an edit to any of the four fields, even one that restores the original text, and
        // never cleared here.
        hasChanges = true;
        CoroutineHelpers.enableView(((EditInfoBinding) getBinding()).done);
    }

    @Override
    public void finish() {
        // The activity finishes first, and then CoroutineHelpers releases it.
        super.finish();
        CoroutineHelpers.releaseActivity(EditInfoActivity.this);
    }
}
