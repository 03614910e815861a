/*
 * Binds item_home_feature_other, a cover image over a name. layoutType records which caller built
 * the binding. The constructor only stores what it is given. The static inflate inflates the
 * layout, looks up two required children, and builds an artist card with layoutType 2. It throws
 * when either child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.R;

import helpers.ViewFinder;

/**
 * Binding of item_home_feature_other: a round-cornered cover over a name, used for the home
 * featured playlists (layoutType 1, built by HomeFeatureAdapter) and the artist cards (layoutType
 * 2, built by inflate).
 */
public final class HomeFeatureBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ShapeableImageView ivIcon;
    public final LinearLayout llRoot;
    public final TextView tvName;
    /**
     * 1 for featured playlists and 2 for artist cards. inflate always sets 2.
     */
    public final int layoutType;

    public HomeFeatureBinding(LinearLayout rootView, ShapeableImageView ivIcon, LinearLayout llRoot, TextView tvName, int layoutType) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llRoot = llRoot;
        this.tvName = tvName;
        this.layoutType = layoutType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Artist card; the layout root doubles as llRoot. */
    public static HomeFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, since attachToParent is false; a RecyclerView adapter adds
        // the view itself.
        View root = inflater.inflate(R.layout.item_home_feature_other, parent, false);
        // id always holds the id of the view being looked up. If the search fails, the exception
        // names that view: with iv_icon found but tv_name missing, id is R.id.tv_name when the
        // code reaches the throw.
        int id = R.id.iv_icon;
        ShapeableImageView ivIcon = ViewFinder.findChildViewById(root, id);
        if (ivIcon != null) {
            id = R.id.tv_name;
            TextView tvName = ViewFinder.findChildViewById(root, id);
            if (tvName != null) {
                // The root is passed as both rootView and llRoot. The cast fails with a
                // ClassCastException if the layout's root is not a LinearLayout.
                return new HomeFeatureBinding((LinearLayout) root, ivIcon, (LinearLayout) root, tvName, 2);
            }
        }
        // Reached only when a required child is missing. The message gives the full resource name
        // of id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
