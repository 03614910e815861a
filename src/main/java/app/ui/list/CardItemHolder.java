/*
 * A view holder for GuidePageAdapter pages that keeps the adapter and a GuideItemBinding. The
 * binding root is cast to ConstraintLayout before it becomes itemView, so a root of another type
 * throws.
 */
package app.ui.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GuideItemBinding;

public final class CardItemHolder extends RecyclerView.ViewHolder {

    public final GuidePageAdapter adapter;
    public final GuideItemBinding binding;

    public CardItemHolder(GuidePageAdapter guidePageAdapter, GuideItemBinding guideItemBinding) {
        super((ConstraintLayout) guideItemBinding.root);
        this.adapter = guidePageAdapter;
        this.binding = guideItemBinding;
    }
}
