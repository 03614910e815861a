/*
 * A RecyclerView adapter that shows at most one row: a section holding an inner AlbumArtistAdapter
 * filled with the current items. The viewType field, fixed in the constructor, picks between two
 * layouts and rule sets. With 0, it inflates item_media_top_layout into a MediaTopHolder and shows
 * the row in modes 4 and 5. With any other value, it inflates item_playlist_top_layout into a
 * PlaylistTopHolder, shows the row in modes 5 and 6, sets a count label and hides an empty
 * section. setData stores the mode and items and raises pendingUpdate. onBindViewHolder rebuilds
 * the inner list only while that flag is set, clears it, and creates the inner adapter lazily on
 * the first such bind.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.view.NestedScrollableHost;

import kotlin.collections.EmptyList;
import app.compat.BaseActivity;
import helpers.CoroutineHelpers;
import app.media3.MediaUtils;
import helpers.ListTransforms;
import app.ui.binding.RecyclerListBinding;
import app.util.CoreUtils;
import helpers.ViewFinder;

import java.util.List;

public final class TopSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raised by setData and cleared by the next bind of the section row. While it is false, a bind
     * leaves the inner list untouched, so a rebind without new data does not submit the list
     * again. Being volatile, a write on one thread is seen by the next bind.
     */
    public volatile boolean pendingUpdate;
    /**
     * Null until the first bind that sees pendingUpdate. After that it is reused for every later
     * holder this adapter binds.
     */
    public AlbumArtistAdapter innerAdapter;
    /**
     * Fixed per instance. Every method switches on this field instead of on the view type
     * RecyclerView passes to onCreateViewHolder.
     */
    public final int viewType;
    /**
     * Replaced by every setData call, even when the items are unchanged and no refresh follows.
     */
    public int mode;
    /**
     * Starts as Kotlin's shared EmptyList, so getItemCount reports 0 until setData supplies a
     * non-empty list.
     */
    public List items;

    public TopSectionAdapter(int mode, int viewType) {
        super();
        // Both branches do the same work: mode is stored and items begin empty.
        List emptyList = EmptyList.INSTANCE;
        this.viewType = viewType;
        switch (viewType) {
            case 0:
                this.mode = mode;
                this.items = emptyList;
                return;
            default:
                this.mode = mode;
                this.items = emptyList;
                return;
        }
    }

    public final List getItems() {
        // Both branches return the same field, so viewType makes no difference to either getter.
        switch (this.viewType) {
            case 0:
                return this.items;
            default:
                return this.items;
        }
    }

    public final AlbumArtistAdapter getInnerAdapter() {
        switch (this.viewType) {
            case 0:
                return this.innerAdapter;
            default:
                return this.innerAdapter;
        }
    }

    public final void setData(int mode, List items) {
        switch (this.viewType) {
            case 0:
                this.mode = mode;
                // The flag is raised before notifyDataSetChanged runs, so the bind that the notify
                // triggers rebuilds the inner list.
                this.pendingUpdate = true;
                this.items = items;
                notifyDataSetChanged();
                return;
            default:
                this.mode = mode;
                // The flag is raised even when the hash check below skips the refresh, and it then
                // waits for the next bind. List hash codes are computed from the elements, so a
                // new list holding equal items in the same order counts as unchanged.
                this.pendingUpdate = true;
                // Only refresh when the list content changed
                if (this.items.hashCode() != items.hashCode()) {
                    this.items = items;
                    notifyDataSetChanged();
                }
                return;
        }
    }

    @Override
    public final int getItemCount() {
        int i = 0;
        // A single top section row, shown only in certain modes and when there is data
        switch (this.viewType) {
            case 0:
                // Example: mode 4 with three items gives 1, mode 6 with items gives 0, and mode 5
                // with an empty list gives 0.
                if ((this.mode == 4 || this.mode == 5) && !this.items.isEmpty()) {
                    i = 1;
                }
                return i;
            default:
                // Example: mode 6 or 5 with items gives 1, while mode 4 gives 0 even with items.
                if ((this.mode == 6 || this.mode == 5) && !this.items.isEmpty()) {
                    return 1;
                }
                return i;
        }
    }

    /**
     * The int argument is RecyclerView's view type, not a position, and it is ignored;
     * this.viewType picks the layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        switch (this.viewType) {
            case 0: {
                CoreUtils.checkParameterIsNotNull(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_media_top_layout, viewGroup, false);

                // resId follows the lookup in progress, so when a child is missing the error names
                // that id: host_recent first, then rv_recent, then tv_recent.
                int resId = R.id.host_recent;
                NestedScrollableHost host = (NestedScrollableHost) ViewFinder.findChild(view, R.id.host_recent);
                if (host != null) {
                    resId = R.id.rv_recent;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(view, R.id.rv_recent);
                    if (recyclerView != null) {
                        resId = R.id.tv_recent;
                        TextView textView = (TextView) ViewFinder.findChild(view, R.id.tv_recent);
                        if (textView != null) {
                            // The inflated root is cast to ConstraintLayout, so a layout with
                            // another root type throws ClassCastException here.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            return new MediaTopHolder(this, new RecyclerListBinding(layout, host, recyclerView, textView, 1));
                        }
                    }
                }
                String str = "Missing required view with ID: ";
                // Reached only when a required child is missing; getResourceName turns the id into
                // its full resource name for the message.
                throw new NullPointerException(str.concat(view.getResources().getResourceName(resId)));
            }
            default: {
                CoreUtils.checkParameterIsNotNull(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_playlist_top_layout, viewGroup, false);
                // The cast happens before any child lookup, so a root of the wrong type fails here
                // rather than at the missing-view check.
                ConstraintLayout layout = (ConstraintLayout) view;

                int resId = R.id.rv_albums;
                RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChild(view, R.id.rv_albums);
                if (recyclerView2 != null) {
                    resId = R.id.tv_song_albums;
                    TextView textView2 = (TextView) ViewFinder.findChild(view, R.id.tv_song_albums);
                    if (textView2 != null) {
                        // The root layout is passed for two of the binding's view arguments, and
                        // the trailing 2 is passed as given.
                        return new PlaylistTopHolder(this, new RecyclerListBinding(layout, layout, recyclerView2, textView2, 2));
                    }
                }
                String str = "Missing required view with ID: ";
                throw new NullPointerException(str.concat(view.getResources().getResourceName(resId)));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                CoreUtils.checkParameterIsNotNull(holder, "holder");
                // Does nothing unless the holder is a MediaTopHolder and setData has raised
                // pendingUpdate since the last bind. The flag is cleared first, so a second bind
                // before new data is a no-op.
                if ((holder instanceof MediaTopHolder) && this.pendingUpdate) {
                    this.pendingUpdate = false;
                    MediaTopHolder mediaTopHolder = (MediaTopHolder) holder;

                    View view = mediaTopHolder.itemView;
                    CoreUtils.checkNotNullWithSuffix(view, "itemView");
                    // MediaUtils.findActivity resolves the BaseActivity from the row view. That
                    // activity supplies the inner adapter's context and the layout animation.
                    BaseActivity findActivity = MediaUtils.findActivity(view);

                    TopSectionAdapter topSectionAdapter = mediaTopHolder.adapter;
                    // The inner adapter is created once, with 11 and a MediaItemClickAdapter built
                    // with 0, and kept for later binds; both switch branches store it the same
                    // way.
                    if (topSectionAdapter.getInnerAdapter() == null) {
                        AlbumArtistAdapter newAdapter = new AlbumArtistAdapter(findActivity, 11, new MediaItemClickAdapter(findActivity, 0));
                        switch (topSectionAdapter.viewType) {
                            case 0:
                                topSectionAdapter.innerAdapter = newAdapter;
                                break;
                            default:
                                topSectionAdapter.innerAdapter = newAdapter;
                                break;
                        }
                    }

                    // The layout animation is set on the inner RecyclerView before the adapter and
                    // the items are attached.
                    LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(findActivity, R.anim.layout_animation_left);
                    RecyclerListBinding recyclerListBinding = mediaTopHolder.binding;
                    ((RecyclerView) recyclerListBinding.totalView).setLayoutAnimation(loadLayoutAnimation);
                    ((RecyclerView) recyclerListBinding.totalView).setAdapter(topSectionAdapter.getInnerAdapter());
                    AlbumArtistAdapter innerAdapter = topSectionAdapter.getInnerAdapter();
                    // Fails fast if the field is null despite the lazy creation above.
                    CoreUtils.checkNotNull(innerAdapter);
                    innerAdapter.submitList(topSectionAdapter.getItems());
                }
                return;
            default:
                CoreUtils.checkParameterIsNotNull(holder, "holder");
                if ((holder instanceof PlaylistTopHolder) && this.pendingUpdate) {
                    // Same guard as the viewType 0 branch: the flag is cleared before the section
                    // is rebuilt.
                    this.pendingUpdate = false;
                    PlaylistTopHolder playlistTopHolder = (PlaylistTopHolder) holder;

                    View view2 = playlistTopHolder.itemView;
                    CoreUtils.checkNotNullWithSuffix(view2, "itemView");
                    BaseActivity findActivity2 = MediaUtils.findActivity(view2);

                    TopSectionAdapter topSectionAdapter2 = playlistTopHolder.adapter;
                    if (topSectionAdapter2.getInnerAdapter() == null) {
                        // Here the inner adapter is built with 12 and a MediaItemClickAdapter
                        // built with 1, and no layout animation is set.
                        AlbumArtistAdapter newAdapter2 = new AlbumArtistAdapter(findActivity2, 12, new MediaItemClickAdapter(findActivity2, 1));
                        switch (topSectionAdapter2.viewType) {
                            case 0:
                                topSectionAdapter2.innerAdapter = newAdapter2;
                                break;
                            default:
                                topSectionAdapter2.innerAdapter = newAdapter2;
                                break;
                        }
                    }

                    RecyclerListBinding recyclerListBinding2 = playlistTopHolder.binding;
                    ((RecyclerView) recyclerListBinding2.totalView).setAdapter(topSectionAdapter2.getInnerAdapter());
                    AlbumArtistAdapter innerAdapter2 = topSectionAdapter2.getInnerAdapter();
                    CoreUtils.checkNotNull(innerAdapter2);
                    innerAdapter2.submitList(topSectionAdapter2.getItems());

                    // An empty list hides the whole section with GONE (8); otherwise
                    // CoroutineHelpers.show makes it visible.
                    if (!topSectionAdapter2.getItems().isEmpty()) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) recyclerListBinding2.listView;
                        CoreUtils.checkNotNullWithSuffix(constraintLayout, "binding.clRoot");
                        CoroutineHelpers.show(constraintLayout);
                    } else {
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) recyclerListBinding2.listView;
                        CoreUtils.checkNotNullWithSuffix(constraintLayout2, "binding.clRoot");
                        constraintLayout2.setVisibility(8);
                    }
                    TextView textView = recyclerListBinding2.titleText;
                    // ListTransforms.join gets the count, a space and the word. A size of 1
                    // selects R.string.album, while sizes such as 0 or 3 select R.string.albums,
                    // so the label is still set when the section is hidden.
                    int size = topSectionAdapter2.getItems().size();
                    textView.setText(ListTransforms.join(topSectionAdapter2.getItems().size(), " ",
                            findActivity2.getResources().getString(size == 1 ? R.string.album : R.string.albums)));
                }
                return;
        }
    }
}
