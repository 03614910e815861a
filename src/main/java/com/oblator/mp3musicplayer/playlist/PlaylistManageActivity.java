/*
 * Builds the screen for managing playlists. inflateBinding looks up the four required views and
 * wraps them in a PlaylistManageActivityBinding. setupViews then configures the toolbar, creates
 * the adapter, wires the select-all row and launches a coroutine in this activity's lifecycle
 * scope. The adapter field is only assigned in setupViews, so getAdapter must not be called before
 * setupViews has run.
 */
package com.oblator.mp3musicplayer.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CoreUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.oblator.mp3musicplayer.R;

import playlists.ActivityClickListener;
import app.dialog.NoOpAction;
import app.playlist.SelectionObserver;
import app.playlist.SelectionSubscriber;

import app.ui.actions.ThemedActivity;
import app.ui.binding.PlaylistManageActivityBinding;
import app.ui.list.AdManager;
import app.ui.list.PlaylistAdapter;

import helpers.LifecycleScopes;

import helpers.CoroutineHelpers;

import menu.OnMenuClickListener;

import kotlin.collections.EmptyList;

import helpers.ListTransforms;

import androidx.viewbinding.ViewBinding;

import helpers.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistManageActivity extends ThemedActivity {

    public static final AdManager companion = new AdManager(11, 0);
    public final ArrayList items = new ArrayList();
    public PlaylistAdapter adapter;
    public List songs = EmptyList.INSTANCE;

    @Override
    public final ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_playlist_manage, null, false);

        // id always holds the view being looked up, so when a lookup fails the message names the
        // first missing view; for example, a layout without a toolbar reaches the throw with id
        // equal to R.id.toolbar.
        int id = R.id.iv_check_all;
        ImageView ivCheckAll = (ImageView) ViewFinder.findOptionalChild(root, R.id.iv_check_all);
        if (ivCheckAll != null) {
            id = R.id.ll_select_all;
            LinearLayout llSelectAll = (LinearLayout) ViewFinder.findOptionalChild(root, R.id.ll_select_all);
            if (llSelectAll != null) {
                // The root of activity_playlist_manage must itself be a ConstraintLayout, or this
                // cast throws ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) root;
                id = R.id.rv_my_playlists;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findOptionalChild(root, R.id.rv_my_playlists);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findOptionalChild(root, R.id.toolbar);
                    if (toolbar != null) {
                        return new PlaylistManageActivityBinding(constraintLayout, ivCheckAll, llSelectAll, recyclerView, toolbar);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the exception text is
        // readable.
        String validResources = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(validResources));
    }

    @Override
    public final PlaylistManageActivityBinding getBinding() {
        return (PlaylistManageActivityBinding) super.getBinding();
    }

    @Override
    public final void setupViews() {
        ((PlaylistManageActivityBinding) getBinding()).toolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance);
        ((PlaylistManageActivityBinding) getBinding()).toolbar.getMenu().findItem(R.id.delete).setVisible(false);

        ((PlaylistManageActivityBinding) getBinding()).toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 0));

        // Nothing is selected when the screen opens, so the title starts as "0 " followed by the
        // selected label.
        String concatText = ListTransforms.concatText("0 ", getString(R.string.selected));
        ((PlaylistManageActivityBinding) getBinding()).toolbar.setTitle(concatText);

        ((PlaylistManageActivityBinding) getBinding()).toolbar.setOnMenuItemClickListener(new OnMenuClickListener(22, this));

        // The adapter has to be assigned before the next statement, because getAdapter throws
        // while the field is still null.
        this.adapter = new PlaylistAdapter(NoOpAction.NO_OP_0, new SelectionObserver(this, 0), true, false, 8);

        ((PlaylistManageActivityBinding) getBinding()).rvMyPlaylists.setAdapter(getAdapter());
        ((PlaylistManageActivityBinding) getBinding()).llSelectAll.setOnClickListener(new ActivityClickListener(this, 1));

        // The coroutine runs in the scope tied to this activity, so the rest of setup does not
        // wait for it.
        CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(this), null, new SelectionSubscriber(this, null), 3);
    }

    /**
     * Returns the adapter that setupViews assigned. While the field is null,
     * CoreUtils.throwUninitializedProperty is called with the field name, and the throw null means
     * the method never returns normally on that path.
     */
    public final PlaylistAdapter getAdapter() {
        PlaylistAdapter playlistAdapter = this.adapter;
        if (playlistAdapter != null) {
            return playlistAdapter;
        }
        CoreUtils.throwUninitializedProperty("adapter");
        throw null;
    }
}
