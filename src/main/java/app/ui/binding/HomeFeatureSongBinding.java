/*
 * Holds one featured-song card from the Home tab: a frame container, a cover image, and the title
 * and artist labels. The constructor only stores the views it is given, and getRoot returns the
 * FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of item_home_feature_song, one card of the home featured songs; built by MusicListAdapter. */
public final class HomeFeatureSongBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * A separate parameter from rootView; the caller decides whether it is the same frame.
     */
    public final FrameLayout container;
    public final ShapeableImageView imageView;
    public final TextView artistText;
    public final TextView titleText;

    /**
     * Order: root, container, image, artist, then title. Artist comes before title, so two
     * TextView arguments can be swapped without a compile error.
     */
    public HomeFeatureSongBinding(FrameLayout rootView, FrameLayout container, ShapeableImageView imageView, TextView artistText, TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.artistText = artistText;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
