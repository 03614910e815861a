/*
 * A click handler that starts playback of one playlist from the home fragment. The mode chosen at
 * construction picks the branch in onClick: mode 0 resolves the context with requireActivity,
 * every other mode with requireContext. Each branch then passes that context and the playlist to
 * MediaControllerProvider.playPlaylist. A null playlist makes the click do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.playlist.PlaylistActivity;

import helpers.MediaControllerProvider;

public final class PlaylistClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values outside 0 to 3 fall into the default branch, which behaves
     * like modes 1 to 3.
     */
    public final int mode;
    public final Playlist playlistItem;
    public final SkeletonLoadingFragment homeFragment;

    public PlaylistClickListener(Playlist playlistItem, SkeletonLoadingFragment homeFragment, int i) {
        this.mode = i;
        // Every case stores the same two fields, so the constructor does not depend on the mode.
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                this.playlistItem = playlistItem;
                this.homeFragment = homeFragment;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Playlist playlistObject = this.playlistItem;
                // A null playlist skips playback and the switch ends through break, so the click
                // has no effect.
                if (playlistObject != null) {
                    int defaultPosition = PlaylistActivity.defaultPosition;
                    SkeletonLoadingFragment fragment = this.homeFragment;
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity, so a click after detach fails here.
                    FragmentActivity activity = fragment.requireActivity();
                    CoreUtils.checkNotNullWithSuffix(activity, "requireActivity()");
                    // An Activity is a Context, so mode 0 reaches the same playPlaylist call,
                    // passing the activity itself.
                    MediaControllerProvider.playPlaylist(activity, playlistObject);
                    return;
                }
                break;
            case 1:
                Playlist playlistObject2 = this.playlistItem;
                if (playlistObject2 != null) {
                    int defaultPosition2 = PlaylistActivity.defaultPosition;
                    SkeletonLoadingFragment fragment2 = this.homeFragment;
                    // requireContext throws IllegalStateException when the fragment has no host
                    // context, for example after detach.
                    Context context = fragment2.requireContext();
                    CoreUtils.checkNotNullWithSuffix(context, "requireContext()");
                    MediaControllerProvider.playPlaylist(context, playlistObject2);
                    return;
                }
                break;
            case 2:
                Playlist playlistObject3 = this.playlistItem;
                if (playlistObject3 != null) {
                    int defaultPosition3 = PlaylistActivity.defaultPosition;
                    SkeletonLoadingFragment fragment3 = this.homeFragment;
                    Context context2 = fragment3.requireContext();
                    CoreUtils.checkNotNullWithSuffix(context2, "requireContext()");
                    MediaControllerProvider.playPlaylist(context2, playlistObject3);
                    return;
                }
                break;
            case 3:
                Playlist playlistObject4 = this.playlistItem;
                if (playlistObject4 != null) {
                    int defaultPosition4 = PlaylistActivity.defaultPosition;
                    SkeletonLoadingFragment fragment4 = this.homeFragment;
                    Context context3 = fragment4.requireContext();
                    CoreUtils.checkNotNullWithSuffix(context3, "requireContext()");
                    MediaControllerProvider.playPlaylist(context3, playlistObject4);
                    return;
                }
                break;
            // Any mode outside 0 to 3 lands here and plays the playlist through requireContext,
            // exactly as modes 1 to 3 do.
            default:
                Playlist playlistObject5 = this.playlistItem;
                if (playlistObject5 != null) {
                    int defaultPosition5 = PlaylistActivity.defaultPosition;
                    SkeletonLoadingFragment fragment5 = this.homeFragment;
                    Context context4 = fragment5.requireContext();
                    CoreUtils.checkNotNullWithSuffix(context4, "requireContext()");
                    MediaControllerProvider.playPlaylist(context4, playlistObject5);
                    return;
                }
                break;
        }
    }
}
