/*
 * Inflates the stop-timer dialog and gathers its four preset buttons, its cancel and start buttons
 * and its hour, minute and second pickers into a StopTimeDialogBinding with the NestedScrollView
 * root. Every lookup runs before the binding is built, so a layout missing any looked-up view
 * fails the whole call instead of yielding a partial binding. The INFLATER field gives Java and
 * Kotlin callers one shared instance.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.oblator.mp3musicplayer.R
import app.ui.binding.StopTimeDialogBinding
import com.oblator.mp3musicplayer.view.NumberPickerView

/**
 * Builds a StopTimeDialogBinding from R.layout.dialog_stop_time. It is called as a plain function
 * with (inflater, parent, attach).
 */
class StopTimeDialogInflater : Function3<LayoutInflater, ViewGroup?, Boolean, StopTimeDialogBinding> {

    companion object {

        @JvmField
        val INFLATER =
            StopTimeDialogInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        addToGroup: Boolean
    ): StopTimeDialogBinding {
        // inflate is told not to attach, so it returns the layout root; attaching to the group
        // happens only when addToGroup is true, and then the group must not be null.
        val root = inflater.inflate(R.layout.dialog_stop_time, group, false)
        if (addToGroup) {
            group!!.addView(root)
        }

        // id holds the ID being looked up so that the NullPointerException message can name it;
        // for example, a layout without btn_45m fails on the third lookup with that name.
        var id: Int

        id = R.id.btn_15m
        val binding_btn15m = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.btn_30m
        val binding_btn30m = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.btn_45m
        val binding_btn45m = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.btn_60m
        val binding_btn60m = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.btn_cancel
        val binding_btnCancel = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.btn_start
        val binding_btnStart = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.dialog_timepick_hour
        val binding_picker_timepickerHour = ViewBindings.findChildViewById<NumberPickerView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.dialog_timepick_minute
        val binding_picker_timepickerMinute = ViewBindings.findChildViewById<NumberPickerView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.dialog_timepick_second
        val binding_picker_timepickerSecond = ViewBindings.findChildViewById<NumberPickerView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_lyrics_more
        val binding_tvLyricsMore = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        // Arguments go in by position, so swapping two views of the same type, such as two buttons
        // or two pickers, would still compile but wire the wrong view. The root cast throws
        // ClassCastException if the layout root is not a NestedScrollView.
        return StopTimeDialogBinding(
            root as NestedScrollView,
            binding_btn15m,
            binding_btn30m,
            binding_btn45m,
            binding_btn60m,
            binding_btnCancel,
            binding_btnStart,
            binding_picker_timepickerHour,
            binding_picker_timepickerMinute,
            binding_picker_timepickerSecond
        )
    }
}
