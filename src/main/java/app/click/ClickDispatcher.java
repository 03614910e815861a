/*
 * Turns a tap on a view into one of fifteen actions, picked by the int kind given at construction,
 * on three untyped references cast per branch. Branch 0 sorts the app's required permissions into
 * normal and special sets, locks screen orientation and starts a chain of permission steps. Most
 * list branches either toggle an item's selection (flag, check icon, adapter callback) or replace
 * the shared queue in CurrentSongHolder and post a PlaylistChangedEvent. Branch 14 turns all four
 * equalizer effects on or off together and stores the state. The default branch copies an
 * adapter's videos into LanguageCatalog.defaults and starts video playback.
 */
package app.click;

import android.Manifest;
import android.content.SharedPreferences;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import helpers.DispatcherProvider;
import app.chain.StepChain;
import app.compat.BaseActivity;
import events.PlaylistChangedEvent;
import app.media.PlaylistViewModel;
import helpers.MediaControllerProvider;
import app.media.tasks.RequestCallback;
import app.media3.LanguageCatalog;
import app.media3.MediaUtils;
import app.media3.Permissions;
import app.permission.BackgroundLocationPermission;
import app.permission.BodySensorsBackgroundPermission;
import app.permission.ExtraPermissionStep;
import app.permission.InstallPackagesPermission;
import app.permission.PermissionRequest;
import app.permission.PermissionStep;
import app.permission.SimplePermissionStep;
import app.permission.special.SpecialPermissionSet;
import app.player.flow.MultiLambda;
import helpers.CurrentSongHolder;
import app.sync.MusicViewModel;
import app.ui.binding.EqActivityBinding;
import app.ui.list.AlbumArtistAdapter;
import app.ui.list.AlbumItemViewHolder;
import app.ui.list.ConstraintItemViewHolder;
import app.ui.list.GenericViewHolder;
import app.ui.list.ItemViewHolder;
import app.ui.list.LinearItemViewHolder;
import app.ui.list.LinearItemViewHolder2;
import app.ui.list.ListItemHolder;
import app.ui.list.MediaItemHolder2;
import app.ui.list.MediaListAdapter;
import app.ui.list.MediaListAdapter2;
import app.ui.list.PlaylistAdapter;
import app.ui.list.PlaylistViewHolder;
import app.ui.list.SongItemViewHolder;
import app.ui.list.SongListAdapter;
import app.ui.list.VideoItemHolder;
import app.ui.list.VideoListAdapter;
import app.ui.list.VideoPathAdapter;
import app.ui.list.VideoPathViewHolder;
import app.ui.list.VideoRecentAdapter;
import app.ui.media.ConstraintViewHolder;
import app.util.CoreUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.PermissionActivity;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.BucketBean;
import com.oblator.mp3musicplayer.bean.Folder;
import com.oblator.mp3musicplayer.bean.Genres;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.Video;
import com.oblator.mp3musicplayer.equalizer.EQActivity;
import com.oblator.mp3musicplayer.player.PlayerActivity;
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;

import kotlin.jvm.functions.Function0;

