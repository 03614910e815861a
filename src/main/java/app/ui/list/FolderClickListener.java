/*
 * Handles a click on a folder row of MediaListAdapter, with variant choosing one of two actions.
 * Variant 0 runs the adapter's optional sortSelector callback and then passes the activity and the
 * folder to MediaControllerProvider.instance. Any other variant hands code 2 and the folder to the
 * adapter's optional primarySort callback.
 */
package app.ui.list;

import android.view.View;

import com.oblator.mp3musicplayer.bean.Folder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import helpers.MediaControllerProvider;
import app.util.CoreUtils;

public final class FolderClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 takes the controller path, and any other value takes the
     * primarySort path.
     */
    public final int variant;
    public final MediaListAdapter adapter;
    public final Folder folder;

    public FolderClickListener(MediaListAdapter mediaListAdapter, Folder folder, int i) {
        this.variant = i;
        this.adapter = mediaListAdapter;
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                CoreUtils.checkParameterIsNotNull(this.folder, "$folder");
                Function0 action = this.adapter.sortSelector;
                if (action != null) {
                    action.invoke();
                }
                // Runs even when sortSelector is null; only the callback itself is optional.
                MediaControllerProvider.instance(this.adapter.activity, this.folder);
                return;
            }
            default: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                CoreUtils.checkParameterIsNotNull(this.folder, "$folder");
                Function2 typedAction = this.adapter.primarySort;
                if (typedAction != null) {
                    typedAction.invoke(2, this.folder);
                }
                return;
            }
        }
    }
}
