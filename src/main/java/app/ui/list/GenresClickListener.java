/*
 * Handles a click on a genre row of MediaListAdapter. Variant 0 passes the activity and the genre
 * straight to MediaControllerProvider.instance. Any other variant hands code 5 and the genre to
 * the adapter's optional primarySort callback, which is skipped when it is null.
 */
package app.ui.list;

import android.view.View;

import com.oblator.mp3musicplayer.bean.Genres;

import kotlin.jvm.functions.Function2;
import helpers.MediaControllerProvider;
import app.util.CoreUtils;

public final class GenresClickListener implements View.OnClickListener {

    public final int variant;
    public final MediaListAdapter adapter;
    public final Genres genres;

    public GenresClickListener(MediaListAdapter mediaListAdapter, Genres genres, int i) {
        this.variant = i;
        this.adapter = mediaListAdapter;
        this.genres = genres;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                CoreUtils.checkParameterIsNotNull(this.genres, "$genres");
                // Unlike the album, artist and folder listeners, no sortSelector callback runs
                // before this call.
                MediaControllerProvider.instance(this.adapter.activity, this.genres);
                return;
            default: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                CoreUtils.checkParameterIsNotNull(this.genres, "$genres");
                Function2 typedAction = this.adapter.primarySort;
                if (typedAction != null) {
                    typedAction.invoke(5, this.genres);
                }
                return;
            }
        }
    }
}
