/*
 * Shows a single header row above a video list: the row displays how many items the adapter holds
 * and wires two click listeners. items starts as an empty list and only its size is read, so the
 * count text shows 0 until another list is assigned to the public field and the row is rebound.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.EmptyList;
import helpers.ViewFinder;
import app.ui.binding.HomeMusicRecentItemBinding;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.R;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class VideoInfoAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public List items;
    public Function2 listener;

    public VideoInfoAdapter(FragmentActivity activity) {
        List list = EmptyList.INSTANCE;
        CoreUtils.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        // Always one row, whatever items holds; items only feeds the count text.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CoreUtils.checkParameterIsNotNull(holder, "holder");
        // Only ConstraintHeaderHolder rows are filled; any other holder is left as it is.
        if (holder instanceof ConstraintHeaderHolder) {
            ConstraintHeaderHolder constraintHeaderHolder = (ConstraintHeaderHolder) holder;
            // Each listener receives the adapter and a tag, 0 for titleText and 1 for iconImage,
            // rather than the row's position.
            HomeMusicRecentItemBinding homeMusicRecentItemBinding = constraintHeaderHolder.binding;
            ((ImageView) homeMusicRecentItemBinding.titleText).setOnClickListener(new HeaderClickListener(constraintHeaderHolder.adapter, 0));
            VideoInfoAdapter videoInfoAdapter = constraintHeaderHolder.adapter;
            // With 12 items, for example, the text is 12, a space, then the localized
            // R.string.videos value.
            StringBuilder sb = new StringBuilder();
            sb.append(videoInfoAdapter.items.size());
            sb.append(" ");
            sb.append(videoInfoAdapter.activity.getString(R.string.videos));
            homeMusicRecentItemBinding.secondaryText.setText(sb.toString());
            homeMusicRecentItemBinding.iconImage.setOnClickListener(new HeaderClickListener(constraintHeaderHolder.adapter, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CoreUtils.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_info, viewGroup, false);
        // missingId is set before each lookup in the order iv_grid, iv_manage, iv_sort,
        // tv_song_count, so the exception names the first view that is absent.
        int missingId = R.id.iv_grid;
        ImageView imageView = (ImageView) ViewFinder.findViewById(inflate, R.id.iv_grid);
        if (imageView != null) {
            missingId = R.id.iv_manage;
            ImageView imageView2 = (ImageView) ViewFinder.findViewById(inflate, R.id.iv_manage);
            if (imageView2 != null) {
                missingId = R.id.iv_sort;
                ImageView imageView3 = (ImageView) ViewFinder.findViewById(inflate, R.id.iv_sort);
                if (imageView3 != null) {
                    missingId = R.id.tv_song_count;
                    TextView textView = (TextView) ViewFinder.findViewById(inflate, R.id.tv_song_count);
                    if (textView != null) {
                        // The inflated root is cast to ConstraintLayout, so item_video_info must
                        // have that root type.
                        return new ConstraintHeaderHolder(this, new HomeMusicRecentItemBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, textView));
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
