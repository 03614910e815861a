/*
 * Lets the user select songs from a playlist or a media item and then act on them. start puts the
 * playlist and an int type into the intent. setupViews reads the MEDIAITEM, PLAYLIST and TYPE
 * extras, starts the coroutines that load songs, and shows the toolbar with the ok, play and add
 * items and the item group hidden. It also passes type to the menu listener, the adapter callback
 * and the select-all listener. updateMenuForType chooses which toolbar items are visible from a
 * type value and from whether any songs are selected. setEditMode(true) resets that menu, then
 * either finishes the activity or moves the selected songs into the playback queue.
 */
package com.oblator.mp3musicplayer.playlist;

import app.textwatch.QueryTextListener;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import helpers.DurationUnits;

import app.util.CoreUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.MediaItem;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;

import helpers.CoroutineHelpers;

import helpers.LifecycleScopes;

import app.playback.ComponentHostActivity;

import events.ActionMenuPresenterHolder;

import helpers.CurrentSongHolder;

import java.io.Serializable;
import java.util.ArrayList;

import app.playlist.LoadItemSongs;
import app.playlist.PlaybackController;
import app.playlist.PlaylistSongsLoadTask;
import app.playlist.RefreshSelectAllState;
import playlists.SongItemClickListener;

import helpers.DispatcherProvider;

import tasks.ToolbarMenuListener;

import app.ui.list.SongListAdapter;

import listeners.ButtonClickListener;
import app.ui2.ClickDispatcher;

import helpers.ListTransforms;

import helpers.ViewFinder;

import app.ui.binding.SelectSongsActivityBinding;

import androidx.viewbinding.ViewBinding;

public final class SelectSongsActivity extends ComponentHostActivity {
    /**
     * Used when the intent carries no TYPE extra; 0 matches none of the special types 1, 2 and 11.
     */
    public static final int defaultType = 0;
    public SongListAdapter adapter;
    public MediaItem mediaItem;
    public Playlist playlist;
    /**
     * Only ever shrinks here. setEditMode removes the adapter's selected songs from this list and
     * resubmits what is left, and it finishes the activity if the list is already empty when edit
     * mode starts.
     */
    public final ArrayList<Song> selectedSongs = new ArrayList<>();

    /**
     * Opens the song selection for a playlist; type picks what the toolbar offers (0 manage the
     * playlist's songs, 1 and 11 add songs to it).
     */
    public static void start(Context context, Playlist playlist, int type) {
        Intent intent = new Intent(context, SelectSongsActivity.class);
        // start never sets MEDIAITEM, so an activity opened through start leaves mediaItem null
        // and skips the media-item loading in setupViews.
        intent.putExtra("PLAYLIST", playlist);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public final ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_select_songs, null, false);