/**
 * One listener class serves many click sites. The meaning of target, payload and extra depends
 * entirely on kind, so the creator must pass objects of exactly the types its branch casts to, or
 * onClick throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 through 14 have their own case; every other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Usually the adapter or activity that owns the click. In branches 8 and 12 it holds the
     * clicked item instead, and in branch 14 the equalizer switch.
     */
    public final Object target;
    /**
     * Usually the clicked data item. In branches 8, 12 and the default it holds the adapter or
     * view holder, and in branch 14 the EQActivity.
     */
    public final Object payload;
    /**
     * Usually the view holder whose views are updated. In branch 0 it is the video view model, in
     * branch 12 the adapter, in branch 14 the SharedPreferences, and in the default branch the
     * Video.
     */
    public final Object extra;

    /**
     * Kind comes last in the parameter list even though it is the first field assigned. Callers
     * must keep the target, payload, extra order that the chosen branch expects.
     */
    public ClickDispatcher(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * The view argument is never read; every branch works only from the fields. Each branch casts
     * its three references, checks them with CoreUtils and then runs its own logic before
     * returning.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Branch 0: target is the activity hosting the request, payload the music view
                // model and extra the video view model. All three are handed to the MultiLambda
                // that acts as the final listener.
                PermissionActivity activity = (PermissionActivity) target;
                PlaylistViewModel musicViewModel = (PlaylistViewModel) payload;
                MusicViewModel videoViewModel = (MusicViewModel) extra;
                int i = PermissionActivity.NONE;
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                CoreUtils.checkParameterIsNotNull(musicViewModel, "$musicViewModel");
                CoreUtils.checkParameterIsNotNull(videoViewModel, "$videoViewModel");

                MultiLambda listener = new MultiLambda(activity, musicViewModel, videoViewModel, 1);
                // Permissions.requiredPermissions is iterated directly, and its order carries into
                // both LinkedHashSets below.
                ArrayList<String> permissionsList = Permissions.requiredPermissions;
                CoreUtils.checkParameterIsNotNull(permissionsList, "permissions");

                // LinkedHashSet drops duplicate permission names and keeps the list's order, so
                // each permission lands in exactly one of the two sets.
                LinkedHashSet<String> normalPermissionsSet = new LinkedHashSet<>();
                LinkedHashSet<String> specialPermissionsSet = new LinkedHashSet<>();
                int sdkInt = Build.VERSION.SDK_INT;
                int appTargetVersion = activity.getApplicationInfo().targetSdkVersion;
                // Any name found in SpecialPermissionSet.permissions goes to the special set and
                // everything else to the normal set. The two checks below may then move a name
                // from special to normal.
                for (String permissionKey : permissionsList) {
                    if (SpecialPermissionSet.permissions.contains(permissionKey)) {
                        specialPermissionsSet.add(permissionKey);
                    } else {
                        normalPermissionsSet.add(permissionKey);
                    }
                }
                // On these SDK levels the permission is requested like a normal runtime permission
                if (specialPermissionsSet.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION) && (sdkInt == 29 || (sdkInt == 30 && appTargetVersion < 30))) {
                    specialPermissionsSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    normalPermissionsSet.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                }
                // Notification permission is treated as a normal runtime permission only when both
                // the device and the app target are at least 33. With a device on 33 and a target
                // of 32 it stays in the special set.
                if (specialPermissionsSet.contains(Manifest.permission.POST_NOTIFICATIONS) && sdkInt >= 33 && appTargetVersion >= 33) {
                    specialPermissionsSet.remove(Manifest.permission.POST_NOTIFICATIONS);
                    normalPermissionsSet.add(Manifest.permission.POST_NOTIFICATIONS);
                }
                // A fresh PermissionRequest is built for every click, so granted, denied and
                // pending sets never carry over from an earlier tap. The orientation starts at -1
                // until the real value is read below.
                PermissionRequest permissionRequest = new PermissionRequest();
                permissionRequest.originalOrientation = -1;
                permissionRequest.grantedPermissions = new LinkedHashSet<>();
                permissionRequest.deniedPermissions = new LinkedHashSet<>();
                permissionRequest.permanentDeniedPermissions = new LinkedHashSet<>();
                permissionRequest.forwardPermissions = new LinkedHashSet<>();
                new LinkedHashSet<>();
                permissionRequest.pendingPermissions = new LinkedHashSet<>();
                permissionRequest.activity = activity;
                permissionRequest.fragment = null;
                permissionRequest.normalPermissions = normalPermissionsSet;
                permissionRequest.specialPermissions = specialPermissionsSet;
                // The callback wraps the MultiLambda listener together with the activity. The 19
                // is passed unchanged as a selector for RequestCallback.
                permissionRequest.callback = new RequestCallback(listener, 19, activity);
                // Lock the current orientation while the permission flow runs
                if (Build.VERSION.SDK_INT != 26) {
                    // The activity's current requested orientation is saved first, so the request
                    // holds what to restore once the flow ends. On SDK 26 the save and the lock
                    // are skipped, and -1 stays in place.
                    permissionRequest.originalOrientation = permissionRequest.getActivity().getRequestedOrientation();
                    int orientation = permissionRequest.getActivity().getResources().getConfiguration().orientation;
                    // Configuration orientation 1 is portrait, which is locked with
                    // SCREEN_ORIENTATION_SENSOR_PORTRAIT (7). Orientation 2 is landscape, locked
                    // with SENSOR_LANDSCAPE (6). Any other value leaves the orientation unlocked.
                    if (orientation != 1) {
                        if (orientation == 2) {
                            permissionRequest.getActivity().setRequestedOrientation(6);
                        }
                    } else {
                        permissionRequest.getActivity().setRequestedOrientation(7);
                    }
                }
                // Steps are added in a fixed order, and every step shares the same
                // PermissionRequest and its sets. The SimplePermissionStep ints select which
                // variant each step is; reordering these lines changes the order in which the user
                // is prompted.
                StepChain chain = new StepChain();
                chain.add(new SimplePermissionStep(permissionRequest, 0));
                chain.add(new BackgroundLocationPermission(permissionRequest));
                chain.add(new SimplePermissionStep(permissionRequest, 2));
                chain.add(new SimplePermissionStep(permissionRequest, 3));
                chain.add(new ExtraPermissionStep(permissionRequest));
                chain.add(new InstallPackagesPermission(permissionRequest));
                chain.add(new SimplePermissionStep(permissionRequest, 1));
                chain.add(new BodySensorsBackgroundPermission(permissionRequest));
                // Only the chain's head is started here. If no step were linked, head would be
                // null and the click would request nothing.
                PermissionStep step = (PermissionStep) chain.head;
                if (step != null) {
                    step.request();
                    return;
                }
                return;

            case 1:
                // Branch 1: the album tile's image view is fetched and null-checked before it is
                // passed on. The adapter's listener receives it along with the album and the code
                // 4.
                AlbumArtistAdapter albumArtistAdapter = (AlbumArtistAdapter) target;
                Album album = (Album) payload;
                GenericViewHolder genericViewHolder = (GenericViewHolder) extra;
                int genericViewHolderViewType = GenericViewHolder.viewType;
                CoreUtils.checkParameterIsNotNull(albumArtistAdapter, "this$0");
                CoreUtils.checkParameterIsNotNull(album, "$album");
                CoreUtils.checkParameterIsNotNull(genericViewHolder, "this$1");
                ShapeableImageView shapeableImageView1 = (ShapeableImageView) genericViewHolder.binding.iconImage;
                CoreUtils.checkNotNullWithSuffix(shapeableImageView1, "binding.ivIcon");
                // The leading 4 tells this album click apart from the artist click in branch 2,
                // which sends 5 through the same listener.
                albumArtistAdapter.listener.invoke(4, album, shapeableImageView1);
                return;

            case 2:
                AlbumArtistAdapter albumArtistAdapter2 = (AlbumArtistAdapter) target;
                Artist artist2 = (Artist) payload;
                ItemViewHolder itemViewHolder2 = (ItemViewHolder) extra;
                int itemViewHolderViewType2 = ItemViewHolder.viewType;
                CoreUtils.checkParameterIsNotNull(albumArtistAdapter2, "this$0");
                CoreUtils.checkParameterIsNotNull(artist2, "$artist");
                CoreUtils.checkParameterIsNotNull(itemViewHolder2, "this$1");
                ShapeableImageView shapeableImageView = itemViewHolder2.binding.ivIcon;
                CoreUtils.checkNotNullWithSuffix(shapeableImageView, "binding.ivIcon");
                // Same listener as branch 1, but with code 5, an Artist and the ItemViewHolder's
                // icon.
                albumArtistAdapter2.listener.invoke(5, artist2, shapeableImageView);
                return;

            case 3:
                MediaListAdapter2 mediaListAdapter24 = (MediaListAdapter2) target;
                Album album2 = (Album) payload;
                SongItemViewHolder songItemViewHolder4 = (SongItemViewHolder) extra;
                int songItemViewHolderViewType4 = SongItemViewHolder.viewType;
                CoreUtils.checkParameterIsNotNull(mediaListAdapter24, "this$0");
                CoreUtils.checkParameterIsNotNull(album2, "$album");
                CoreUtils.checkParameterIsNotNull(songItemViewHolder4, "this$1");
                // Branches 3 to 6 act only in selection mode; outside it the tap does nothing
                // here. Each one flips the item's flag, redraws the check icon from the new state
                // and notifies the adapter.
                if (mediaListAdapter24.selectionMode) {
                    album2.setSelect(!album2.isSelect());
                    // The icon is chosen after the flip. An item that was unselected becomes
                    // selected and shows ic_check_icon.
                    songItemViewHolder4.binding.ivCheck.setImageResource(album2.isSelect() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
                    // The listener is called with no arguments, so it has to read the selection
                    // state from the items itself.
                    mediaListAdapter24.listener.invoke();
                    return;
                }
                return;

            case 4:
                MediaListAdapter2 mediaListAdapter25 = (MediaListAdapter2) target;
                Genres genres = (Genres) payload;
                SongItemViewHolder songItemViewHolder5 = (SongItemViewHolder) extra;
                int songItemViewHolderViewType5 = SongItemViewHolder.viewType;
                CoreUtils.checkParameterIsNotNull(mediaListAdapter25, "this$0");
                CoreUtils.checkParameterIsNotNull(genres, "$genres");
                CoreUtils.checkParameterIsNotNull(songItemViewHolder5, "this$1");
                if (mediaListAdapter25.selectionMode) {
                    genres.setSelect(!genres.isSelect());
                    songItemViewHolder5.binding.ivCheck.setImageResource(genres.isSelect() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
                    mediaListAdapter25.listener.invoke();
                    return;
                }
                return;

            case 5:
                MediaListAdapter2 mediaListAdapter26 = (MediaListAdapter2) target;
                Folder folder = (Folder) payload;
                AlbumItemViewHolder albumItemViewHolder6 = (AlbumItemViewHolder) extra;
                int albumItemViewHolderViewType6 = AlbumItemViewHolder.viewType;
                CoreUtils.checkParameterIsNotNull(mediaListAdapter26, "this$0");
                CoreUtils.checkParameterIsNotNull(folder, "$folder");
                CoreUtils.checkParameterIsNotNull(albumItemViewHolder6, "this$1");
                if (mediaListAdapter26.selectionMode) {
                    folder.setSelect(!folder.isSelect());
                    albumItemViewHolder6.binding.ivCheck.setImageResource(folder.isSelect() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
                    mediaListAdapter26.listener.invoke();
                    return;
                }
                return;

            case 6:
                MediaListAdapter2 mediaListAdapter27 = (MediaListAdapter2) target;
                Artist artist3 = (Artist) payload;
                LinearItemViewHolder2 linearItemViewHolder27 = (LinearItemViewHolder2) extra;
                int linearItemViewHolder2ViewType = LinearItemViewHolder2.viewType;
                CoreUtils.checkParameterIsNotNull(mediaListAdapter27, "this$0");
                CoreUtils.checkParameterIsNotNull(artist3, "$artist");
                CoreUtils.checkParameterIsNotNull(linearItemViewHolder27, "this$1");
                if (mediaListAdapter27.selectionMode) {
                    artist3.setSelect(!artist3.isSelect());
                    linearItemViewHolder27.binding.checkImage.setImageResource(artist3.isSelect() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
                    mediaListAdapter27.listener.invoke();
                    return;
                }
                return;

            case 7:
                MediaListAdapter mediaListAdapter3 = (MediaListAdapter) target;
                Song song = (Song) payload;
                LinearItemViewHolder linearItemViewHolder = (LinearItemViewHolder) extra;
                int linearItemViewHolderViewType = LinearItemViewHolder.viewType;
                CoreUtils.checkParameterIsNotNull(mediaListAdapter3, "this$0");
                CoreUtils.checkParameterIsNotNull(song, "$song");
                CoreUtils.checkParameterIsNotNull(linearItemViewHolder, "this$1");
                // If the song is not in songs, indexOf returns -1, and that value reaches
                // setCurrentIndex unchanged. Duplicate entries resolve to the first match.
                int indexOf = mediaListAdapter3.songs.indexOf(song);
                List<Song> songs = mediaListAdapter3.songs;
                TreeMap cache = MediaUtils.cache;
                View itemView = linearItemViewHolder.itemView;
                CoreUtils.checkNotNullWithSuffix(itemView, "itemView");
                // The hosting activity is found from the row's itemView. It is used only as the
                // context for opening PlayerActivity.
                BaseActivity baseActivity = MediaUtils.findActivity(itemView);
                CoreUtils.checkParameterIsNotNull(songs, "list");
                CoreUtils.checkParameterIsNotNull(baseActivity, "context");
                // The player screen is opened before the queue is rebuilt, so the queue, index and
                // event below are all set during this same click.
                PlayerActivity.companion.open(baseActivity);
                // The order matters: reset, then clear and refill the shared queue with the
                // adapter's whole list, then set the index. The index therefore points into the
                // new queue and not the old one.
                CurrentSongHolder.reset();
                ArrayList arrayList = CurrentSongHolder.queue;
                arrayList.clear();
                arrayList.addAll(songs);
                CurrentSongHolder.setCurrentIndex(indexOf);
                // A PlaylistChangedEvent with true is posted on the default dispatcher after the
                // queue and index are in place, so receivers see the new playlist.
                DispatcherProvider.getDefault().post(new PlaylistChangedEvent(true));
                mediaListAdapter3.refreshPlayingSong();
                return;

            case 8:
                // Branch 8: the order differs here, with target as the Playlist and payload as the
                // adapter. Only the adapter and view holder are checked; the playlist is not.
                Playlist playlist = (Playlist) target;
                PlaylistAdapter playlistAdapter = (PlaylistAdapter) payload;
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) extra;
                int playlistViewHolderViewType = PlaylistViewHolder.viewType;
                CoreUtils.checkParameterIsNotNull(playlistAdapter, "this$0");
                CoreUtils.checkParameterIsNotNull(playlistViewHolder, "this$1");
                // Playlists marked isAlreadyHave ignore taps entirely.
                if (!playlist.isAlreadyHave()) {
                    if (playlistAdapter.selectMode) {
                        ((Playlist) playlistAdapter.getCurrentList().get(playlistViewHolder.getLayoutPosition())).setSelect(!((Playlist) playlistAdapter.getCurrentList().get(playlistViewHolder.getLayoutPosition())).isSelect());
                        playlistViewHolder.binding.checkImage.setImageResource(playlist.isSelect() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
                    } else if (playlist.getType() == -1) {
                        playlistAdapter.playlistClickListener.invoke();
                        return;
                    }
                    // Reached both after a select-mode toggle and for a normal playlist tap
                    // outside select mode, in each case with the captured playlist.
                    playlistAdapter.selectionListener.invoke(playlist);
                    return;
                }
                return;

            case 9:
                SongListAdapter songListAdapter2 = (SongListAdapter) target;
                Song song2 = (Song) payload;
                ListItemHolder listItemHolder2 = (ListItemHolder) extra;
                int listItemHolderViewType2 = ListItemHolder.viewType;
                CoreUtils.checkParameterIsNotNull(songListAdapter2, "this$0");
                CoreUtils.checkParameterIsNotNull(song2, "$song");
                CoreUtils.checkParameterIsNotNull(listItemHolder2, "this$1");
                // A song type of 1 means selection. The tap toggles the song and runs
                // onSelectClick if it is set, and playback is not touched.
                if (songListAdapter2.getSongType() == 1) {
                    song2.setSelect(!song2.isSelect());
                    listItemHolder2.binding.checkImage.setImageResource(song2.isSelect() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
                    Function0 function0 = songListAdapter2.onSelectClick;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                // The index and the list both come from getCurrentList, so the new queue mirrors
                // exactly what the adapter shows.
                int indexOf2 = songListAdapter2.getCurrentList().indexOf(song2);
                List<Song> list = songListAdapter2.getCurrentList();
                CoreUtils.checkNotNullWithSuffix(list, "currentList");
                TreeMap cache2 = MediaUtils.cache;
                View itemView2 = listItemHolder2.itemView;
                CoreUtils.checkNotNullWithSuffix(itemView2, "itemView");
                BaseActivity baseActivity2 = MediaUtils.findActivity(itemView2);
                // For song type 2 the queue is replaced without opening PlayerActivity. Every
                // other non-selection type opens it first.
                boolean z = !(songListAdapter2.getSongType() == 2);
                CoreUtils.checkParameterIsNotNull(baseActivity2, "context");
                if (z) {
                    PlayerActivity.companion.open(baseActivity2);
                }
                // Same reset, refill and index order as branch 7, followed by the adapter's own
                // refresh of the playing row.
                CurrentSongHolder.reset();
                ArrayList arrayList2 = CurrentSongHolder.queue;
                arrayList2.clear();
                arrayList2.addAll(list);
                CurrentSongHolder.setCurrentIndex(indexOf2);
                DispatcherProvider.getDefault().post(new PlaylistChangedEvent(true));
                songListAdapter2.refreshPlayingItem();
                return;

            case 10:
                VideoListAdapter videoListAdapter2 = (VideoListAdapter) target;
                Video video2 = (Video) payload;
                VideoItemHolder videoItemHolder2 = (VideoItemHolder) extra;
                int videoItemHolderViewType2 = VideoItemHolder.viewType;
                CoreUtils.checkParameterIsNotNull(videoListAdapter2, "this$0");
                CoreUtils.checkParameterIsNotNull(video2, "$video");
                CoreUtils.checkParameterIsNotNull(videoItemHolder2, "this$1");
                // Only a selectionMode of exactly 1 toggles the video. onVideoClick runs either
                // way, receiving whether it was a selection tap and the video id.
                int i2 = videoListAdapter2.selectionMode;
                if (i2 == 1) {
                    video2.setSelect(!video2.isSelect());
                    videoItemHolder2.binding.ivCheck.setImageResource(video2.isSelect() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
                }
                ((kotlin.jvm.functions.Function2) videoListAdapter2.onVideoClick).invoke(i2 == 1, video2.getVideoId());
                return;

            case 11:
                VideoListAdapter videoListAdapter3 = (VideoListAdapter) target;
                Video video3 = (Video) payload;
                MediaItemHolder2 mediaItemHolder22 = (MediaItemHolder2) extra;
                int mediaItemHolder2ViewType = MediaItemHolder2.viewType;
                CoreUtils.checkParameterIsNotNull(videoListAdapter3, "this$0");
                CoreUtils.checkParameterIsNotNull(video3, "$video");
                CoreUtils.checkParameterIsNotNull(mediaItemHolder22, "this$1");
                // Same flow as branch 10 but drawn on MediaItemHolder2's checkImage. The layout
                // position is logged after the callback.
                int i3 = videoListAdapter3.selectionMode;
                if (i3 == 1) {
                    video3.setSelect(!video3.isSelect());
                    mediaItemHolder22.binding.checkImage.setImageResource(video3.isSelect() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
                }
                ((kotlin.jvm.functions.Function2) videoListAdapter3.onVideoClick).invoke(i3 == 1, video3.getVideoId());
                Log.e("VideoActivity", "layoutPosition " + mediaItemHolder22.getLayoutPosition());
                return;

            case 12:
                BucketBean bucketBean = (BucketBean) target;
                VideoPathViewHolder videoPathViewHolder = (VideoPathViewHolder) payload;
                VideoPathAdapter videoPathAdapter3 = (VideoPathAdapter) extra;
                int videoPathViewHolderViewType = VideoPathViewHolder.viewType;
                CoreUtils.checkParameterIsNotNull(bucketBean, "$bucketBean");
                CoreUtils.checkParameterIsNotNull(videoPathViewHolder, "this$0");
                CoreUtils.checkParameterIsNotNull(videoPathAdapter3, "this$1");
                // Branch 12 toggles unconditionally; no selection mode is checked. Target is the
                // bucket, payload the view holder and extra the adapter.
                bucketBean.setSelect(!bucketBean.isSelect());
                videoPathViewHolder.binding.ivCheck.setImageResource(bucketBean.isSelect() ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
                // The adapter is told after each toggle, so it can react to the new selection
                // right away.
                videoPathAdapter3.listener.invoke();
                return;

            case 13:
                VideoRecentAdapter videoRecentAdapter3 = (VideoRecentAdapter) target;
                Video video4 = (Video) payload;
                ConstraintItemViewHolder constraintItemViewHolder2 = (ConstraintItemViewHolder) extra;
                int constraintItemViewHolderViewType2 = ConstraintItemViewHolder.viewType;
                CoreUtils.checkParameterIsNotNull(videoRecentAdapter3, "this$0");
                CoreUtils.checkParameterIsNotNull(video4, "$video");
                CoreUtils.checkParameterIsNotNull(constraintItemViewHolder2, "this$1");
                ShapeableImageView shapeableImageView3 = (ShapeableImageView) constraintItemViewHolder2.binding.iconImage;
                CoreUtils.checkNotNullWithSuffix(shapeableImageView3, "binding.ivIcon");
                // The listener receives the holder's layout position and the video. The image view
                // fetched above is only null-checked here.
                videoRecentAdapter3.listener.invoke(constraintItemViewHolder2.getLayoutPosition(), video4);
                return;

            case 14:
                MaterialSwitch materialSwitch = (MaterialSwitch) target;
                EQActivity eQActivity = (EQActivity) payload;
                SharedPreferences sharedPreferences = (SharedPreferences) extra;
                MediaControllerProvider mediaControllerProvider = EQActivity.controllerProvider;
                CoreUtils.checkParameterIsNotNull(materialSwitch, "$switchEq");
                CoreUtils.checkParameterIsNotNull(eQActivity, "this$0");
                // All four static effects must exist. If any one of them is null, the tap changes
                // no effect, overlay or stored preference, even though the switch itself has
                // toggled.
                if (!(EQActivity.equalizer == null || EQActivity.virtualizer == null || EQActivity.loudnessEnhancer == null || EQActivity.bassBoost == null)) {
                    // The switch's state after the tap decides the direction. Checked enables
                    // everything and hides the overlay; unchecked does the reverse.
                    if (materialSwitch.isChecked()) {
                        AppContext appContext3 = AppContext.instance;
                        CoreUtils.checkNotNull(appContext3);
                        // An analytics event named play_eq is logged only when the equalizer is
                        // switched on, never when it is switched off.
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(appContext3);
                        CoreUtils.checkNotNullWithSuffix(instance, "getInstance(AppContext.getContext())");
                        Bundle bundle = new Bundle();
                        bundle.putString("play_eq", "ok");
                        instance.logEvent("play_eq", bundle);
                        ((EqActivityBinding) eQActivity.getBinding()).disabledOverlay.setVisibility(4);
                        AudioEffect audioEffect = EQActivity.equalizer;
                        CoreUtils.checkNotNull(audioEffect);
                        audioEffect.setEnabled(true);
                        AudioEffect audioEffect2 = EQActivity.virtualizer;
                        CoreUtils.checkNotNull(audioEffect2);
                        audioEffect2.setEnabled(true);
                        AudioEffect audioEffect3 = EQActivity.loudnessEnhancer;
                        CoreUtils.checkNotNull(audioEffect3);
                        audioEffect3.setEnabled(true);
                        AudioEffect audioEffect4 = EQActivity.bassBoost;
                        CoreUtils.checkNotNull(audioEffect4);
                        audioEffect4.setEnabled(true);
                        // The four effects are enabled before the flag is stored. apply() writes
                        // the preference asynchronously, so the method returns without waiting for
                        // the disk.
                        sharedPreferences.edit().putBoolean("ENABLED", true).apply();
                        return;
                    }
                    ((EqActivityBinding) eQActivity.getBinding()).disabledOverlay.setVisibility(0);
                    AudioEffect audioEffect5 = EQActivity.equalizer;
                    CoreUtils.checkNotNull(audioEffect5);
                    audioEffect5.setEnabled(false);
                    AudioEffect audioEffect6 = EQActivity.virtualizer;
                    CoreUtils.checkNotNull(audioEffect6);
                    audioEffect6.setEnabled(false);
                    AudioEffect audioEffect7 = EQActivity.loudnessEnhancer;
                    CoreUtils.checkNotNull(audioEffect7);
                    audioEffect7.setEnabled(false);
                    AudioEffect audioEffect8 = EQActivity.bassBoost;
                    CoreUtils.checkNotNull(audioEffect8);
                    audioEffect8.setEnabled(false);
                    // Off path: the overlay is set VISIBLE (0) to cover the controls, all four
                    // effects are disabled, and ENABLED is stored as false.
                    sharedPreferences.edit().putBoolean("ENABLED", false).apply();
                    return;
                }
                return;

            default:
                // Default branch: handles every kind outside 0 to 14. Target is a mixed media
                // adapter, payload its view holder and extra the tapped video.
                app.ui.media.MediaListAdapter mixedMediaAdapter = (app.ui.media.MediaListAdapter) target;
                ConstraintViewHolder constraintViewHolder = (ConstraintViewHolder) payload;
                Video video5 = (Video) extra;
                int constraintViewHolderViewType = ConstraintViewHolder.viewType;
                CoreUtils.checkParameterIsNotNull(mixedMediaAdapter, "this$0");
                CoreUtils.checkParameterIsNotNull(constraintViewHolder, "this$1");
                CoreUtils.checkParameterIsNotNull(video5, "$video");
                // The optional refresh action runs before the video list is rebuilt and playback
                // starts.
                Function0 function02 = mixedMediaAdapter.refreshAction;
                if (function02 != null) {
                    function02.invoke();
                }
                List previousVideos = LanguageCatalog.defaults;
                // Only Video instances survive the filter, in adapter order. For items [Video a,
                // other, Video b], defaults becomes [a, b], and an adapter with no videos yields
                // an empty list.
                Iterable<?> items = (Iterable<?>) mixedMediaAdapter.items;
                ArrayList arrayList3 = new ArrayList();
                for (Object obj : items) {
                    if (obj instanceof Video) {
                        arrayList3.add(obj);
                    }
                }
                // The whole list is replaced rather than merged, so videos from a previous screen
                // are dropped.
                LanguageCatalog.defaults = arrayList3;
                int i4 = VideoPlayerActivity.currentIndex;
                TreeMap cache3 = MediaUtils.cache;
                View itemView3 = constraintViewHolder.itemView;
                CoreUtils.checkNotNullWithSuffix(itemView3, "itemView");
                // Playback starts from the row's activity with the tapped video's id and false.
                // The filtered list set just above stays in LanguageCatalog.defaults.
                MediaControllerProvider.start(MediaUtils.findActivity(itemView3), video5.getVideoId(), false);
                return;
        }
    }
}
