/*
 * Handles a click on an album row of MediaListAdapter, with variant choosing one of two actions.
 * Variant 0 first runs the adapter's optional sortSelector callback, then passes the activity and
 * the album, cast to MediaItem, to MediaControllerProvider.instance. Any other variant hands code
 * 3 and the album to the adapter's optional primarySort callback, and does nothing if that
 * callback is null.
 */
package app.ui.list;

import android.view.View;

import com.oblator.mp3musicplayer.bean.MediaItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import helpers.MediaControllerProvider;
import app.util.CoreUtils;

public final class AlbumClickListener implements View.OnClickListener {

    public final int variant;
    public final MediaListAdapter adapter;
    public final Object album;

    public AlbumClickListener(MediaListAdapter mediaListAdapter, Object obj, int i) {
        this.variant = i;
        this.adapter = mediaListAdapter;
        this.album = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                CoreUtils.checkParameterIsNotNull(this.album, "$album");
                // Both callbacks are read from the adapter at click time, so one set after this
                // listener was built is still used.
                Function0 action = this.adapter.sortSelector;
                if (action != null) {
                    action.invoke();
                }
                // The constructor accepts any Object, so this cast throws ClassCastException when
                // the album is not a MediaItem.
                MediaControllerProvider.instance(this.adapter.activity, (MediaItem) this.album);
                return;
            }
            default: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                CoreUtils.checkParameterIsNotNull(this.album, "$album");
                Function2 typedAction = this.adapter.primarySort;
                if (typedAction != null) {
                    typedAction.invoke(3, this.album);
                }
                return;
            }
        }
    }
}
