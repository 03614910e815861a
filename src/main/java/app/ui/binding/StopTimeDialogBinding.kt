/*
 * Holds the stop-time dialog's views, all fixed at construction: three number pickers for hours,
 * minutes and seconds, four buttons named 15 to 60 minutes, and cancel and start buttons. A second
 * set of fields points at the same view objects under other names, so each view can be reached by
 * either name. getRoot returns the scroll view.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.oblator.mp3musicplayer.view.NumberPickerView

/** View binding for R.layout.dialog_stop_time (written by hand; views are looked up by its inflater). */
class StopTimeDialogBinding(
    @JvmField val rootView: NestedScrollView,
    @JvmField val btn15m: Button,
    @JvmField val btn30m: Button,
    @JvmField val btn45m: Button,
    @JvmField val btn60m: Button,
    @JvmField val btnCancel: Button,
    @JvmField val btnStart: Button,
    @JvmField val timepickerHour: NumberPickerView,
    @JvmField val timepickerMinute: NumberPickerView,
    @JvmField val timepickerSecond: NumberPickerView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val dialogTimepickHour: NumberPickerView = timepickerHour
    @JvmField val dialogTimepickMinute: NumberPickerView = timepickerMinute
    @JvmField val dialogTimepickSecond: NumberPickerView = timepickerSecond
    @JvmField val tv15Min: Button = btn15m
    @JvmField val tv30Min: Button = btn30m
    @JvmField val tv45Min: Button = btn45m
    @JvmField val tv60Min: Button = btn60m
    @JvmField val tvCancel: Button = btnCancel
    /**
     * tvConfirm is the same object as btnStart, not a second button, so a click listener set
     * through either name replaces one set through the other.
     */
    @JvmField val tvConfirm: Button = btnStart

    /**
     * Narrows ViewBinding's View return type to NestedScrollView.
     */
    override fun getRoot(): NestedScrollView = rootView
}
