/*
 * A mutable holder that pairs a row's cover image view with its title text view.
 */
package app.ui.list;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViews {

    public ShapeableImageView cover;
    public TextView title;
}
