/*
 * Row holder for LanguageAdapter: it pairs the RecyclerListBinding of one language row with the
 * adapter that created it, and gives the binding's root to RecyclerView.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerListBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public final LanguageAdapter adapter;

    public final RecyclerListBinding binding;

    public LanguageViewHolder(
            LanguageAdapter adapter,
            RecyclerListBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
