/*
 * Shows playlists and changes each row's look by playlist type. Type -2 is a header row, -1 a
 * plain entry, 1 to 3 built-in lists with fixed names and icons, 4 favourites, and every other
 * type a user playlist whose cover loads in the background. Two flags set in the constructor
 * change the layout of every row. In select mode a check image replaces the more button. In
 * dimming mode playlists that already exist are faded. The helper methods read the current list to
 * report which playlists are selected.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Playlist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.CoreUtils;
import helpers.CoroutineHelpers;
import helpers.DispatcherHolder;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Dispatchers;
import app.click.ClickDispatcher;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.binding.PlaylistItemBinding;

public final class PlaylistAdapter extends ListAdapter {

    /**
     * Shared diff callback; the argument 3 selects how ItemDiffCallback compares the items.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);

    /**
     * Kept for callers. onBindViewHolder never calls it directly; the click objects reach it
     * through the adapter they are given.
     */
    public final Function0 playlistClickListener;

    public final Function1 selectionListener;

    /**
     * When true, rows whose playlist isAlreadyHave are drawn at half opacity with an "already
     * exists" subtitle, and the more button is hidden on every row.
     */
    public final boolean dimAlreadyHave;

    /**
     * When true, each row shows a check image whose icon follows Playlist.isSelect, and the more
     * button is hidden.
     */
    public final boolean selectMode;

    // Bits 4 and 8 of flags reset selectMode and dimAlreadyHave to false.
    public PlaylistAdapter(Function0 listener, Function1 selectionListener, boolean z, boolean z2, int flags) {
        // For example, flags 12 sets both selectMode and dimAlreadyHave to false, whatever z and
        // z2 were. Flags 0 keeps both values as passed.
        super(DIFF_CALLBACK);
        if ((flags & 4) != 0) {
            z = false;
        }
        if ((flags & 8) != 0) {
            z2 = false;
        }

        this.playlistClickListener = listener;
        this.selectionListener = selectionListener;
        this.selectMode = z;
        this.dimAlreadyHave = z2;
    }

    @Override
    public final void submitList(List list) {
        // notifyDataSetChanged rebinds every row right away, so changes to the select flags inside
        // the same Playlist objects become visible.
        super.submitList(list);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the current items whose select flag is set, in list order. An empty
     * current list gives an empty result.
     */
    public final List getSelectedPlaylists() {
        List list = getCurrentList();
        CoreUtils.checkNotNullWithSuffix(list, "currentList");

        Iterable<Object> iterable = (Iterable<Object>) list;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            if (((Playlist) next).isSelect()) {
                arrayList.add(next);
            }
        }
        return (List) arrayList;
    }

    /**
     * Returns true when no current item is unselected, so an empty list counts as all selected.
     * For example, three playlists with one unselected give a count of 1 and the method returns
     * false.
     */
    public final boolean areAllSelected() {
        List list = getCurrentList();
        CoreUtils.checkNotNullWithSuffix(list, "currentList");

        Iterable<Object> iterable = (Iterable<Object>) list;
        boolean z = true;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            // Count the playlists that are not selected.
            int i = 0;
            for (Object element : iterable) {
                // The count is checked for int overflow, which would make it negative; in that
                // case an exception is thrown instead of a wrong answer being returned.
                if (!((Playlist) element).isSelect() && (i = i + 1) < 0) {
                    CoroutineHelpers.throwCountOverflow();
                    throw null;
                }
            }
            if (i != 0) {
                z = false;
            }
        }

        return z;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoreUtils.checkParameterIsNotNull(holder, "holder");
        PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;

        PlaylistAdapter  adapter = playlistViewHolder.adapter;
        Playlist playlist = (Playlist) adapter.getCurrentList().get(position);
        PlaylistItemBinding binding = playlistViewHolder.binding;
        binding.contentText.setText(playlist.getName());
        // Header row: the content area is set INVISIBLE (4), which still takes up its space, the
        // title is shown and the check image is GONE (8).
        if (playlist.getType() == -2) {
            binding.contentLayout.setVisibility(4);
            CoreUtils.checkNotNullWithSuffix(binding.titleText, "binding.tvTitle");
            CoroutineHelpers.makeVisible(binding.titleText);
            CoreUtils.checkNotNullWithSuffix(binding.checkImage, "binding.ivCheck");
            binding.checkImage.setVisibility(8);
        } else if (playlist.getType() == -1) {
            CoreUtils.checkNotNullWithSuffix(binding.contentLayout, "binding.clContent");
            CoroutineHelpers.makeVisible(binding.contentLayout);
            CoreUtils.checkNotNullWithSuffix(binding.titleText, "binding.tvTitle");
            binding.titleText.setVisibility(8);
            CoreUtils.checkNotNullWithSuffix(binding.moreImage, "binding.ivMorePlaylist");
            binding.moreImage.setVisibility(8);
            CoreUtils.checkNotNullWithSuffix(binding.subtitleText, "binding.tvPlaylistCount");
            binding.subtitleText.setVisibility(8);
            ShapeableImageView shapeableImageView = binding.imageView;
                shapeableImageView.setImageResource(R.drawable.ic_recently_added);
            CoreUtils.checkNotNullWithSuffix(binding.checkImage, "binding.ivCheck");
            binding.checkImage.setVisibility(8);
            CoreUtils.checkNotNullWithSuffix(binding.imageContentView, "binding.ivPlaylistContent");
            binding.imageContentView.setVisibility(8);
        } else if (playlist.getType() == 1 || playlist.getType() == 2 || playlist.getType() == 3) {
            CoreUtils.checkNotNullWithSuffix(binding.contentLayout, "binding.clContent");
            CoroutineHelpers.makeVisible(binding.contentLayout);
            CoreUtils.checkNotNullWithSuffix(binding.titleText, "binding.tvTitle");
            binding.titleText.setVisibility(8);
            CoreUtils.checkNotNullWithSuffix(binding.moreImage, "binding.ivMorePlaylist");
            CoroutineHelpers.makeVisible(binding.moreImage);
            CoreUtils.checkNotNullWithSuffix(binding.subtitleText, "binding.tvPlaylistCount");
            CoroutineHelpers.makeVisible(binding.subtitleText);
            CoreUtils.checkNotNullWithSuffix(binding.imageContentView, "binding.ivPlaylistContent");
            binding.imageContentView.setVisibility(8);
            if (playlist.getType() == 1) {
                ShapeableImageView shapeableImageView2 = binding.imageView;
                shapeableImageView2.setImageResource(R.drawable.ic_recently_added);
                Context context = AppContext.instance;
                CoreUtils.checkNotNull(context);

                binding.contentText.setText(context.getString(R.string.recently_added));
            } else if (playlist.getType() == 2) {
                ShapeableImageView shapeableImageView3 = binding.imageView;

                shapeableImageView3.setImageResource(R.drawable.ic_recently_played);
                Context context2 = AppContext.instance;

                CoreUtils.checkNotNull(context2);
                binding.contentText.setText(context2.getString(R.string.recently_played));
            } else if (playlist.getType() == 3) {
                ShapeableImageView shapeableImageView4 = binding.imageView;

                shapeableImageView4.setImageResource(R.drawable.ic_most_played);
                Context context3 = AppContext.instance;

                CoreUtils.checkNotNull(context3);
                binding.contentText.setText(context3.getString(R.string.most_played));
            }
            // Visibility 0 is VISIBLE and 8 is GONE, so in select mode the check image takes the
            // place of the more button.
            binding.checkImage.setVisibility(selectMode ? 0 : 8);
            binding.moreImage.setVisibility(selectMode ? 8 : 0);
        } else if (playlist.getType() == 4) {
            CoreUtils.checkNotNullWithSuffix(binding.contentLayout, "binding.clContent");
            CoroutineHelpers.makeVisible(binding.contentLayout);
            CoreUtils.checkNotNullWithSuffix(binding.titleText, "binding.tvTitle");
            binding.titleText.setVisibility(8);
            CoreUtils.checkNotNullWithSuffix(binding.moreImage, "binding.ivMorePlaylist");
            CoroutineHelpers.makeVisible(binding.moreImage);
            CoreUtils.checkNotNullWithSuffix(binding.subtitleText, "binding.tvPlaylistCount");
            CoroutineHelpers.makeVisible(binding.subtitleText);
            CoreUtils.checkNotNullWithSuffix(binding.imageContentView, "binding.ivPlaylistContent");
            binding.imageContentView.setVisibility(8);
            ShapeableImageView shapeableImageView5 = binding.imageView;

            shapeableImageView5.setImageResource(R.drawable.ic_my_favorite);
            binding.checkImage.setVisibility(selectMode ? 0 : 8);
            binding.moreImage.setVisibility(selectMode ? 8 : 0);
            Context context4 = AppContext.instance;

            CoreUtils.checkNotNull(context4);
            binding.contentText.setText(context4.getString(R.string.my_favourite));
        } else {
            CoreUtils.checkNotNullWithSuffix(binding.contentLayout, "binding.clContent");
            CoroutineHelpers.makeVisible(binding.contentLayout);
            CoreUtils.checkNotNullWithSuffix(binding.titleText, "binding.tvTitle");
            binding.titleText.setVisibility(8);
            CoreUtils.checkNotNullWithSuffix(binding.moreImage, "binding.ivMorePlaylist");
            CoroutineHelpers.makeVisible(binding.moreImage);
            CoreUtils.checkNotNullWithSuffix(binding.subtitleText, "binding.tvPlaylistCount");
            CoroutineHelpers.makeVisible(binding.subtitleText);
            CoreUtils.checkNotNullWithSuffix(binding.imageContentView, "binding.ivPlaylistContent");
            CoroutineHelpers.makeVisible(binding.imageContentView);
            Dispatchers scopeHolder = DispatcherHolder.scopeHolder;
            CoroutineHelpers.launch(CoreUtils.newCoroutineScope(Dispatchers.getIO()), null, new PlaylistCoverObserver2(playlist, playlistViewHolder, null), 3);
            binding.checkImage.setVisibility(selectMode ? 0 : 8);
            binding.moreImage.setVisibility(selectMode ? 8 : 0);
        }

        // The title text always gets the playlist name; for most types it is hidden, and only the
        // header row shows it.
        binding.titleText.setText(playlist.getName());
        // This reduces to "not in select mode, or the count is still 0". In select mode, a
        // playlist whose count is already known does not launch a new loader.
        if (!selectMode || ((Playlist) adapter.getCurrentList().get(position)).getCount() == 0 && selectMode) {
            Dispatchers scopeHolder2 = DispatcherHolder.scopeHolder;

            // The loader gets the holder and the adapter, and the holder keeps the LiveData and
            // observer fields it can detach when the row is bound again.
            CoroutineHelpers.launch(CoreUtils.newCoroutineScope(Dispatchers.getIO()), null, new PlaylistLiveDataLoader(playlist, playlistViewHolder, playlistViewHolder.adapter, null), 3);
        }
        // The count shown now is the value already held by the playlist. For example, a count of
        // 12 gives "12 " followed by the localised songs string.
        int count = ((Playlist) playlistViewHolder.adapter.getCurrentList().get(position)).getCount();
        Context context5 = AppContext.instance;

        CoreUtils.checkNotNull(context5);
        binding.subtitleText.setText(count + " " + context5.getString(R.string.songs));
        // Dimming resets the alpha in both branches, so a recycled row never stays faded at 0.5
        // after showing an existing playlist.
        if (adapter.dimAlreadyHave) {
            String str;
            if (playlist.isAlreadyHave()) {
                binding.imageView.setAlpha(0.5f);
                binding.imageContentView.setAlpha(0.5f);
                binding.contentText.setAlpha(0.5f);
                binding.subtitleText.setAlpha(0.5f);
                Context context6 = AppContext.instance;

                CoreUtils.checkNotNull(context6);
                str = context6.getString(R.string.already_exists);
            } else {
                binding.imageView.setAlpha(1.0f);
                binding.imageContentView.setAlpha(1.0f);
                binding.contentText.setAlpha(1.0f);
                binding.subtitleText.setAlpha(1.0f);
                int count2 = ((Playlist) playlistViewHolder.adapter.getCurrentList().get(position)).getCount();
                Context context7 = AppContext.instance;

                CoreUtils.checkNotNull(context7);
                str = count2 + " " + context7.getString(R.string.songs);
            }
            // In dimming mode this text replaces the plain count set just above.
            binding.subtitleText.setText(str);
            CoreUtils.checkNotNullWithSuffix(binding.moreImage, "binding.ivMorePlaylist");
            binding.moreImage.setVisibility(8);
        } else {
            CoreUtils.checkNotNullWithSuffix(binding.moreImage, "binding.ivMorePlaylist");
            CoroutineHelpers.makeVisible(binding.moreImage);
        }

        if (selectMode) {
            // The check icon is read from the current list at this position, so it follows the
            // latest select flag after every rebind.
            binding.checkImage.setImageResource(((Playlist) playlistViewHolder.adapter.getCurrentList().get(position)).isSelect() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
        }

        // Clicking the row goes to a ClickDispatcher built from the playlist, the adapter and the
        // holder.
        playlistViewHolder.itemView.setOnClickListener(new ClickDispatcher(playlist, playlistViewHolder.adapter, playlistViewHolder, 8));

        // This runs last: the more button is hidden for type -1, in select mode and in dimming
        // mode, and shown otherwise. Earlier settings for it are overwritten.
        if (playlist.getType() == -1 || selectMode || adapter.dimAlreadyHave) {
            ImageView imageView = playlistViewHolder.binding.moreImage;
            CoreUtils.checkNotNullWithSuffix(imageView, "binding.ivMorePlaylist");

            imageView.setVisibility(8);
        } else {
            ImageView imageView2 = playlistViewHolder.binding.moreImage;
            CoreUtils.checkNotNullWithSuffix(imageView2, "binding.ivMorePlaylist");

            CoroutineHelpers.makeVisible(imageView2);
        }
        // The more button's listener is set even when the button is hidden.
        playlistViewHolder.binding.moreImage.setOnClickListener(new ItemClickListener(playlistViewHolder.adapter, 6, playlistViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CoreUtils.checkParameterIsNotNull(parent, "parent");

        // The generated inflate method creates the row from the parent's context; the holder then
        // keeps this adapter for later binds.
        PlaylistItemBinding binding = PlaylistItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new PlaylistViewHolder(this, binding);
    }
}
