/*
 * Shows PictureBean items in a RecyclerView grid through ListAdapter, so list changes are diffed
 * by the ItemDiffCallback given to the constructor. onCreateViewHolder inflates item_image_layout
 * and wraps its root and square image in an ImageViewHolder. onBindViewHolder then loads the
 * picture's URI into that image with Glide and attaches a click listener for the holder.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.ListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.functions.Function1;
import app.ui.list.ItemClickListener;
import app.ui.list.ItemDiffCallback;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.PictureBean;
import com.oblator.mp3musicplayer.view.SquareWidthImage;

import app.ui.binding.HolderConfig;
import helpers.ViewFinder;

public final class PictureAdapter extends ListAdapter<PictureBean, RecyclerView.ViewHolder> {

    public static final ItemDiffCallback sharedPool = new ItemDiffCallback(5);

    public Function1<? super PictureBean, kotlin.Unit> pictureListener;

    public PictureAdapter(ItemDiffCallback pool) {
        super(pool);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CoreUtils.checkParameterIsNotNull(holder, "holder");
        // Only ImageViewHolder instances are bound; any other holder type is left untouched.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            Context context = imageViewHolder.itemView.getContext();
            RequestManager requestManager = Glide.with(context);
            final PictureAdapter adapter = imageViewHolder.adapter;
            // The item is read from the holder's own adapter at the holder's current adapter
            // position, not at the position argument.
            RequestBuilder request = requestManager.load(((PictureBean) adapter.getCurrentList().get(imageViewHolder.getAdapterPosition())).getUri());
            HolderConfig holderConfig = imageViewHolder.bindings;
            request.into((SquareWidthImage) holderConfig.image);
            ((FrameLayout) holderConfig.root).setOnClickListener(new ItemClickListener(adapter, 14, imageViewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CoreUtils.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_layout, parent, false);
        SquareWidthImage rid = (SquareWidthImage) ViewFinder.findRequiredView(view, R.id.img_local_pic);
        // A layout without img_local_pic fails here, with the resource name in the message,
        // instead of failing later during binding.
        if (rid == null) {
            String resName = view.getResources().getResourceName(R.id.img_local_pic);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new ImageViewHolder(this, new HolderConfig(1, rid, (FrameLayout) view));
    }
}
