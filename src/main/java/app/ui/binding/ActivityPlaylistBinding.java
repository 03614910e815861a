/*
 * Binds the views of the activity_playlist layout to fields for the detail screen. The static
 * inflate builds the layout and looks up each required child by id in a fixed order. It then
 * either returns a binding that holds all of them or throws, naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.oblator.mp3musicplayer.R;
import helpers.ViewFinder;

/** Binding of activity_playlist, the playlist / album / artist / folder / genre detail screen. */
public final class ActivityPlaylistBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot; inflate casts it to ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final ImageView ivBackground;
    public final ImageView headerBackground;
    public final ImageView ivCover;
    public final ImageView editActionButton;
    public final TextView tvTitle;
    public final RecyclerView rvPlaylist;
    public final ConstraintLayout clEmpty;

    /**
     * Only stores the views and does no lookup, so a caller other than inflate must pass views it
     * has already found.
     */
    public ActivityPlaylistBinding(ConstraintLayout rootView, MaterialToolbar toolbar, ImageView ivBackground, ImageView headerBackground, ImageView ivCover, ImageView editActionButton, TextView tvTitle, RecyclerView rvPlaylist, ConstraintLayout clEmpty) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBackground = ivBackground;
        this.headerBackground = headerBackground;
        this.ivCover = ivCover;
        this.editActionButton = editActionButton;
        this.tvTitle = tvTitle;
        this.rvPlaylist = rvPlaylist;
        this.clEmpty = clEmpty;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds an unattached binding by passing a null parent and false.
     */
    public static ActivityPlaylistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_playlist; every view must exist, or the first missing id is reported. */
    public static ActivityPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and added to the parent afterwards only when
        // asked, so the lookups below run the same way in both cases; attaching needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id being looked up, so after a failed lookup the throw below names
        // that view; if rv_playlist is missing, its name is reported even though seven views were
        // found before it.
        int id;
        // Each break leaves this labelled block at the first null lookup and skips the return, so
        // control falls through to the throw.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewFinder.findChildViewById(root, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.iv_background;
            ImageView ivBackground = ViewFinder.findChildViewById(root, id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.header_background;
            ImageView headerBackground = ViewFinder.findChildViewById(root, id);
            if (headerBackground == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = ViewFinder.findChildViewById(root, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.edit_action_button;
            ImageView editActionButton = ViewFinder.findChildViewById(root, id);
            if (editActionButton == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewFinder.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.rv_playlist;
            RecyclerView rvPlaylist = ViewFinder.findChildViewById(root, id);
            if (rvPlaylist == null) {
                break missingId;
            }
            id = R.id.cl_empty;
            ConstraintLayout clEmpty = ViewFinder.findChildViewById(root, id);
            if (clEmpty == null) {
                break missingId;
            }
            // Reached only after all eight lookups have found a view.
            return new ActivityPlaylistBinding((ConstraintLayout) root, toolbar, ivBackground, headerBackground, ivCover, editActionButton, tvTitle, rvPlaylist, clEmpty);
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
