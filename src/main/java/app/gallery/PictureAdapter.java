package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseTrackAdapter;
import callbacks.SingleArgCallback;
import app.ui.list.ItemClickListener;
import app.ui.list.ItemDiffCallback;
import app.util.CoreUtils;

import com.google.android.gms.internal.ads.iy;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.PictureBean;
import com.oblator.mp3musicplayer.view.SquareWidthImage;

import holders.HolderConfig;
import views.ViewFinder;

public final class PictureAdapter extends BaseTrackAdapter {

    public static final ItemDiffCallback sharedPool = new ItemDiffCallback(5);

    public SingleArgCallback pictureListener;

    public PictureAdapter(ItemDiffCallback pool) {
        super(pool);
    }

    /**
     * Only ImageViewHolder instances are bound; any other holder type is left untouched.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CoreUtils.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            Context context = imageViewHolder.itemView.getContext();
            com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.c(context).b(context);
            final BaseTrackAdapter adapter = imageViewHolder.adapter;
            // Reads the item at the holder's current adapter position, not the position argument,
            // so a moved item shows its own picture. Every item must be a PictureBean.
            com.bumptech.glide.l_2 request = requestManager.m(((PictureBean) adapter.getItems().get(imageViewHolder.getAdapterPosition())).getUri());
            HolderConfig holderConfig = imageViewHolder.bindings;
            request.v((SquareWidthImage) holderConfig.image);
            ((FrameLayout) holderConfig.root).setOnClickListener(new ItemClickListener(adapter, 14, imageViewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CoreUtils.checkParameterIsNotNull(parent, "parent");
        View view = iy.i(parent, R.layout.item_image_layout, parent, false);
        SquareWidthImage rid = (SquareWidthImage) ViewFinder.findRequiredView(view, R.id.img_local_pic);
        // A layout without img_local_pic fails here, with the resource name in the message,
        // instead of failing later on a null view.
        if (rid == null) {
            String resName = view.getResources().getResourceName(R.id.img_local_pic);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The inflated root is cast to FrameLayout, which ImageViewHolder requires of
        // bindings.root.
        return new ImageViewHolder(this, new HolderConfig(1, rid, (FrameLayout) view));
    }
}
