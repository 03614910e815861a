/*
 * Adapter for a single header row shown above a playlist or media item. onCreateViewHolder looks
 * up each required child view, reporting the first missing one. onBindViewHolder shows or hides
 * the add, manage, more and sort buttons, based on whether mediaItem is set and on the playlist's
 * type. It also writes the song count and attaches click handlers. Clicks go to
 * PlaylistInfoClickListener with action codes 0 to 4, and the more button goes to
 * selectionListener. songs starts empty and is replaced only through updateSongs, which the click
 * listener also reads when it starts playback.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.MediaItem;
import com.oblator.mp3musicplayer.bean.Playlist;

import java.util.List;
import java.util.TreeMap;

import helpers.ListTransforms;
import app.compat.BaseActivity;
import app.media3.MediaUtils;
import app.ui.binding.PlaylistInfoBinding;
import app.util.CoreUtils;
import helpers.CoroutineHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import helpers.ViewFinder;

public final class PlaylistInfoAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public Function1 changeListener;
    public final MediaItem mediaItem;
    public final Playlist playlist;
    /**
     * Called with the more button's view when it is tapped; if null, the tap does nothing.
     */
    public Function1 selectionListener;
    /**
     * Read at bind time for the count text and by PlaylistInfoClickListener to fill the playback
     * queue.
     */
    public List songs;
    /**
     * Passed to SortOptionsFragment when the sort button is tapped.
     */
    public final int type;

    /**
     * mediaItem and playlist may each be null; each non-null one changes which buttons
     * onBindViewHolder shows.
     */
    public PlaylistInfoAdapter(FragmentActivity activity, int i, MediaItem mediaItem, Playlist playlist) {
        CoreUtils.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.type = i;
        this.mediaItem = mediaItem;
        this.playlist = playlist;
        this.songs = EmptyList.INSTANCE;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CoreUtils.checkParameterIsNotNull(holder, "holder");
        // Other holder types are left untouched.
        if (holder instanceof PlaylistInfoViewHolder) {
            PlaylistInfoViewHolder playlistInfoViewHolder = (PlaylistInfoViewHolder) holder;
            TreeMap treeMap = MediaUtils.SIZE_UNITS;
            View itemView = playlistInfoViewHolder.itemView;
            CoreUtils.checkNotNullExpressionValue(itemView, "itemView");
            // The activity is found from the row's view rather than taken from the activity field;
            // it supplies the string resources and the listeners' context.
            BaseActivity context = MediaUtils.findActivity(itemView);
            PlaylistInfoAdapter playlistInfoAdapter = playlistInfoViewHolder.adapter;
            MediaItem mediaItem = playlistInfoAdapter.mediaItem;
            PlaylistInfoBinding playlistInfoBinding = playlistInfoViewHolder.binding;
            // Media-item mode: sort and manage shown, add and more set to 8 (View.GONE).
            if (mediaItem != null) {
                ImageView imageView = (ImageView) playlistInfoBinding.ivSort;
                CoreUtils.checkNotNullExpressionValue(imageView, "binding.ivSort");
                CoroutineHelpers.show(imageView);
                ImageView imageView2 = playlistInfoBinding.ivManage;
                CoreUtils.checkNotNullExpressionValue(imageView2, "binding.ivManage");
                CoroutineHelpers.show(imageView2);
                ImageView imageView3 = playlistInfoBinding.ivAdd;
                CoreUtils.checkNotNullExpressionValue(imageView3, "binding.ivAdd");
                imageView3.setVisibility(8);
                ImageView imageView4 = (ImageView) playlistInfoBinding.ivMore;
                CoreUtils.checkNotNullExpressionValue(imageView4, "binding.ivMore");
                imageView4.setVisibility(8);
            }
            // The playlist block runs after the media-item block, so when both are set, its
            // settings override. That includes hiding sort, which the media-item block had shown.
            Playlist playlist2 = playlistInfoAdapter.playlist;
            if (playlist2 != null) {
                int type = playlist2.getType();
                // Types 1, 2 and 3 show only manage among add, more and manage.
                if (type == 1 || type == 2 || type == 3) {
                    ImageView imageView5 = playlistInfoBinding.ivAdd;
                    CoreUtils.checkNotNullExpressionValue(imageView5, "binding.ivAdd");
                    imageView5.setVisibility(8);
                    ImageView imageView6 = (ImageView) playlistInfoBinding.ivMore;
                    CoreUtils.checkNotNullExpressionValue(imageView6, "binding.ivMore");
                    imageView6.setVisibility(8);
                    ImageView imageView7 = playlistInfoBinding.ivManage;
                    CoreUtils.checkNotNullExpressionValue(imageView7, "binding.ivManage");
                    CoroutineHelpers.show(imageView7);
                } else if (playlist2.getType() == 4) {
                    ImageView imageView8 = playlistInfoBinding.ivAdd;
                    CoreUtils.checkNotNullExpressionValue(imageView8, "binding.ivAdd");
                    CoroutineHelpers.show(imageView8);
                    ImageView imageView9 = (ImageView) playlistInfoBinding.ivMore;
                    CoreUtils.checkNotNullExpressionValue(imageView9, "binding.ivMore");
                    imageView9.setVisibility(8);
                    ImageView imageView14 = playlistInfoBinding.ivManage;
                    CoreUtils.checkNotNullExpressionValue(imageView14, "binding.ivManage");
                    CoroutineHelpers.show(imageView14);
                } else {
                    ImageView imageView10 = playlistInfoBinding.ivAdd;
                    CoreUtils.checkNotNullExpressionValue(imageView10, "binding.ivAdd");
                    CoroutineHelpers.show(imageView10);
                    ImageView imageView11 = (ImageView) playlistInfoBinding.ivMore;
                    CoreUtils.checkNotNullExpressionValue(imageView11, "binding.ivMore");
                    CoroutineHelpers.show(imageView11);
                    ImageView imageView12 = playlistInfoBinding.ivManage;
                    CoreUtils.checkNotNullExpressionValue(imageView12, "binding.ivManage");
                    imageView12.setVisibility(8);
                }
                // Sort is hidden for every playlist type. If both mediaItem and playlist are null,
                // each button keeps the visibility it was inflated with.
                ImageView imageView13 = (ImageView) playlistInfoBinding.ivSort;
                CoreUtils.checkNotNullExpressionValue(imageView13, "binding.ivSort");
                imageView13.setVisibility(8);
            }
            TextView textView = playlistInfoBinding.tvSongCount;
            int size = playlistInfoAdapter.songs.size();
            Resources resources = context.getResources();
            int i2 = R.string.songs;
            // Exactly one song uses the singular string. For example, 1 gives the count followed
            // by R.string.song, while 0 or 5 use R.string.songs.
            if (size == 1) {
                size = playlistInfoAdapter.songs.size();
                i2 = R.string.song;
            }
            // The text is the count, a space, then the label.
            textView.setText(ListTransforms.concat(size, " ", resources.getString(i2)));
            // Action codes map to PlaylistInfoClickListener branches: 0 add, 1 manage, 2 sort, 3
            // play, and 4 for shuffle, which falls into its default branch. New listeners are
            // created on every bind.
            playlistInfoBinding.ivAdd.setOnClickListener(new PlaylistInfoClickListener(playlistInfoAdapter, context, 0));
            playlistInfoBinding.ivManage.setOnClickListener(new PlaylistInfoClickListener(playlistInfoAdapter, context, 1));
            // The more button hands its view to selectionListener, which anchors the more popup on it.
            ((ImageView) playlistInfoBinding.ivMore).setOnClickListener(v -> {
                if (playlistInfoAdapter.selectionListener != null) {
                    playlistInfoAdapter.selectionListener.invoke(v);
                }
            });
            ((ImageView) playlistInfoBinding.ivSort).setOnClickListener(new PlaylistInfoClickListener(playlistInfoAdapter, context, 2));
            ((FrameLayout) playlistInfoBinding.flPlay).setOnClickListener(new PlaylistInfoClickListener(playlistInfoAdapter, context, 3));
            ((FrameLayout) playlistInfoBinding.flShuffle).setOnClickListener(new PlaylistInfoClickListener(playlistInfoAdapter, context, 4));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CoreUtils.checkParameterIsNotNull(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_playlist_info_layout, viewGroup, false);
        // missingId is advanced before each lookup, so the exception below names the first
        // required view that could not be found.
        int missingId = R.id.fl_play;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fl_play);
        if (frameLayout != null) {
            missingId = R.id.fl_shuffle;
            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fl_shuffle);
            if (frameLayout2 != null) {
                missingId = R.id.iv_add;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_add);
                if (imageView != null) {
                    missingId = R.id.iv_manage;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_manage);
                    if (imageView2 != null) {
                        missingId = R.id.iv_more;
                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_more);
                        if (imageView3 != null) {
                            missingId = R.id.iv_sort;
                            ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_sort);
                            if (imageView4 != null) {
                                missingId = R.id.tv_song_count;
                                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_song_count);
                                if (textView != null) {
                                    return new PlaylistInfoViewHolder(this, new PlaylistInfoBinding((ConstraintLayout) view, frameLayout, frameLayout2, imageView, imageView2, imageView3, imageView4, textView));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any of the seven child views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void updateSongs(List list) {
        CoreUtils.checkParameterIsNotNull(list, "dataList");
        // The list is taken only when its size differs. A new list with the same count but
        // different songs is ignored, and the count text and the play queue keep the old songs;
        // for example, replacing 10 songs with 10 others changes nothing.
        if (this.songs.size() == list.size()) {
            return;
        }
        // Stores the result of CollectionsKt.toList rather than the argument itself.
        this.songs = CollectionsKt.toList(list);
        // Rebinds the single row so the count text reflects the new size.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Always one header row.
        return 1;
    }
}
