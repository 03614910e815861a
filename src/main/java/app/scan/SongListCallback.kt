package app.scan

import androidx.lifecycle.lifecycleScope
import app.ScanCollector
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.setting.ScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SongListCallback(private val activity: ScanActivity) : (List<Song>) -> Unit {

    // The kind of the R8-merged callback ScanClickListener names; only the scan list kind remains.
    constructor(activity: ScanActivity, kind: Int) : this(activity)

    override fun invoke(list: List<Song>) {
        activity.items = list

        // The UI is refreshed here only in state 1; otherwise the list is just stored for
        // ScanStartCallback to use.
        if (activity.scanState == 1) {
            ScanActivity.updateScanUi(activity, list)
        }
    }
}

class ScanStartCallback(private val activity: ScanActivity) : (Boolean) -> Unit {

    override fun invoke(started: Boolean) {
        if (started) {
            // State 2 stops later list updates from refreshing the UI here.
            activity.scanState = 2
            if (activity.items.isNotEmpty()) {
                ScanActivity.updateScanUi(activity, activity.items)
            } else {
                // No songs yet: keep collecting ticks until the list arrives.
                activity.scanJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.lazyValue.collect(ScanCollector(4, activity))
                }
            }
        }
    }
}