        // id tracks the view being looked up, so the exception names the first missing one; for
        // example, a layout without rv_songs reaches the throw with id equal to R.id.rv_songs.
        int id = R.id.auto_text;
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewFinder.findOptionalChild(root, R.id.auto_text);
        if (autoCompleteTextView != null) {
            id = R.id.fl_playlist;
            FrameLayout flPlaylist = (FrameLayout) ViewFinder.findOptionalChild(root, R.id.fl_playlist);
            if (flPlaylist != null) {
                id = R.id.iv_check_all;
                ImageView ivCheckAll = (ImageView) ViewFinder.findOptionalChild(root, R.id.iv_check_all);
                if (ivCheckAll != null) {
                    id = R.id.iv_export;
                    ImageView ivExport = (ImageView) ViewFinder.findOptionalChild(root, R.id.iv_export);
                    if (ivExport != null) {
                        id = R.id.ll_all_songs;
                        LinearLayout llAllSongs = (LinearLayout) ViewFinder.findOptionalChild(root, R.id.ll_all_songs);
                        if (llAllSongs != null) {
                            id = R.id.ll_select_all;
                            LinearLayout llSelectAll = (LinearLayout) ViewFinder.findOptionalChild(root, R.id.ll_select_all);
                            if (llSelectAll != null) {
                                // The root of activity_select_songs must be a LinearLayout, or
                                // this cast throws ClassCastException.
                                LinearLayout llActivity = (LinearLayout) root;
                                id = R.id.menu;
                                TextInputLayout menu = (TextInputLayout) ViewFinder.findOptionalChild(root, R.id.menu);
                                if (menu != null) {
                                    id = R.id.rv_songs;
                                    RecyclerView rvSongs = (RecyclerView) ViewFinder.findOptionalChild(root, R.id.rv_songs);
                                    if (rvSongs != null) {
                                        id = R.id.search_view;
                                        SearchView searchView = (SearchView) ViewFinder.findOptionalChild(root, R.id.search_view);
                                        if (searchView != null) {
                                            id = R.id.toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findOptionalChild(root, R.id.toolbar);
                                            if (toolbar != null) {
                                                return new SelectSongsActivityBinding(llActivity, autoCompleteTextView, flPlaylist, ivCheckAll, llSelectAll, rvSongs, searchView, toolbar);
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

        // getResourceName converts the id into a readable resource name for the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // From API 33 the extras are read through DurationUnits.getExtra. Below 33 the untyped
        // getSerializableExtra is used, and the instanceof check turns an absent or differently
        // typed extra into null instead of a ClassCastException.
        int version = Build.VERSION.SDK_INT;
        if (version >= 33) {
            this.mediaItem = DurationUnits.getExtra(getIntent(), "MEDIAITEM", MediaItem.class);
        } else {
            Serializable parcelableExtra = getIntent().getSerializableExtra("MEDIAITEM");
            this.mediaItem = parcelableExtra instanceof MediaItem ? (MediaItem) parcelableExtra : null;
        }

        // The field is copied into a local once, and that non-null value is what the coroutine
        // receives.
        MediaItem mediaItem = this.mediaItem;
        if (mediaItem != null) {
            // The media item's songs are loaded only when the extra was present and of type
            // MediaItem.
            CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(this), null, new LoadItemSongs(mediaItem, this, null), 3);
        }

        if (version >= 33) {
            this.playlist = DurationUnits.getExtra(getIntent(), "PLAYLIST", Playlist.class);
        } else {
            Serializable parcelableExtra2 = getIntent().getSerializableExtra("PLAYLIST");
            this.playlist = parcelableExtra2 instanceof Playlist ? (Playlist) parcelableExtra2 : null;
        }

        // The visibility chosen below is 0 (View.VISIBLE) for types 1 and 11 and 4
        // (View.INVISIBLE) otherwise, so a hidden fl_playlist still keeps its space in the layout.
        int type = getIntent().getIntExtra("TYPE", defaultType);

        // fl_playlist is only visible for types 1 and 11
        int visibility = type == 1 || type == 11 ? 0 : 4;
        ((SelectSongsActivityBinding) getBinding()).flPlaylist.setVisibility(visibility);

        ((SelectSongsActivityBinding) getBinding()).toolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance);

        ((SelectSongsActivityBinding) getBinding()).toolbar.setNavigationOnClickListener(
                new ClickDispatcher(21, this)
        );

        ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                        ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                ((SelectSongsActivityBinding) getBinding()).toolbar, R.id.ok, false, this)).toolbar,
                        R.id.play, false, this)).toolbar,
                R.id.add, false, this)).toolbar.getMenu().setGroupVisible(R.id.group, false);

        // No songs are selected at this point, so the title starts at "0 " plus the selected
        // label, matching the ok, play and add items and the group hidden just above.
        String selected = ListTransforms.concatText("0 ", getResources().getString(R.string.selected));
        ((SelectSongsActivityBinding) getBinding()).toolbar.setTitle(selected);

        ((SelectSongsActivityBinding) getBinding()).toolbar.setOnMenuItemClickListener(
                new ToolbarMenuListener(this, type, 5)
        );

        ((SelectSongsActivityBinding) getBinding()).searchView.setOnQueryTextListener(
                new QueryTextListener(1, this)
        );

        // The adapter callback receives type, and the adapter must exist before the next line,
        // because getAdapter throws while the field is null.
        this.adapter = new SongListAdapter(1, new RefreshSelectAllState(this, type));

        ((SelectSongsActivityBinding) getBinding()).rvSongs.setAdapter(getAdapter());

        // The list of playlist names starts with the "all songs" label in first position.
        ArrayList playlistItems = CoroutineHelpers.arrayListOf(new String[]{getString(R.string.all_songs)});
        // The same songs list object is passed both to PlaylistSongsLoadTask and to the
        // SongItemClickListener on autoText, so the two share whatever the task puts into it.
        ArrayList songs = new ArrayList();

        CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(this), null, new PlaylistSongsLoadTask(this, type, songs, playlistItems, null), 3);

        ((SelectSongsActivityBinding) getBinding()).llSelectAll.setOnClickListener(
                new ButtonClickListener(this, type, 2)
        );

        ((SelectSongsActivityBinding) getBinding()).autoText.setOnItemClickListener(
                new SongItemClickListener(this, songs)
        );
    }

