/*
 * Turns a holder config into a RecyclerView row with a ConstraintLayout root, built the same way
 * as TypedConstraintViewHolder but with no view type constant.
 */
package app.ui.media;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HolderConfig;

public final class TypedLayoutViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final HolderConfig binding;

    public TypedLayoutViewHolder(MediaListAdapter adapter, HolderConfig binding) {
        // The root comes from a static helper because Java runs no instance code before super.
        super(rootLayout(binding));
        this.adapter = adapter;
        this.binding = binding;
    }

    /** Root view of the binding for its layout type. */
    private static ConstraintLayout rootLayout(HolderConfig binding) {
        int layoutType = binding.layoutType;
        ViewGroup root = binding.root;
        ConstraintLayout layout;
        // Both branches cast alike, so any root other than a ConstraintLayout throws
        // ClassCastException.
        switch (layoutType) {
            case 3:
                layout = (ConstraintLayout) root;
                break;
            default:
                layout = (ConstraintLayout) root;
                break;
        }
        return layout;
    }
}
