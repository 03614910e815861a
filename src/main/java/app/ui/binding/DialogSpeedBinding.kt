package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_play_speed (written by hand; views are looked up by its inflater). */
class DialogSpeedBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val seekbar: AppCompatSeekBar,
    @JvmField val tv05: TextView,
    @JvmField val tv10: TextView,
    @JvmField val tv15: TextView,
    @JvmField val tv20: TextView,
    @JvmField val tvPlaySpeed: TextView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val currentSpeedText: TextView = tvPlaySpeed
    @JvmField val speedSeekBar: AppCompatSeekBar = seekbar
    @JvmField val firstActionButton: TextView = tv05
    @JvmField val secondActionButton: TextView = tv10
    @JvmField val thirdActionButton: TextView = tv15
    @JvmField val fourthActionButton: TextView = tv20

    override fun getRoot(): ConstraintLayout = rootView
}
