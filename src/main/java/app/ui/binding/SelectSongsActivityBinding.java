/*
 * Holds the song selection screen's views as final fields set once: a toolbar, an AndroidX
 * SearchView, an AutoCompleteTextView, a select-all row with its check icon, the song list and a
 * FrameLayout. getRoot returns the root typed as LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Binding of activity_select_songs, the song selection screen; built by SelectSongsActivity.inflateBinding. */
public final class SelectSongsActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A second text entry stored alongside searchView; both are kept as given, and this class does
     * not link their text.
     */
    public final AutoCompleteTextView autoText;
    public final FrameLayout flPlaylist;
    public final ImageView ivCheckAll;
    public final LinearLayout llSelectAll;
    public final RecyclerView rvSongs;
    public final SearchView searchView;
    public final MaterialToolbar toolbar;

    /**
     * autoText comes second, right after the root, which shifts every later argument one place
     * from SelectMediaItemsBinding's constructor.
     */
    public SelectSongsActivityBinding(LinearLayout rootView, AutoCompleteTextView autoText, FrameLayout flPlaylist, ImageView ivCheckAll, LinearLayout llSelectAll, RecyclerView rvSongs, SearchView searchView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.autoText = autoText;
        this.flPlaylist = flPlaylist;
        this.ivCheckAll = ivCheckAll;
        this.llSelectAll = llSelectAll;
        this.rvSongs = rvSongs;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
