/*
 * Turns a song item binding into a RecyclerView row whose root view must be a ConstraintLayout. It
 * keeps the adapter and the binding so that the row can be filled and wired later.
 */
package app.ui.media;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SongItemBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    // Read (unused) by app.click.ClickDispatcher before it handles a click on this row.
    public static final int viewType = 0;
    /**
     * Set to 0 by the static block below, the same value as viewType above.
     */
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public final MediaListAdapter adapter;
    public final SongItemBinding binding;

    public ConstraintViewHolder(MediaListAdapter adapter, SongItemBinding binding) {
        // The helper is static because Java allows no instance code to run before the super call,
        // and its result becomes the row's item view.
        super(rootLayout(binding));
        this.adapter = adapter;
        this.binding = binding;
    }

    /** Root view of the binding for its layout type. */
    private static ConstraintLayout rootLayout(SongItemBinding binding) {
        int layoutType = binding.layoutType;
        ViewGroup root = binding.rootView;
        ConstraintLayout layout;
        // Both branches cast the same way, so layoutType does not change the result. A root that
        // is not a ConstraintLayout throws ClassCastException, while LinearItemViewHolder needs
        // the same binding type with a LinearLayout root.
        switch (layoutType) {
            case 0:
                layout = (ConstraintLayout) root;
                break;
            default:
                layout = (ConstraintLayout) root;
                break;
        }
        return layout;
    }
}
