/*
 * Single-row outer adapter that hosts a horizontal list of recent videos. It shows one header row
 * while items is not empty, and no rows otherwise. That row holds a nested RecyclerView driven by
 * a VideoRecentAdapter, which is created on the first refresh and reused after that. The caller
 * sets items and needsAnimation before asking for a rebind; the bind uses the flag once to load
 * the layout animation and push items into the nested adapter through a DiffUtil result. A click
 * on the title text calls callback when it is set.
 */
package app.ui.list;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.mp3musicplayer.R;

import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import app.util.CoreUtils;
import app.compat.BaseActivity;
import app.media3.MediaUtils;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.functions.Function0;
import helpers.ViewFinder;
import app.ui.binding.RecyclerListBinding;

public final class RecentVideoAdapter extends RecyclerView.Adapter {

    /**
     * This flag is consumed by the bind: it is cleared before the refresh, so a later rebind does
     * nothing until the flag is set again.
     */
    public volatile boolean needsAnimation;

    /**
     * Must be non-null before RecyclerView asks for the item count, because getItemCount casts it
     * and calls isEmpty without a null check.
     */
    public List items;

    /**
     * Created on the first refresh with the activity that holds the row, then kept and reused.
     */
    public VideoRecentAdapter innerAdapter;

    /**
     * Optional and initially null; the title click handler checks for null before invoking it.
     */
    public Function0 callback;

    // A single header row is shown while there are recent items.
    @Override
    public int getItemCount() {
        return !((Collection<Object>)items).isEmpty() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoreUtils.checkParameterIsNotNull(holder, "holder");
        // Binds that are not for a RecentVideoViewHolder, or that happen while the flag is false,
        // leave the row as it is.
        if (holder instanceof RecentVideoViewHolder && needsAnimation) {
            needsAnimation = false;
            RecentVideoViewHolder recentVideoViewHolder = (RecentVideoViewHolder) holder;
            TreeMap treeMap = MediaUtils.SIZE_UNITS;
            View view = recentVideoViewHolder.itemView;
            CoreUtils.checkNotNullWithSuffix(view, "itemView");

            BaseActivity activity = MediaUtils.findActivity(view);
            RecentVideoAdapter adapter = recentVideoViewHolder.adapter;
            DiffUtil.DiffResult diffResult;
            AdapterListUpdateCallback updateCallback;
            VideoRecentAdapter innerAdapter = adapter.innerAdapter;
            RecyclerListBinding binding = recentVideoViewHolder.binding;
            // The two branches differ only in whether the nested adapter is created first. Both
            // set the layout animation, attach the adapter and push the new list.
            if (innerAdapter == null) {
                adapter.innerAdapter = new VideoRecentAdapter(activity, new LayoutAnimationFactory(1, activity));
                LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_left);

                ((RecyclerView) binding.listView).setLayoutAnimation(loadLayoutAnimation);
                ((RecyclerView) binding.listView).setAdapter(adapter.innerAdapter);
                VideoRecentAdapter innerAdapter2 = adapter.innerAdapter;
                CoreUtils.checkNotNull(innerAdapter2);
                List list = adapter.items;
                CoreUtils.checkParameterIsNotNull(list, "list");
                // The diff compares the nested adapter's old videos with the new list. videos must
                // be replaced before the updates are dispatched, so the nested adapter's counts
                // match the new data when RecyclerView applies the changes. The same list object
                // is shared, not copied.
                diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new DiffCallback(1, innerAdapter2.videos, list));
                innerAdapter2.videos = list;
                updateCallback = new AdapterListUpdateCallback(innerAdapter2);
            } else {
                LayoutAnimationController loadLayoutAnimation2 = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_left);

                ((RecyclerView) binding.listView).setLayoutAnimation(loadLayoutAnimation2);
                ((RecyclerView) binding.listView).setAdapter(adapter.innerAdapter);
                VideoRecentAdapter innerAdapter3 = adapter.innerAdapter;
                CoreUtils.checkNotNull(innerAdapter3);

                List list2 = adapter.items;
                CoreUtils.checkParameterIsNotNull(list2, "list");
                diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new DiffCallback(1, innerAdapter3.videos, list2));
                innerAdapter3.videos = list2;
                updateCallback = new AdapterListUpdateCallback(innerAdapter3);
            }

            // The updates go through AdapterListUpdateCallback, which turns them into item-level
            // notify calls on the nested adapter.
            diffResult.dispatchUpdatesTo(updateCallback);
            // The listener reads adapter.callback when it is clicked, not when it is bound, so a
            // callback assigned later still works.
            binding.titleText.setOnClickListener(v -> {
                if (adapter.callback != null) {
                    adapter.callback.invoke();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CoreUtils.checkParameterIsNotNull(viewGroup, "parent");

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_top_layout, viewGroup, false);

        // i holds the id being looked up, so the exception names the first required view that is
        // missing.
        int i = R.id.btn_clear;

        TextView tvClear = (TextView) ViewFinder.find(view, R.id.btn_clear);
        if (tvClear != null) {
            i = R.id.rv_recent;

            RecyclerView rvRecent = (RecyclerView) ViewFinder.find(view, R.id.rv_recent);
            if (rvRecent != null) {
                i = R.id.tv_recent;

                TextView tvRecent = (TextView) ViewFinder.find(view, R.id.tv_recent);
                if (tvRecent != null) {
                    ConstraintLayout clParent = (ConstraintLayout) view;
                    // btn_clear, rv_recent and tv_recent fill the binding's title, list and extra
                    // text slots, with the ConstraintLayout as the root.
                    RecyclerListBinding binding = new RecyclerListBinding(clParent, tvClear, rvRecent, tvRecent);
                    return new RecentVideoViewHolder(this, binding);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
