/*
 * Lists the languages the user can pick from and highlights the selected one. Each row comes from
 * item_language and shows an icon and a name. The icon is a generic drawable for type 1 and, for
 * any other type, a flag drawable found by name. The selected row gets a tinted background and the
 * primary colour; other rows get no background and the on-surface colour. A click listener
 * carrying the row's LanguageBean is set on every bind.
 */
package app.ui.list;

import com.google.android.material.color.MaterialColors;
import android.view.LayoutInflater;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.LanguageBean;

import java.util.List;
import java.util.TreeMap;

import app.util.CoreUtils;
import app.media3.MediaUtils;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.functions.Function1;
import helpers.ViewFinder;
import app.ui.binding.RecyclerListBinding;

public final class LanguageAdapter extends ListAdapter {

    /**
     * Prepared callback with argument 2 for building this adapter. The constructor still uses the
     * callback it is given, so passing this one is up to the caller.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);

    /**
     * Public and initially null; it must be assigned from outside before anything invokes it.
     */
    public Function1 clickListener;

    public LanguageAdapter(ItemDiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void submitList(List list) {
        super.submitList(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoreUtils.checkParameterIsNotNull(holder, "holder");
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        LanguageAdapter adapter = languageViewHolder.adapter;
        LanguageBean languageBean = (LanguageBean) adapter.getCurrentList().get(position);

        RecyclerListBinding binding = languageViewHolder.binding;

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // highlight of a row it showed earlier.
        if (languageBean.isSelect()) {
            ((ConstraintLayout) binding.listView).setBackgroundResource(R.drawable.bg_language_select);
            binding.titleText.setTextColor(MaterialColors.getColor(binding.titleText, R.attr.colorPrimary));
        } else {
            ((ConstraintLayout) binding.listView).setBackgroundColor(0);
            binding.titleText.setTextColor(MaterialColors.getColor(binding.titleText, R.attr.colorOnSurface));
        }

        binding.titleText.setText(languageBean.getLanguageName());
        if (languageBean.getType() == 1) {
            ((ShapeableImageView) binding.totalView).setImageResource(R.drawable.ic_language);
        } else {
            // Flag drawables are looked up by name from the bean.
            TreeMap treeMap = MediaUtils.SIZE_UNITS;
            View view = languageViewHolder.itemView;
            CoreUtils.checkNotNullWithSuffix(view, "itemView");

            // The resources and package name come from the activity that holds the row's view.
            Resources resources = MediaUtils.findActivity(view).getResources();
            String flagName = languageBean.getFlagName();
            View view2 = languageViewHolder.itemView;
            CoreUtils.checkNotNullWithSuffix(view2, "itemView");

            ((ShapeableImageView) binding.totalView).setImageResource(resources.getIdentifier(flagName, "drawable", MediaUtils.findActivity(view2).getPackageName()));
        }
        languageViewHolder.itemView.setOnClickListener(new ItemClickListener(adapter, 4, languageBean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CoreUtils.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);

        ConstraintLayout clParent = (ConstraintLayout) view;
        // i holds the id being looked up, so the exception names the first view that is missing.
        int i = R.id.iv_icon;

        ShapeableImageView ivFlag = (ShapeableImageView) ViewFinder.find(view, R.id.iv_icon);
        if (ivFlag != null) {
            i = R.id.tv_language;

            TextView tvLanguage = (TextView) ViewFinder.find(view, R.id.tv_language);
            if (tvLanguage != null) {
                // The ConstraintLayout root is passed both as the root and as the row container.
                RecyclerListBinding binding = new RecyclerListBinding(clParent, clParent, ivFlag, tvLanguage, 0);
                return new LanguageViewHolder(this, binding);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
