/*
 * Shows a list of Song items in one of three layouts, chosen once by the int given to the
 * constructor. A value of 0 inflates HomeMusicRecentItemBinding into a LinearHeaderHolder, 1
 * builds a CardHolder from item_home_music_most, and any other value builds a HeaderHolder from
 * item_home_feature_song. onCreateViewHolder picks the holder from that stored mode, and
 * onBindViewHolder then tests the holder's class to fill title, subtitle, artwork and a click
 * listener. For the first two layouts, margins come from two pixel sizes read once from resources
 * and depend on whether the row is first, last or in between.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import java.util.List;
import java.util.TreeMap;

import app.compat.BaseActivity;
import helpers.ViewFinder;
import app.media3.ArtworkLoader;
import app.media3.MediaUtils;
import app.ui.binding.HomeFeatureSongBinding;
import app.ui.binding.HomeMusicRecentItemBinding;
import androidx.recyclerview.widget.ListAdapter;
import app.util.CoreUtils;

public final class MusicListAdapter extends ListAdapter {
    /**
     * One static callback instance, built with 0, is handed to the super constructor of every
     * adapter.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(0);
    /**
     * Pixel sizes read from _16sdp and _6sdp in the constructor; the int cast drops any fraction
     * of a pixel.
     */
    public final int spaceLarge;
    public final int spaceSmall;
    /**
     * Fixed for the adapter's lifetime. onCreateViewHolder reads it instead of its own view type
     * argument, so every row of one adapter uses the same layout.
     */
    public final int viewType;

    public MusicListAdapter(int i) {
        super(diffCallback);
        this.viewType = i;
        // AppContext.instance must already be set when an adapter is built; it is checked before
        // each dimension lookup.
        Context context = AppContext.instance;
        CoreUtils.checkNotNull(context);
        this.spaceLarge = (int) context.getResources().getDimension(R.dimen._16sdp);
        Context context2 = AppContext.instance;
        CoreUtils.checkNotNull(context2);
        this.spaceSmall = (int) context2.getResources().getDimension(R.dimen._6sdp);
    }

    @Override
    public final void submitList(List list) {
        // Calls notifyDataSetChanged right after handing the list to ListAdapter, which asks
        // RecyclerView to rebind every visible row, not only those the diff reports.
        super.submitList(list);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CoreUtils.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof LinearHeaderHolder) {
            LinearHeaderHolder linearHeaderHolder = (LinearHeaderHolder) holder;
            MusicListAdapter musicListAdapter = linearHeaderHolder.adapter;
            // The i argument picks both the song and the margin case.
            Song song = (Song) musicListAdapter.getCurrentList().get(i);
            int layoutPosition = i;
            int small = musicListAdapter.spaceSmall;
            int large = musicListAdapter.spaceLarge;
            HomeMusicRecentItemBinding homeMusicRecentItemBinding = linearHeaderHolder.binding;
            // Margin case by position, in setMargins' argument order. With 3 songs, position 0
            // gets (large, large, small, 0), position 2 gets (small, large, large, 0) and position
            // 1 gets (small, large, small, 0). A one-song list only hits the first case, since
            // position 0 is tested before the last.
            if (layoutPosition == 0) {
                TreeMap sortedMap = MediaUtils.sortedMap;
                // The cast requires rootView to be a LinearLayout for this holder type.
                LinearLayout linearLayout = (LinearLayout) homeMusicRecentItemBinding.rootView;
                CoreUtils.checkNotNullWithSuffix(linearLayout, "binding.llRoot");
                MediaUtils.setMargins(linearLayout, large, large, small, 0);
            } else {
                int layoutPosition2 = i;
                List items = musicListAdapter.getCurrentList();
                if (layoutPosition2 == items.size() - 1) {
                    TreeMap sortedMap = MediaUtils.sortedMap;
                    LinearLayout linearLayout2 = (LinearLayout) homeMusicRecentItemBinding.rootView;
                    CoreUtils.checkNotNullWithSuffix(linearLayout2, "binding.llRoot");
                    MediaUtils.setMargins(linearLayout2, small, large, large, 0);
                } else {
                    TreeMap sortedMap = MediaUtils.sortedMap;
                    LinearLayout linearLayout3 = (LinearLayout) homeMusicRecentItemBinding.rootView;
                    CoreUtils.checkNotNullWithSuffix(linearLayout3, "binding.llRoot");
                    MediaUtils.setMargins(linearLayout3, small, large, small, 0);
                }
            }
            ((TextView) homeMusicRecentItemBinding.titleText).setText(song.getDisplayName());
            // This holder shows the artist name as its subtitle; the card holder below shows the
            // play count instead.
            homeMusicRecentItemBinding.secondaryText.setText(song.getArtistName());
            View view = linearHeaderHolder.itemView;
            CoreUtils.checkNotNullWithSuffix(view, "itemView");
            // The activity returned for the item view is passed to ArtworkLoader along with the
            // song and the ic_default_songs drawable.
            BaseActivity findActivity = MediaUtils.findActivity(view);
            ShapeableImageView shapeableImageView = (ShapeableImageView) homeMusicRecentItemBinding.iconImage;
            CoreUtils.checkNotNullWithSuffix(shapeableImageView, "binding.ivIcon");
            ArtworkLoader.loadSongThumbnail(findActivity, song, R.drawable.ic_default_songs, shapeableImageView, null, null);
            // A new listener is set on each bind and replaces the one left from the row's previous
            // item. This holder passes 2, while the card and feature holders pass 1 and 0.
            linearHeaderHolder.itemView.setOnClickListener(new ItemClickListener(linearHeaderHolder, 2, musicListAdapter));
        } else if (holder instanceof CardHolder) {
            CardHolder cardHolder = (CardHolder) holder;
            MusicListAdapter musicListAdapter2 = cardHolder.adapter;
            Song song2 = (Song) musicListAdapter2.getCurrentList().get(i);
            int layoutPosition3 = i;
            int small = musicListAdapter2.spaceSmall;
            int large = musicListAdapter2.spaceLarge;
            HomeMusicRecentItemBinding homeMusicRecentItemBinding2 = cardHolder.binding;
            // Same three margin cases as the linear holder, applied to a MaterialCardView root.
            if (layoutPosition3 == 0) {
                TreeMap sortedMap = MediaUtils.sortedMap;
                MaterialCardView materialCardView = (MaterialCardView) homeMusicRecentItemBinding2.rootView;
                CoreUtils.checkNotNullWithSuffix(materialCardView, "binding.llRoot");
                MediaUtils.setMargins(materialCardView, large, large, small, 0);
            } else if (i == musicListAdapter2.getCurrentList().size() - 1) {
                TreeMap sortedMap = MediaUtils.sortedMap;
                MaterialCardView materialCardView2 = (MaterialCardView) homeMusicRecentItemBinding2.rootView;
                CoreUtils.checkNotNullWithSuffix(materialCardView2, "binding.llRoot");
                MediaUtils.setMargins(materialCardView2, small, large, large, 0);
            } else {
                TreeMap sortedMap = MediaUtils.sortedMap;
                MaterialCardView materialCardView3 = (MaterialCardView) homeMusicRecentItemBinding2.rootView;
                CoreUtils.checkNotNullWithSuffix(materialCardView3, "binding.llRoot");
                MediaUtils.setMargins(materialCardView3, small, large, small, 0);
            }
            ((TextView) homeMusicRecentItemBinding2.titleText).setText(song2.getDisplayName());
            homeMusicRecentItemBinding2.secondaryText.setText(String.valueOf(song2.getPlayCount()));
            View view2 = cardHolder.itemView;
            CoreUtils.checkNotNullWithSuffix(view2, "itemView");
            BaseActivity findActivity2 = MediaUtils.findActivity(view2);
            ShapeableImageView shapeableImageView2 = (ShapeableImageView) homeMusicRecentItemBinding2.iconImage;
            CoreUtils.checkNotNullWithSuffix(shapeableImageView2, "binding.ivIcon");
            ArtworkLoader.loadSongThumbnail(findActivity2, song2, R.drawable.ic_default_songs, shapeableImageView2, null, null);
            cardHolder.itemView.setOnClickListener(new ItemClickListener(cardHolder, 1, musicListAdapter2));
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // The adapter is held here only as a ListAdapter, so only getCurrentList is used from
            // it. The feature holder sets no margins and varies its width instead.
            ListAdapter baseTrackAdapter = headerHolder.adapter;
            Song song3 = (Song) baseTrackAdapter.getCurrentList().get(i);
            HomeFeatureSongBinding homeFeatureSongBinding = headerHolder.binding;
            homeFeatureSongBinding.titleText.setText(song3.getDisplayName());
            homeFeatureSongBinding.artistText.setText(song3.getArtistName());
            View rootView = homeFeatureSongBinding.rootView;
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // The last feature item takes the fixed width, the others wrap their content.
            layoutParams.width = i == baseTrackAdapter.getCurrentList().size() - 1 ? com.facebook.appevents.o_2.b : -2;
            // Setting the params back on the view makes the new width take effect on the next
            // layout pass.
            rootView.setLayoutParams(layoutParams);
            TreeMap sortedMap = MediaUtils.sortedMap;
            View view3 = headerHolder.itemView;
            CoreUtils.checkNotNullWithSuffix(view3, "itemView");
            BaseActivity findActivity3 = MediaUtils.findActivity(view3);
            ShapeableImageView shapeableImageView3 = homeFeatureSongBinding.imageView;
            CoreUtils.checkNotNullWithSuffix(shapeableImageView3, "binding.ivFeature");
            ArtworkLoader.loadSongThumbnail(findActivity3, song3, R.drawable.ic_default_songs, shapeableImageView3, null, null);
            headerHolder.itemView.setOnClickListener(new ItemClickListener(headerHolder, 0, baseTrackAdapter));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CoreUtils.checkParameterIsNotNull(viewGroup, "parent");
        int mode = this.viewType;
        if (mode != 0) {
            // missingId tracks the view about to be checked, so the thrown message names the first
            // one that is absent. A missing iv_icon reports iv_icon and a missing tv_count reports
            // tv_count. If both are found but tv_name is not, the initial value tv_name is
            // reported.
            int missingId = R.id.tv_name;
            if (mode == 1) {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_music_most, viewGroup, false);
                int checkedId = R.id.iv_icon;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findViewById(inflate, R.id.iv_icon);
                if (shapeableImageView != null) {
                    MaterialCardView materialCardView = (MaterialCardView) inflate;
                    checkedId = R.id.tv_count;
                    TextView textView = (TextView) ViewFinder.findViewById(inflate, R.id.tv_count);
                    if (textView != null) {
                        TextView textView2 = (TextView) ViewFinder.findViewById(inflate, R.id.tv_name);
                        if (textView2 != null) {
                            // The card view fills two binding slots, root and container, and
                            // layoutType 0 is passed with it.
                            return new CardHolder(this, new HomeMusicRecentItemBinding(materialCardView, shapeableImageView, materialCardView, textView, textView2, 0));
                        }
                    } else {
                        missingId = checkedId;
                    }
                } else {
                    missingId = checkedId;
                }
                // Reached only when a required view is absent; the resource name in the
                // NullPointerException points to the layout entry to check.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_feature_song, viewGroup, false);
            // Same tracking for the feature layout: ids are checked in the order cl_feature,
            // iv_feature, ll_root, tv_artist, tv_name, and the first null one is reported.
            // cl_feature and ll_root are only checked for presence and are not kept in the
            // binding.
            int featureMissingId = R.id.cl_feature;
            if (((ConstraintLayout) ViewFinder.findViewById(inflate2, R.id.cl_feature)) != null) {
                FrameLayout frameLayout = (FrameLayout) inflate2;
                featureMissingId = R.id.iv_feature;
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findViewById(inflate2, R.id.iv_feature);
                if (shapeableImageView2 != null) {
                    featureMissingId = R.id.ll_root;
                    if (((ConstraintLayout) ViewFinder.findViewById(inflate2, R.id.ll_root)) != null) {
                        featureMissingId = R.id.tv_artist;
                        TextView textView3 = (TextView) ViewFinder.findViewById(inflate2, R.id.tv_artist);
                        if (textView3 != null) {
                            featureMissingId = R.id.tv_name;
                            TextView textView4 = (TextView) ViewFinder.findViewById(inflate2, R.id.tv_name);
                            if (textView4 != null) {
                                // The FrameLayout root is passed twice, matching the two-slot
                                // pattern of the card binding.
                                return new HeaderHolder(this, new HomeFeatureSongBinding(frameLayout, frameLayout, shapeableImageView2, textView3, textView4));
                            }
                        }
                    }
                }
            }
            String resourceName2 = inflate2.getResources().getResourceName(featureMissingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        // Mode 0 skips the manual lookups above and inflates through
        // HomeMusicRecentItemBinding.inflate with the parent.
        HomeMusicRecentItemBinding inflate3 = HomeMusicRecentItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new LinearHeaderHolder(this, inflate3);
    }
}
