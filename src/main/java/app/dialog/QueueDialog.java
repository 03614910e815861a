package app.dialog;

import androidx.fragment.app.FragmentActivity;
import app.callback.ListCallback;
import app.ui.binding.QueueDialogBinding;
import app.ui.list.VideoListAdapter;
import app.ui2.ClickDispatcher;
import com.oblator.mp3musicplayer.R;

import java.util.List;

public final class QueueDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_REQUEST = 0;
    public VideoListAdapter adapter;
    public final List videos;
    public final uf.l_2 onVideoSelected;

    /**
     * A recreated fragment goes through this constructor and gets these arguments, not the list it
     * was first given.
     */
    public QueueDialog() {
        this(kf.p_2.i, VideoNoOpAction.NO_OP);
    }

    @Override
    public final void initView() {
        // The count is read once, when the view is built. For example, three videos give the queue
        // label followed by "(3)". Later changes to the list do not update it.
        String title = getResources().getString(R.string.queue) + "(" + videos.size() + ")";
        ((QueueDialogBinding) binding).title.setText(title);
        FragmentActivity activity = requireActivity();
        adapter = new VideoListAdapter(activity, videos, true, 0, new ListCallback(2, this), 8);
        ((QueueDialogBinding) binding).videoList.setAdapter(adapter);
        ((QueueDialogBinding) binding).actionButton.setOnClickListener(new ClickDispatcher(19, this));
    }

    public QueueDialog(List videoList, uf.l_2 onVideoSelected) {
        super(VideoQueueDialogInflater.INFLATER);
        this.videos = videoList;
        this.onVideoSelected = onVideoSelected;
    }
}
