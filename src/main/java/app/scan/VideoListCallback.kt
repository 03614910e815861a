/*
 * Callbacks that drive the video scan screen through scanState. VideoListCallback receives folder
 * buckets, sorts them and keeps earlier selections by bucketId; when autoStart is set, it also
 * selects every bucket once and shows the check icon. VideoItemsCallback stores the found videos,
 * and VideoScanStartCallback sets the state to 2 and then either shows those videos or waits for
 * them by collecting lazyValue.
 */
package app.scan

import androidx.lifecycle.lifecycleScope
import app.ScanCollector
import app.media.MediaComparator
import app.ui.binding.ScanVideoActivityBinding
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.BucketBean
import com.oblator.mp3musicplayer.bean.Video
import com.oblator.mp3musicplayer.setting.ScanVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoListCallback(private val activity: ScanVideoActivity) : (List<BucketBean>) -> Unit {

    override fun invoke(p1: List<BucketBean>) {
        // The sorted copy, ordered by MediaComparator(19), becomes the adapter's new bucket list.
        val sorted = p1.sortedWith(MediaComparator(19)).toMutableList()

        val pathAdapter = activity.pathAdapter!!
        @Suppress("UNCHECKED_CAST")
        val currentSelected = (pathAdapter.buckets as List<BucketBean>)
            .filter(BucketBean::isSelect)

        // Buckets that were selected before the refresh stay selected.
        pathAdapter.buckets = sorted.onEach { newBucket ->
            val selectCount = currentSelected.count { selected ->
                selected.bucketId == newBucket.bucketId
            }
            // For example, a new bucket whose bucketId matches a bucket selected in the old list
            // is marked selected; with a count of 0 its isSelect is left as it arrived.
            if (selectCount > 0) {
                newBucket.isSelect = true
            }
        }
        pathAdapter.notifyDataSetChanged()

        // The select-all runs only once, because autoStart is cleared below; later refreshes only
        // carry over selections.
        if (activity.autoStart) {
            val adapter = activity.pathAdapter!!
            @Suppress("UNCHECKED_CAST")
            (adapter.buckets as List<BucketBean>).forEach {
                it.isSelect = true
            }
            adapter.notifyDataSetChanged()
            (activity.getBinding() as ScanVideoActivityBinding).checkIcon.setImageResource(R.drawable.ic_check_icon)
            activity.autoStart = false
        }

        // Once the buckets load the state is 0, and VideoItemsCallback refreshes the scan UI only
        // in state 1.
        activity.scanState = 0
    }
}

class VideoItemsCallback(private val activity: ScanVideoActivity) : (List<Video>) -> Unit {

    override fun invoke(list: List<Video>) {
        activity.items = list

        if (activity.scanState == 1) {
            ScanVideoActivity.updateScanUi(activity, list)
        }
    }
}

class VideoScanStartCallback(private val activity: ScanVideoActivity) : (Boolean) -> Unit {

    override fun invoke(started: Boolean) {
        if (started) {
            activity.scanState = 2
            // Videos that VideoItemsCallback already stored are shown at once; otherwise ticks
            // from lazyValue drive ScanCollector(5) on the main thread.
            if (activity.items.isNotEmpty()) {
                ScanVideoActivity.updateScanUi(activity, activity.items)
            } else {
                // No videos yet: keep collecting ticks until the list arrives.
                activity.scanJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.lazyValue.collect(ScanCollector(5, activity))
                }
            }
        }
    }
}
