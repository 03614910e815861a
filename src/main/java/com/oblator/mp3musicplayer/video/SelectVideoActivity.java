/*
 * Lets the user pick videos from the full library for deletion, on a screen with a toolbar, search
 * box, select-all row, delete button and list. inflateBinding builds the view binding first, and
 * setupViews reads it through getBinding to attach the list adapter, create a view model over the
 * video library and wire clicks, search and errors to listener objects chosen by small integer
 * keys. setEditMode clears selections, then either refreshes the list with what remains or closes
 * the screen once nothing is left.
 */
package com.oblator.mp3musicplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.click.CallbackAdapter;
import helpers.CoroutineHelpers;
import app.player.flow.UiCallback;
import app.playback.VideoLibraryProvider;
import app.sync.MusicViewModel;
import app.textwatch.QueryTextListener;
import app.ui.actions.MediaDeleteActivity;
import app.ui.binding.SelectVideoActivityBinding;
import app.ui.list.VideoListAdapter;
import helpers.ViewFinder;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Video;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import videoui.BaseVideoActivity;
import videoui.SelectVideoClickListener;
import videoui.SelectVideoSelectionCallback;

public final class SelectVideoActivity extends MediaDeleteActivity {

    public static final Companion Companion = new Companion();
    /**
     * Videos held in this screen's selection; setEditMode removes from it whatever the adapter
     * reports as selected, and finishes the activity when it becomes empty.
     */
    public final ArrayList<Video> selectedVideos = new ArrayList<>();
    public VideoListAdapter adapter;
    public MusicViewModel viewModel;

    public SelectVideoActivity() {
        super(1);
    }

    /** Kotlin-companion style launcher: SelectVideoActivity.Companion.start(context). */
    public static final class Companion {
        /**
         * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, such as a service or the
         * application, because Android will not start an activity from those without a new task.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, SelectVideoActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        int id;
        View rootView = getLayoutInflater().inflate(R.layout.activity_select_videos, null, false);
        // Each lookup stores its id before searching, so the exception after the chain names the
        // view that was missing; for example, a layout without search_view leaves id at
        // R.id.search_view and the message ends with that resource name.
        id = R.id.btn_delete;
        Button btnDelete = (Button) ViewFinder.find(rootView, R.id.btn_delete);
        if (btnDelete != null) {
            id = R.id.cl_select_all;
            ConstraintLayout clSelectAll = (ConstraintLayout) ViewFinder.find(rootView, R.id.cl_select_all);
            if (clSelectAll != null) {
                id = R.id.iv_check_all;
                ImageView ivCheckAll = (ImageView) ViewFinder.find(rootView, R.id.iv_check_all);
                if (ivCheckAll != null) {
                    // The layout's root view is cast directly, so it must be a LinearLayout.
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    id = R.id.rv_songs;
                    RecyclerView rvSongs = (RecyclerView) ViewFinder.find(rootView, R.id.rv_songs);
                    if (rvSongs != null) {
                        id = R.id.search_view;
                        SearchView searchView = (SearchView) ViewFinder.find(rootView, R.id.search_view);
                        if (searchView != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewFinder.find(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                return new SelectVideoActivityBinding(linearLayout, btnDelete, clSelectAll, ivCheckAll, rvSongs, searchView, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        ((SelectVideoActivityBinding) getBinding()).toolbar.setTitle(getResources().getString(R.string.select_videos));
        ((SelectVideoActivityBinding) getBinding()).toolbar.setNavigationOnClickListener(new SelectVideoClickListener(this, 0));
        // The adapter starts with an empty list and reports selection changes through
        // SelectVideoSelectionCallback.
        adapter = new VideoListAdapter(this, CollectionsKt.emptyList(), false, 1, new SelectVideoSelectionCallback(this));
        ((SelectVideoActivityBinding) getBinding()).rvSongs.setAdapter(adapter);
        MusicViewModel musicViewModel = new MusicViewModel(new VideoLibraryProvider(this, 1));
        viewModel = musicViewModel;
        // The view model just created is handed to loadAllVideos, so it must be assigned before
        // this call.
        BaseVideoActivity.loadAllVideos(musicViewModel);
        MusicViewModel musicViewModel2 = viewModel;
        // The error LiveData is observed with this activity as lifecycle owner, so delivery
        // follows the activity's lifecycle.
        musicViewModel2.getError().observe(this, new CallbackAdapter(new UiCallback(16, this)));
        ((SelectVideoActivityBinding) getBinding()).clSelectAll.setOnClickListener(new SelectVideoClickListener(this, 1));
        ((SelectVideoActivityBinding) getBinding()).btnDelete.setOnClickListener(new SelectVideoClickListener(this, 2));
        ((SelectVideoActivityBinding) getBinding()).searchView.setOnQueryTextListener(new QueryTextListener(4, this));
    }

    @Override
    public final void setEditMode(boolean isEdit) {
        // A false argument changes nothing.
        if (isEdit) {
            ((SelectVideoActivityBinding) getBinding()).checkAllIcon.setImageResource(R.drawable.ic_uncheck);
            ((SelectVideoActivityBinding) getBinding()).toolbar.setTitle(getResources().getString(R.string.select_videos));
            View view = ((SelectVideoActivityBinding) getBinding()).btnDelete;
            view.setVisibility(View.GONE);
            ArrayList arrayList = selectedVideos;
            // With nothing selected, leaving edit mode simply closes the screen.
            if (arrayList.isEmpty()) {
                finish();
            } else {
                ArrayList<Video> deselected = new ArrayList<>();
                VideoListAdapter videoListAdapter = adapter;
                if (videoListAdapter != null) {
                    // Each selected video is unflagged and collected, then all are removed in one
                    // removeAll call after the loop. For example, if selectedVideos holds A, B and
                    // C and the adapter reports B, then B is unflagged and A and C are passed to
                    // updateVideos.
                    for (Video video : (ArrayList<Video>) videoListAdapter.getSelectedVideos()) {
                        video.setSelect(false);
                        deselected.add(video);
                    }
                }
                arrayList.removeAll(deselected);
                // The screen finishes instead of showing an empty list when every entry was
                // removed.
                if (arrayList.isEmpty()) {
                    finish();
                    return;
                }
                adapter.updateVideos(arrayList);
            }
        }
    }
}
