/*
 * Shows playlists as a horizontal row of feature cards. The constructor reads two spacing sizes
 * from the application context, so AppContext.instance must be set before the adapter is built.
 * onCreateViewHolder inflates each card and wraps it in a PlainItemViewHolder. onBindViewHolder
 * sets the card's margins from its position, writes the name, starts a background cover load and
 * attaches a click listener. Items come from the ListAdapter's current list, diffed by the shared
 * ItemDiffCallback.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Playlist;

import java.util.TreeMap;

import app.util.CoreUtils;
import helpers.CoroutineHelpers;
import helpers.DispatcherHolder;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Dispatchers;
import app.media3.MediaUtils;
import androidx.recyclerview.widget.ListAdapter;
import helpers.ViewFinder;
import app.ui.binding.HomeFeatureBinding;

public final class HomeFeatureAdapter extends ListAdapter {

    /**
     * One diff callback is shared by every instance; the argument 1 selects how ItemDiffCallback
     * compares the items.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);

    /**
     * Dimension R.dimen._16sdp truncated to whole pixels, used as the wide margin on outer edges.
     */
    public final int edgeSpacing;

    /**
     * Dimension R.dimen._6sdp truncated to whole pixels, used as the narrow margin between
     * neighbouring cards.
     */
    public final int innerSpacing;

    public HomeFeatureAdapter() {
        super(DIFF_CALLBACK);

        Context context = AppContext.instance;
        CoreUtils.checkNotNull(context);
        // The getDimension result is a float, and the cast drops the fraction; for example 24.75
        // becomes 24.
        edgeSpacing = (int) context.getResources().getDimension(R.dimen._16sdp);

        Context context2 = AppContext.instance;
        CoreUtils.checkNotNull(context2);
        innerSpacing = (int) context2.getResources().getDimension(R.dimen._6sdp);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoreUtils.checkParameterIsNotNull(holder, "holder");
        PlainItemViewHolder plainItemViewHolder = (PlainItemViewHolder) holder;
        HomeFeatureBinding binding = plainItemViewHolder.binding;
        HomeFeatureAdapter adapter =  plainItemViewHolder.adapter;
        // The first and last items get the wide spacing on their outer edge.
        if (position == 0) {
            TreeMap treeMap = MediaUtils.SIZE_UNITS;
            LinearLayout linearLayout = binding.llRoot;
            CoreUtils.checkNotNullWithSuffix(linearLayout, "binding.llRoot");

            // The second argument is edgeSpacing and the fourth is 0 in every branch; only the
            // first and third change. With three items, position 0 gets (edge, edge, inner, 0),
            // position 1 gets (inner, edge, inner, 0) and position 2 gets (inner, edge, edge, 0).
            MediaUtils.setMargins(linearLayout,
                    adapter.edgeSpacing,
                    adapter.edgeSpacing,
                    adapter.innerSpacing,
                    0);
        } else if (position == adapter.getCurrentList().size() - 1) {
            TreeMap treeMap2 = MediaUtils.SIZE_UNITS;
            LinearLayout linearLayout = binding.llRoot;
            CoreUtils.checkNotNullWithSuffix(linearLayout, "binding.llRoot");

            MediaUtils.setMargins(linearLayout,
                    adapter.innerSpacing,
                    adapter.edgeSpacing,
                    adapter.edgeSpacing,
                    0);
        } else {
            TreeMap treeMap3 = MediaUtils.SIZE_UNITS;
            LinearLayout linearLayout = binding.llRoot;
            CoreUtils.checkNotNullWithSuffix(linearLayout, "binding.llRoot");

            MediaUtils.setMargins(linearLayout,
                    adapter.innerSpacing,
                    adapter.edgeSpacing,
                    adapter.innerSpacing,
                    0);
        }

        // The item is read at the position being bound.
        Playlist playlist = (Playlist) adapter.getCurrentList().get(position);
        binding.tvName.setText(playlist.getName());
        Dispatchers scopeHolder = DispatcherHolder.scopeHolder;
        // Each bind starts a new coroutine on an IO-dispatcher scope to load the cover for this
        // playlist into this holder, so the loading stays off the main thread.
        CoroutineHelpers.launch(CoreUtils.newCoroutineScope(Dispatchers.getIO()), null, new PlaylistCoverObserver(playlist, plainItemViewHolder, null), 3);
        // A new listener is set on every bind, so a recycled holder always acts on its current
        // item and not on an earlier one.
        plainItemViewHolder.itemView.setOnClickListener(new ItemClickListener(plainItemViewHolder, 3, adapter));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CoreUtils.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_feature_other, parent, false);
        // i always holds the id being looked up, so the exception below names the first required
        // view that is missing.
        int i = R.id.iv_icon;
        ShapeableImageView ivIcon = (ShapeableImageView) ViewFinder.find(view, R.id.iv_icon);
        if (ivIcon != null) {
            // The inflated root is the card's LinearLayout, so it is passed to the binding both as
            // the root and as llRoot.
            LinearLayout llRoot = (LinearLayout) view;
            i = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.find(view, R.id.tv_name);
            if (tvName != null) {
                HomeFeatureBinding binding = new HomeFeatureBinding(llRoot, ivIcon, llRoot, tvName, 1);
                return new PlainItemViewHolder(this, binding);
            }
        }
        // This is reached only when iv_icon or tv_name is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
