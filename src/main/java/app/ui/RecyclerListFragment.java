/*
 * The playlist-list page, built on HiltFragmentBase with variant 1, which selects the
 * RecyclerListInjector cast. setUpViews wires the add and manage buttons, builds a
 * PlaylistAdapter, attaches it to rvMyPlaylists and then launches HomeStateObserver in the
 * fragment's lifecycle scope.
 */
package app.ui;

import app.player.flow.ItemClickHandler;
import app.ui.binding.FragmentPlaylistBinding;
import app.ui.list.PlaylistAdapter;
import app.util.CoreUtils;
import androidx.viewbinding.ViewBinding;
import helpers.CoroutineHelpers;
import helpers.LifecycleScopes;

import java.util.ArrayList;

public final class RecyclerListFragment extends HiltFragmentBase<FragmentPlaylistBinding> {
    public static final int DEFAULT_VALUE = 0;
    public final ArrayList items;
    public PlaylistAdapter adapter;

    public RecyclerListFragment() {
        super(FragmentPlaylistBindingInflater.INFLATE, 1);
        this.items = new ArrayList();
    }

    @Override
    public void setUpViews() {
        // Each binding read goes through CoreUtils.checkNotNull before the cast, so setUpViews
        // expects the view binding to be present.
        ViewBinding binding = this.binding;
        CoreUtils.checkNotNull(binding);
        // The two ButtonClickListener instances differ only in mode: 0 for ivAddPlaylist and 1 for
        // ivManage.
        ButtonClickListener listener1 = new ButtonClickListener(this, 0);
        ((FragmentPlaylistBinding) binding).ivAddPlaylist.setOnClickListener(listener1);
        ViewBinding binding2 = this.binding;
        CoreUtils.checkNotNull(binding2);
        ButtonClickListener listener2 = new ButtonClickListener(this, 1);
        ((FragmentPlaylistBinding) binding2).ivManage.setOnClickListener(listener2);
        ItemClickHandler itemClickHandler = new ItemClickHandler(9, this);
        PlaylistObserver playlistObserver = new PlaylistObserver(this, 3);
        adapter = new PlaylistAdapter(itemClickHandler, playlistObserver, false, false, 12);
        ViewBinding binding3 = this.binding;
        CoreUtils.checkNotNull(binding3);
        FragmentPlaylistBinding playlistBinding = (FragmentPlaylistBinding) binding3;
        PlaylistAdapter adapter = this.adapter;
        // The list gets its adapter before HomeStateObserver is launched.
        if (adapter != null) {
            playlistBinding.rvMyPlaylists.setAdapter(adapter);
            CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(this), null, new HomeStateObserver(this, null), 3);
            return;
        }
        CoreUtils.throwUninitializedProperty("adapter");
        throw null;
    }
}
