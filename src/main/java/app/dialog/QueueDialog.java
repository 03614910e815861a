/*
 * Bottom sheet listing a queue of videos. initView titles it with the list size, fills the list
 * through an adapter and passes a tapped row's id to onVideoSelected before closing. The action
 * button goes to a shared dispatcher under code 19.
 */
package app.dialog;

import androidx.fragment.app.FragmentActivity;
import app.ui.binding.QueueDialogBinding;
import app.ui.list.VideoListAdapter;
import app.ui2.ClickDispatcher;
import com.oblator.mp3musicplayer.R;

import java.util.List;

public final class QueueDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_REQUEST = 0;
    /**
     * Created in initView, so it is null until the view has been set up.
     */
    public VideoListAdapter adapter;
    public final List videos;
    public final kotlin.jvm.functions.Function1 onVideoSelected;

    public QueueDialog() {
        // The no-argument form starts with no videos and the ON_VIDEO action as callback.
        this(kotlin.collections.CollectionsKt.emptyList(), SingleArgAction.ON_VIDEO);
    }

    @Override
    public final void initView() {
        // For a queue of 12 items the title is the queue string followed by "(12)"; an empty list
        // gives "(0)".
        String title = getResources().getString(R.string.queue) + "(" + videos.size() + ")";
        ((QueueDialogBinding) getBinding()).title.setText(title);
        FragmentActivity activity = requireActivity();
        // The list tells a tapped row as (selection, video id); the id goes to the player through
        // onVideoSelected and the sheet closes.
        adapter = new VideoListAdapter(activity, videos, true, 0, (kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>) (selection, videoId) -> {
            onVideoSelected.invoke(videoId);
            dismiss();
            // A Kotlin Function2 must return Unit, so the lambda returns its instance.
            return kotlin.Unit.INSTANCE;
        });
        ((QueueDialogBinding) getBinding()).videoList.setAdapter(adapter);
        ((QueueDialogBinding) getBinding()).actionButton.setOnClickListener(new ClickDispatcher(19, this));
    }

    public QueueDialog(List videoList, kotlin.jvm.functions.Function1 onVideoSelected) {
        super(VideoQueueDialogInflater.INFLATER);
        this.videos = videoList;
        this.onVideoSelected = onVideoSelected;
    }
}
