/*
 * Lists video folders as BucketBean rows, each with a selection check mark. onCreateViewHolder
 * inflates item_video_path into a VideoPathViewHolder. onBindViewHolder fills name, path, count
 * and check icon and sets margins by position. Each row click is handed to ClickDispatcher with
 * the bucket, holder and adapter. isAllSelected reads the same buckets list, which starts empty
 * and can be replaced since the field is public.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.BucketBean;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import app.click.ClickDispatcher;
import kotlin.collections.EmptyList;
import helpers.ViewFinder;
import helpers.CoroutineHelpers;
import app.media3.MediaUtils;
import app.ui.binding.HeaderBinding;
import app.util.CoreUtils;
import kotlin.jvm.functions.Function0;

public final class VideoPathAdapter extends RecyclerView.Adapter {
    public List buckets;
    public final Function0 listener;
    /**
     * Final and set true in the constructor, so the check icon is shown on every bound row.
     */
    public final boolean showCheck;
    /**
     * Pixel sizes from _10sdp and _5sdp, cut to int, used for row spacing in onBindViewHolder.
     */
    public final int spaceLarge;
    public final int spaceSmall;

    public VideoPathAdapter(FragmentActivity activity, Function0 selectAction) {
        // The activity is only null-checked, not stored.
        CoreUtils.checkParameterIsNotNull(activity, "activity");
        this.buckets = EmptyList.INSTANCE;
        this.listener = selectAction;
        this.showCheck = true;
        // AppContext.instance must be set before construction.
        Context context = AppContext.instance;
        CoreUtils.checkNotNull(context);
        this.spaceLarge = (int) context.getResources().getDimension(R.dimen._10sdp);
        Context context2 = AppContext.instance;
        CoreUtils.checkNotNull(context2);
        this.spaceSmall = (int) context2.getResources().getDimension(R.dimen._5sdp);
    }

    // Counts the unselected buckets; true when there are none.
    public final boolean isAllSelected() {
        List list = this.buckets;
        // A List is always a Collection, so this is a non-empty test; an empty list skips counting
        // and returns true.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            int unselected = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // After each increment the count is checked for wrapping below zero, which throws
                // through throwCountOverflow. For example, three buckets with one unselected give
                // a count of 1, and the method returns false.
                if (!((BucketBean) it.next()).isSelect() && (unselected = unselected + 1) < 0) {
                    CoroutineHelpers.throwCountOverflow();
                    throw null;
                }
            }
            if (unselected != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getItemCount() {
        return this.buckets.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CoreUtils.checkParameterIsNotNull(holder, "holder");
        // Rows of any other holder type are not bound.
        if (holder instanceof VideoPathViewHolder) {
            VideoPathViewHolder videoPathViewHolder = (VideoPathViewHolder) holder;
            int layoutPosition = i;
            VideoPathAdapter videoPathAdapter = videoPathViewHolder.adapter;
            HeaderBinding headerBinding = videoPathViewHolder.binding;
            // With 4 buckets, in setMargins' argument order: position 0 gets (0, large, 0, small),
            // position 3 gets (0, small, 0, large), and positions 1 and 2 get (0, small, 0,
            // small). The list ends therefore carry the larger spacing. A single bucket only takes
            // the first case.
            if (layoutPosition == 0) {
                TreeMap sortedMap = MediaUtils.sortedMap;
                int large = videoPathAdapter.spaceLarge;
                ConstraintLayout constraintLayout = (ConstraintLayout) headerBinding.clRoot;
                CoreUtils.checkNotNullWithSuffix(constraintLayout, "binding.clRoot");
                MediaUtils.setMargins(constraintLayout, 0, large, 0, videoPathAdapter.spaceSmall);
            } else if (layoutPosition == videoPathAdapter.buckets.size() - 1) {
                int small = videoPathAdapter.spaceSmall;
                TreeMap sortedMap = MediaUtils.sortedMap;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) headerBinding.clRoot;
                CoreUtils.checkNotNullWithSuffix(constraintLayout2, "binding.clRoot");
                MediaUtils.setMargins(constraintLayout2, 0, small, 0, videoPathAdapter.spaceLarge);
            } else {
                int small = videoPathAdapter.spaceSmall;
                TreeMap sortedMap = MediaUtils.sortedMap;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) headerBinding.clRoot;
                CoreUtils.checkNotNullWithSuffix(constraintLayout3, "binding.clRoot");
                MediaUtils.setMargins(constraintLayout3, 0, small, 0, small);
            }
            // The bucket is looked up by the same position that chose the margins.
            BucketBean bucketBean = (BucketBean) videoPathAdapter.buckets.get(i);
            ((TextView) headerBinding.tvContent).setText(bucketBean.getBucketName());
            headerBinding.tvTitle.setText(bucketBean.getPath());
            headerBinding.tvCount.setText(String.valueOf(bucketBean.getVideoCount()));
            if (videoPathAdapter.showCheck) {
                ImageView imageView = headerBinding.ivCheck;
                CoreUtils.checkNotNullWithSuffix(imageView, "binding.ivCheck");
                CoroutineHelpers.show(imageView);
                // The icon reflects isSelect at bind time; after a selection changes, the row must
                // be rebound to update it.
                imageView.setImageResource(bucketBean.isSelect() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
            }
            // A new ClickDispatcher on each bind carries this row's bucket, holder and adapter
            // with the constant 12, replacing the previous row's listener.
            videoPathViewHolder.itemView.setOnClickListener(new ClickDispatcher(bucketBean, videoPathViewHolder, videoPathAdapter, 12));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CoreUtils.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_path, viewGroup, false);
        // The root is cast before any lookup, so a layout with another root type fails with
        // ClassCastException rather than the missing-view exception.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // missingId is updated before each lookup in the order iv_check, tv_content, tv_count,
        // tv_title, so the exception names the first one that is absent.
        int missingId = R.id.iv_check;
        ImageView imageView = (ImageView) ViewFinder.findViewById(inflate, R.id.iv_check);
        if (imageView != null) {
            missingId = R.id.tv_content;
            TextView textView = (TextView) ViewFinder.findViewById(inflate, R.id.tv_content);
            if (textView != null) {
                missingId = R.id.tv_count;
                TextView textView2 = (TextView) ViewFinder.findViewById(inflate, R.id.tv_count);
                if (textView2 != null) {
                    missingId = R.id.tv_title;
                    TextView textView3 = (TextView) ViewFinder.findViewById(inflate, R.id.tv_title);
                    if (textView3 != null) {
                        // The ConstraintLayout root is passed for two binding slots; bind code
                        // sets margins through clRoot.
                        return new VideoPathViewHolder(this, new HeaderBinding(constraintLayout, constraintLayout, imageView, textView, textView2, textView3));
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