    /**
     * Does nothing when isEditMode is false. When it is true, the menu is reset first and then the
     * path depends on selectedSongs, not on the adapter's selection.
     */
    @Override
    public final void setEditMode(boolean isEditMode) {
        if (isEditMode) {
            resetSelectionMenu();

            // With an empty selectedSongs list, an ActionMenuPresenterHolder is posted on the
            // default dispatcher and the activity closes.
            if (this.selectedSongs.isEmpty()) {
                DispatcherProvider.getDefault().post(new ActionMenuPresenterHolder());
                finish();
            } else {
                ArrayList songs = new ArrayList();
                // Each selected song has its select flag cleared before being added, so the songs
                // enter the queue unselected.
                for (Song song : (ArrayList<Song>) getAdapter().getSelectedSongs()) {
                    song.setSelect(false);
                    songs.add(song);
                }

                CurrentSongHolder.setQueue(songs);
                PlaybackController.setPlaybackEnabled(true, DispatcherProvider.getDefault());
                // The queue is read back after setQueue; if it holds no songs, the same event is
                // posted and a "no songs in queue" toast is shown, and the code still goes on.
                if (CurrentSongHolder.queue.size() == 0) {
                    DispatcherProvider.getDefault().post(new ActionMenuPresenterHolder());
                    Toast.makeText(this, R.string.no_songs_in_queue, Toast.LENGTH_SHORT).show();
                }
                // Example: if selectedSongs holds A, B and C and the adapter has B selected, A and
                // C remain and are submitted as a new list, separate from selectedSongs.
                this.selectedSongs.removeAll(getAdapter().getSelectedSongs());
                getAdapter().submitList(new ArrayList(this.selectedSongs));
            }
        }
    }

    /**
     * Returns the adapter assigned in setupViews. While the field is null,
     * CoreUtils.throwUninitializedProperty is called with the field name, and the throw null ends
     * that path.
     */
    public final SongListAdapter getAdapter() {
        SongListAdapter songListAdapter = this.adapter;
        if (songListAdapter != null) {
            return songListAdapter;
        }
        CoreUtils.throwUninitializedProperty("adapter");
        throw null;
    }

