/*
 * Holds the video selection screen's views: a plain AndroidX Toolbar rather than a
 * MaterialToolbar, an AndroidX SearchView, a select-all ConstraintLayout with its check icon, a
 * delete Button and a list named rvSongs. Each view is stored once in a final field, and getRoot
 * returns the root typed as LinearLayout.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of activity_select_videos. */
public final class SelectVideoActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnDelete;
    /**
     * This is a ConstraintLayout, while SelectSongsActivityBinding uses a LinearLayout named
     * llSelectAll.
     */
    public final ConstraintLayout clSelectAll;
    public final ImageView checkAllIcon;
    public final RecyclerView rvSongs;
    public final SearchView searchView;
    public final Toolbar toolbar;

    public SelectVideoActivityBinding(LinearLayout rootView, Button btnDelete, ConstraintLayout clSelectAll, ImageView checkAllIcon, RecyclerView rvSongs, SearchView searchView, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.clSelectAll = clSelectAll;
        this.checkAllIcon = checkAllIcon;
        this.rvSongs = rvSongs;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
