/*
 * Handles a click on an artist row of MediaListAdapter, with the branches ordered the other way
 * round from the album and folder listeners. Variant 0 hands code 4 and the artist to the
 * adapter's optional primarySort callback. Any other variant runs the optional sortSelector
 * callback and then passes the activity and the artist to MediaControllerProvider.instance.
 */
package app.ui.list;

import android.view.View;

import com.oblator.mp3musicplayer.bean.Artist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import helpers.MediaControllerProvider;
import app.util.CoreUtils;

public final class ArtistClickListener implements View.OnClickListener {

    public final int variant;
    public final MediaListAdapter adapter;
    public final Artist artist;

    public ArtistClickListener(MediaListAdapter mediaListAdapter, Artist artist, int i) {
        this.variant = i;
        this.adapter = mediaListAdapter;
        this.artist = artist;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                CoreUtils.checkParameterIsNotNull(this.artist, "$artist");
                Function2 typedAction = this.adapter.primarySort;
                if (typedAction != null) {
                    typedAction.invoke(4, this.artist);
                }
                return;
            }
            default: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                CoreUtils.checkParameterIsNotNull(this.artist, "$artist");
                // sortSelector runs before the controller call. A null callback is skipped, and
                // the controller call still runs.
                Function0 action = this.adapter.sortSelector;
                if (action != null) {
                    action.invoke();
                }
                MediaControllerProvider.instance(this.adapter.activity, this.artist);
                return;
            }
        }
    }
}