    /**
     * Sets the check-all icon to unchecked, hides play, add and the group, and sets the title back
     * to zero selected. It does not change the visibility of the ok item.
     */
    public final void resetSelectionMenu() {
        ((SelectSongsActivityBinding) getBinding()).ivCheckAll.setImageResource(R.drawable.ic_uncheck);
        ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                        ((SelectSongsActivityBinding) getBinding()).toolbar, R.id.play, false, this)).toolbar,
                R.id.add, false, this)).toolbar.getMenu().setGroupVisible(R.id.group, false);

        String selected = ListTransforms.concatText("0 ", getResources().getString(R.string.selected));
        ((SelectSongsActivityBinding) getBinding()).toolbar.setTitle(selected);
    }

    /**
     * selectionCount is compared with 2, 1 and 11, the same values setupViews checks for TYPE.
     * When no songs are selected, ok, play, add and the group are all hidden, whatever the value.
     */
    public final void updateMenuForType(int selectionCount) {
        if (!getAdapter().getSelectedSongs().isEmpty()) {
            // Value 2 hides ok, play, play_next and remove_playlist, shows add and the group, and
            // retitles add_to_queue to the "remove from queue" string.
            if (selectionCount == 2) {
                ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                        ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                        ((SelectSongsActivityBinding) getBinding()).toolbar, R.id.ok, false, this)).toolbar,
                                R.id.play, false, this)).toolbar,
                        R.id.add, true, this)).toolbar.getMenu().setGroupVisible(R.id.group, true);

                ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                        ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                ((SelectSongsActivityBinding) getBinding()).toolbar, R.id.play_next, false, this)).toolbar,
                        R.id.remove_playlist, false, this)).toolbar.getMenu()
                        .findItem(R.id.add_to_queue).setTitle(R.string.remove_from_queue);
            } else if (selectionCount != 1) {
                // Here the value is neither 2 nor 1. Value 11 goes to the else branch, which shows
                // only ok, like value 1. Any other value, such as 0, hides ok and shows play, add
                // and the group.
                if (selectionCount != 11) {
                    ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                            ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                    ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                            ((SelectSongsActivityBinding) getBinding()).toolbar, R.id.ok, false, this)).toolbar,
                                    R.id.play, true, this)).toolbar,
                            R.id.add, true, this)).toolbar.getMenu().setGroupVisible(R.id.group, true);

                    MenuItem findItem2 = ((SelectSongsActivityBinding) getBinding()).toolbar.getMenu().findItem(R.id.remove_playlist);
                    boolean z2;
                    Playlist p = this.playlist;
                    // remove_playlist is shown only for a playlist of type 4 or 5; a null playlist
                    // or any other type hides it. Example: value 0, one song selected and a type-5
                    // playlist leave ok hidden and show play, add, the group and remove_playlist.
                    if (p != null && p.getType() == 4) {
                        z2 = true;
                    } else {
                        p = this.playlist;
                        if (p != null) {
                            z2 = p.getType() == 5;
                        } else {
                            z2 = false;
                        }
                    }
                    findItem2.setVisible(z2);
                } else {
                    ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                            ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                    ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                            ((SelectSongsActivityBinding) getBinding()).toolbar, R.id.ok, true, this)).toolbar,
                                    R.id.play, false, this)).toolbar,
                            R.id.add, false, this)).toolbar.getMenu().setGroupVisible(R.id.group, false);
                }
            } else {
                ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                        ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                        ((SelectSongsActivityBinding) getBinding()).toolbar, R.id.ok, true, this)).toolbar,
                                R.id.play, false, this)).toolbar,
                        R.id.add, false, this)).toolbar.getMenu().setGroupVisible(R.id.group, false);
            }
        } else {
            ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                    ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                            ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                    ((SelectSongsActivityBinding) getBinding()).toolbar, R.id.ok, false, this)).toolbar,
                            R.id.play, false, this)).toolbar,
                    R.id.add, false, this)).toolbar.getMenu().setGroupVisible(R.id.group, false);
        }

        // When a media item was passed, this block overrides play, add, the group and
        // remove_playlist as set by the branches above: with a selection it shows play, add and
        // the group and hides remove_playlist, and without one it hides play, add and the group.
        // ok keeps the state set above.
        if (this.mediaItem != null) {
            if (!getAdapter().getSelectedSongs().isEmpty()) {
                ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                        ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                ((SelectSongsActivityBinding) getBinding()).toolbar, R.id.play, true, this)).toolbar,
                        R.id.add, true, this)).toolbar.getMenu().setGroupVisible(R.id.group, true);
                ((SelectSongsActivityBinding) getBinding()).toolbar.getMenu().findItem(R.id.remove_playlist).setVisible(false);
            } else {
                ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                        ((SelectSongsActivityBinding) PlaybackController.setMenuItemVisible(
                                ((SelectSongsActivityBinding) getBinding()).toolbar, R.id.play, false, this)).toolbar,
                        R.id.add, false, this)).toolbar.getMenu().setGroupVisible(R.id.group, false);
            }
        }
    }

    public SelectSongsActivity() {
        super(3);
    }
}
