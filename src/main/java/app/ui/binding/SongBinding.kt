package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_stop_time_running (written by hand; views are looked up by its inflater). */
class SongBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnEnd: Button,
    @JvmField val btnReset: Button,
    @JvmField val imgClose: ImageView,
    @JvmField val tvStopTime: TextView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val stopButton: Button = btnEnd
    @JvmField val pauseButton: Button = btnReset
    @JvmField val resumeButton: ImageView = imgClose
    @JvmField val timeText: TextView = tvStopTime

    override fun getRoot(): ConstraintLayout = rootView
}
